/*
 * Wraps the DisplayMetrics of the context's resources; getInStance builds a new wrapper on every
 * call instead of caching one.
 */
package com.talnora.core.tools;

import android.content.Context;
import android.util.DisplayMetrics;

public class EfunScreenUtil {

	private final DisplayMetrics metrics;

	private EfunScreenUtil(Context context) {
		metrics = context.getResources().getDisplayMetrics();
	}

	public static EfunScreenUtil getInStance(Context context) {
		return new EfunScreenUtil(context);
	}

	/** 屏幕宽度（像素） */
	public int getPxWidth() {
		return metrics.widthPixels;
	}
}
