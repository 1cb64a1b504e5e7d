/*
 * White frame layout that holds fragments, using the view id given by the caller.
 */
package com.talnora.enmulti.game.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * 平台中间内容区：Fragment 的容器
 */
public class ChildContent extends FrameLayout {

	public ChildContent(Context context, int id) {
		super(context);
		setId(id);
		setBackgroundColor(Color.WHITE);
	}

	public int getLayoutId() {
		return getId();
	}
}
