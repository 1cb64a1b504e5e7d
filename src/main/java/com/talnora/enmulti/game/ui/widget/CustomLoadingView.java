/*
 * A centered progress spinner, used as a loading overlay while a request runs.
 */
package com.talnora.enmulti.game.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 请求时的加载框
 */
public class CustomLoadingView extends LinearLayout {

	public CustomLoadingView(Context context) {
		this(context, null);
	}

	public CustomLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		// Being clickable, it consumes touches, so views underneath cannot be tapped while it is
		// shown.
		setClickable(true);
		addView(new ProgressBar(context));
	}
}
