/*
 * An image view that acts as a two-state checkbox. Each click flips the state and swaps the
 * background between the unchecked and checked images. getSelected reports the current state,
 * which starts unchecked.
 */
package com.talnora.enmulti.game.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * 两张背景图的勾选框：点击切换
 */
public class CustomCheckBox extends ImageView implements View.OnClickListener {
	private int[] mBackgrounds;
	private boolean isChecked;

	public CustomCheckBox(Context context, int uncheckedResId, int checkedResId) {
		super(context);
		// Index 0 holds the unchecked image and index 1 the checked one, matching isChecked false
		// and true.
		mBackgrounds = new int[] { uncheckedResId, checkedResId };
		setBackgroundResource(uncheckedResId);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		isChecked = !isChecked;
		setBackgroundResource(mBackgrounds[isChecked ? 1 : 0]);
	}

	public boolean getSelected() {
		return isChecked;
	}
}
