/*
 * Builds the system message screen by passing a layout name to the inflate helper that
 * BaseFragment provides.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 系统消息
 */
public class SysMessageFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflate(inflater, container, "efun_platform_en_multi_title");
	}
}
