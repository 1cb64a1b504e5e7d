/*
 * Wraps a single full-width button whose text comes from a string resource named in a layout
 * attribute; getButton exposes the button for listeners.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 按钮，文字取自属性 enmultiButtonText
 */
public class BaseButtonView extends LinearLayout {
	private Button mButton;

	public BaseButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mButton = new Button(context);
		// Zero means the attribute is absent, and the button keeps no text. attrs must be
		// non-null, as it is when the view is inflated from XML.
		int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiButtonText", 0);
		if (resId != 0) {
			mButton.setText(resId);
		}
		addView(mButton, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public View getButton() {
		return mButton;
	}
}
