/*
 * Builds a row of two underlined text views of equal width, each taking its text from its own
 * layout attribute. The fields are protected so subclasses can restyle either item.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 左右两个带下划线的文字链接，文字取自属性 enmultiLeftText / enmultiRightText
 */
public class BaseDoubleUnLineTextView extends LinearLayout {
	protected TextView mLeftItem;
	protected TextView mRightItem;

	public BaseDoubleUnLineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLeftItem = addItem(attrs, "enmultiLeftText");
		mRightItem = addItem(attrs, "enmultiRightText");
	}

	private TextView addItem(AttributeSet attrs, String name) {
		TextView tv = new TextView(getContext());
		// A missing attribute gives 0, and the item stays empty.
		int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", name, 0);
		if (resId != 0) {
			tv.setText(resId);
		}
		tv.getPaint().setUnderlineText(true);
		// Width 0 with weight 1 on both items splits the row in half.
		addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return tv;
	}

	public TextView getLeftItem() {
		return mLeftItem;
	}

	public TextView getRightItem() {
		return mRightItem;
	}
}
