/*
 * Base layout that classifies the screen as phone or tablet when constructed. It stores the
 * matching size index and an 8 dp margin in pixels, and offers helpers that turn dp strings and
 * aspect ratios into pixels.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 自定义控件基类：尺寸数组按 index 取值（0 手机，1 平板），数值为 dp
 */
public class BaseRelativeLayout extends RelativeLayout {
	protected Context mContext;
	protected int index;
	protected int marginSize;
	protected boolean isPhone;

	public BaseRelativeLayout(Context context) {
		super(context);
		init(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		// Small, normal and undefined size buckets count as phone; large and xlarge count as
		// tablet.
		isPhone = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE;
		index = isPhone ? 0 : 1;
		marginSize = getWidgetHeight("8");
	}

	/** dp 值转为像素 */
	public int getWidgetHeight(String height) {
		// A non-numeric string throws NumberFormatException.
		return (int) (Float.parseFloat(height) * getResources().getDisplayMetrics().density);
	}

	/** 宽 = 高 × 宽高比 */
	public int getWidgetWidth(int height, String width) {
		// E.g. height 100 px with ratio "2.5" gives 250 px; the cast drops any fraction.
		return (int) (height * Float.parseFloat(width));
	}
}
