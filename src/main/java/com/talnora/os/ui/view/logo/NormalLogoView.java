/*
 * First login page, with no title bar: a logo above three left-aligned (type 3) buttons for
 * facebook, mac and more-accounts login. The buttons are exposed through getters so the caller can
 * attach listeners.
 */
package com.talnora.os.ui.view.logo;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnora.os.constant.Constant;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseTitleView;

/**
 * 普通登录首页：logo, facebook 登录, 设备登录, 更多账号
 */
public class NormalLogoView extends BaseFrameLayout {

	private BaseButtonView facebookButton, macButton, forMoreButton;

	public NormalLogoView(Context context) {
		super(context);
		ImageView logoIV = new ImageView(mContext);
		logoIV.setBackgroundResource(createDrawable("efun_logo"));
		// Logo height is the screen height times LOGO_HEIGHT, halved in landscape. Width is that
		// height times LOGO_WIDTH, so LOGO_WIDTH works as a width-to-height ratio.
		int mH = (int) (mHeight * Constant.ViewSize.LOGO_HEIGHT[index] * (isPortrait ? 1 : 0.5));
		params = new LinearLayout.LayoutParams((int) (mH * Constant.ViewSize.LOGO_WIDTH[index]), mH);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		// The top margin is six base margins in portrait and two in landscape.
		params.topMargin = marginSize * (isPortrait ? 6 : 2);
		mContainerLayout.addView(logoIV, params);
		facebookButton = addButton("button_facebook");
		macButton = addButton("button_mac");
		forMoreButton = addButton("button_for_more_account");
	}

	private BaseButtonView addButton(String name) {
		BaseButtonView button = new BaseButtonView(mContext);
		button.setBtnType(3);
		button.setContentName(name);
		button.setBackgroundResource(createDrawable("efun_third_btn_selecter"));
		button.invalidateView();
		// addItem overwrites the shared params field, which the logo has already used by this
		// point.
		addItem(button);
		return button;
	}

	@Override
	public BaseTitleView getTitleView() {
		// Returning null drops the title bar, and getBackIV then returns null.
		return null;
	}

	public BaseButtonView getFacebookButton() {
		return facebookButton;
	}

	public BaseButtonView getMacButton() {
		return macButton;
	}

	public BaseButtonView getForMoreButton() {
		return forMoreButton;
	}
}
