/*
 * Builds a vertical stack of single-line inputs, one per hint string, and reads or writes their
 * text as arrays in hint order. setHints can be called again to replace every field.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 输入框组：每个提示一个输入框（提示以 "*" 开头的为密码框），提示取自属性 enmultiInputHints
 */
public class BaseInputView extends LinearLayout {
	/**
	 * Starts empty, so getContentValues returns an empty array before any hints are set.
	 */
	private EditText[] mInputs = new EditText[0];

	public BaseInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiInputHints", 0);
		if (resId != 0) {
			setHints(getResources().getStringArray(resId));
		}
	}

	public void setHints(String[] hints) {
		removeAllViews();
		mInputs = new EditText[hints.length];
		for (int i = 0; i < hints.length; i++) {
			EditText et = new EditText(getContext());
			et.setSingleLine();
			// Only one leading star is stripped, and it marks a password field. For example,
			// {"Account", "*Password"} gives a plain field and a password field hinted "Password".
			et.setHint(hints[i].replaceFirst("^\\*", ""));
			if (hints[i].startsWith("*")) {
				et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			addView(et, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			mInputs[i] = et;
		}
	}

	public String[] getContentValues() {
		String[] values = new String[mInputs.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = mInputs[i].getText().toString().trim();
		}
		return values;
	}

	public void setContentValues(String[] values) {
		// Copies only as many entries as both arrays have; extra values or extra fields are left
		// untouched.
		for (int i = 0; i < values.length && i < mInputs.length; i++) {
			mInputs[i].setText(values[i]);
		}
	}
}
