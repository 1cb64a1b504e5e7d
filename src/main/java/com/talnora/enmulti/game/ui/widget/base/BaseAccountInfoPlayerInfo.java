package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * 玩家名称 + 切换账号按钮
 */
public class BaseAccountInfoPlayerInfo extends LinearLayout {
	private TextView mUserNameTV;
	private ImageView mChangeAccountIV;

	public BaseAccountInfoPlayerInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		mUserNameTV = new TextView(context);
		mChangeAccountIV = new ImageView(context);
		mChangeAccountIV.setImageResource(EfunResourceUtil.findDrawableIdByName(context, "efun_platform_en_multi_account_info_change_account"));
		int size = (int) (40 * getResources().getDisplayMetrics().density);
		addView(mUserNameTV, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(mChangeAccountIV, size, size);
	}

	public TextView getUserNameValueTV() {
		return mUserNameTV;
	}

	public ImageView getChangeAccountIV() {
		return mChangeAccountIV;
	}
}
