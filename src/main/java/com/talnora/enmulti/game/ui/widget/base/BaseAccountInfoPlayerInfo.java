/*
 * Horizontal row with the player-name text and a change-account text button. The button's size and
 * padding come from the screen density, and both views are exposed so callers can fill and wire
 * them.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * 玩家名称 + 切换账号按钮
 */
public class BaseAccountInfoPlayerInfo extends LinearLayout {
	private TextView mUserNameTV;
	private TextView mChangeAccountIV;

	public BaseAccountInfoPlayerInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		mUserNameTV = new TextView(context);
		mChangeAccountIV = new TextView(context);
		mChangeAccountIV.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, "efun_platform_en_multi_account_info_change_account"));
		mChangeAccountIV.setText(EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_account_info_change_account_value"));
		mChangeAccountIV.setGravity(Gravity.CENTER);
		mChangeAccountIV.setTextColor(Color.WHITE);
		// The button height is 40 dp in pixels; at density 2 it is 80 px, and the side padding
		// below is 80 / 4 = 20 px.
		int size = (int) (40 * getResources().getDisplayMetrics().density);
		mChangeAccountIV.setPadding(size / 4, 0, size / 4, 0);
		// Zero width with weight 1 lets the name take all the width the button leaves.
		addView(mUserNameTV, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(mChangeAccountIV, LayoutParams.WRAP_CONTENT, size);
	}

	public TextView getUserNameValueTV() {
		return mUserNameTV;
	}

	public TextView getChangeAccountIV() {
		return mChangeAccountIV;
	}
}
