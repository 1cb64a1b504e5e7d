/*
 * Reuses the two-item row but removes the underline from the left item, so only the right item
 * looks like a link.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 左边说明文字，右边带下划线的链接
 */
public class BaseSingleUnLineTextView extends BaseDoubleUnLineTextView {

	public BaseSingleUnLineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLeftItem.getPaint().setUnderlineText(false);
	}
}
