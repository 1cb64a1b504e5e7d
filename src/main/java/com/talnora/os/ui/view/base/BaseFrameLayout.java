/*
 * Base layout for login pages, sized from the screen when constructed. It stacks an optional title
 * bar and then the added items in a vertical LinearLayout inside a ScrollView. The constructor
 * calls getTitleView before a subclass's own fields are initialised, so an override must not
 * depend on them. index picks the portrait or landscape entry of the Constant.ViewSize arrays.
 */
package com.talnora.os.ui.view.base;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.constant.Constant;

/**
 * 登录界面基础布局：标题栏 (可无) + 竖向内容区 mContainerLayout，尺寸按屏幕计算
 */
public abstract class BaseFrameLayout extends FrameLayout {

	protected Context mContext;
	protected int mWidth, mHeight;
	// 0 竖屏, 1 横屏 (Constant.ViewSize 的下标)
	protected int index;
	protected int marginSize;
	protected boolean isPortrait;
	protected LinearLayout.LayoutParams params;
	protected LinearLayout mContainerLayout;
	private BaseTitleView mTitleView;

	public BaseFrameLayout(Context context) {
		super(context);
		mContext = context;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		mWidth = dm.widthPixels;
		mHeight = dm.heightPixels;
		// A square screen counts as portrait.
		isPortrait = mHeight >= mWidth;
		index = isPortrait ? 0 : 1;
		// The margin is one thirtieth of the shorter side, e.g. 24 px on a 720×1280 screen.
		marginSize = Math.min(mWidth, mHeight) / 30;
		mContainerLayout = new LinearLayout(context);
		mContainerLayout.setOrientation(LinearLayout.VERTICAL);
		mTitleView = getTitleView();
		if (mTitleView != null) {
			mContainerLayout.addView(mTitleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					(int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index])));
		}
		ScrollView scrollView = new ScrollView(context);
		scrollView.addView(mContainerLayout);
		// In landscape the column is three fifths of the screen width and centered; in portrait it
		// fills the width.
		addView(scrollView, new FrameLayout.LayoutParams(isPortrait ? LayoutParams.MATCH_PARENT : mWidth * 3 / 5,
				LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
	}

	/** 按标准高度和边距在内容区加入一项 */
	public void addItem(View view) {
		// Each row gets the same height fraction as the title bar, with margins on the top and
		// sides but none below.
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]));
		params.setMargins(marginSize, marginSize, marginSize, 0);
		mContainerLayout.addView(view, params);
	}

	/** 标题栏，无则返回 null */
	public abstract BaseTitleView getTitleView();

	public View getBackIV() {
		// Returns null when the subclass has no title bar, so callers must check before attaching
		// a listener.
		return mTitleView == null ? null : mTitleView.getBackIV();
	}

	protected int createDrawable(String name) {
		return EfunResourceUtil.findDrawableIdByName(mContext, name);
	}
}
