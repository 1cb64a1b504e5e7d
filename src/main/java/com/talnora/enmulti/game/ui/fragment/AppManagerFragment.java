/*
 * App-management page that shows only the shared title layout. Through BaseFragment.inflate, its
 * left title button toggles the menu; nothing else is wired.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 应用管理
 */
public class AppManagerFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflate(inflater, container, "efun_platform_en_multi_title");
	}
}
