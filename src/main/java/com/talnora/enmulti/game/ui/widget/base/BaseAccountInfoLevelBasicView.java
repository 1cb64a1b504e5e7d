/*
 * Lays out a 32 dp icon beside a 24 dp-high experience bar whose full width is 200 dp. Getters
 * expose both views and the full bar width in pixels, so a caller can set the filled width of the
 * bar.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnora.enmulti.game.utils.DrawRoundRectViewUtil;

/**
 * 图标 + 经验条（满条宽度 getEwidth()）
 */
public class BaseAccountInfoLevelBasicView extends LinearLayout {
	private ImageView mIconIV;
	private DrawRoundRectViewUtil mExperienceBarTV;
	private float mEwidth;

	public BaseAccountInfoLevelBasicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// Full bar width in pixels, e.g. 300 at density 1.5; half the experience would then be a
		// filled width of 150.
		mEwidth = 200 * density;
		mIconIV = new ImageView(context);
		mExperienceBarTV = new DrawRoundRectViewUtil(context);
		addView(mIconIV, (int) (32 * density), (int) (32 * density));
		addView(mExperienceBarTV, (int) mEwidth, (int) (24 * density));
	}

	public ImageView getIconIV() {
		return mIconIV;
	}

	public DrawRoundRectViewUtil getExperienceBarTV() {
		return mExperienceBarTV;
	}

	public float getEwidth() {
		return mEwidth;
	}
}
