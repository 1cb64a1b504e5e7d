/*
 * Stacks a hidden left menu under a full-size center view. toggle either shows the menu and shifts
 * the center view right by the menu width, or hides the menu and shifts the center view back.
 */
package com.talnora.enmulti.game.ui.widget.sliding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.talnora.enmulti.game.ui.widget.ChildContent;

/**
 * 左侧菜单 + 中间内容，toggle() 打开/关闭菜单
 */
public class SlidingFrameLayout extends FrameLayout {
	private View mLeftView;
	private View mCenterView;
	private int mAlignWidth;
	private boolean isOpen;

	public SlidingFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 菜单宽度，也是打开时内容右移的距离 */
	public void setAlignScreenWidth(int width) {
		mAlignWidth = width;
	}

	public void setLeftView(View view) {
		mLeftView = view;
		view.setVisibility(View.GONE);
		// The width is read here, so setAlignScreenWidth must be called before setLeftView; later
		// changes only affect the shift.
		addView(view, new LayoutParams(mAlignWidth, LayoutParams.MATCH_PARENT));
	}

	public void setCenterView(ChildContent view) {
		mCenterView = view;
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void toggle() {
		isOpen = !isOpen;
		mLeftView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
		mCenterView.setTranslationX(isOpen ? mAlignWidth : 0);
	}
}
