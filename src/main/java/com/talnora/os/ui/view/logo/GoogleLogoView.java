/*
 * Builds a login panel of four third-party sign-in buttons with a logo image placed above them in
 * the inherited container layout. Button height and logo size scale from the inherited height
 * through size tables selected by index, and the logo is halved in landscape. After layout,
 * entries in the controls' gone list hide matching buttons, and the getters expose the same button
 * instances so callers can attach click handling.
 */
package com.talnora.os.ui.view.logo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnora.os.constant.Constant;
import com.talnora.os.control.Controls;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseTitleView;

public class GoogleLogoView extends BaseFrameLayout {
	
	/**
	 * Created in initButtonViews with a shared background selector; all four use button type 3 and
	 * differ only by content name.
	 */
	private BaseButtonView facebookButton, macButton, forMoreButton, googleButton;
	
	public GoogleLogoView(Context context) {
		super(context);
		init();
	}
	
	private void init() {
		// Must run first: the addView calls below need the four buttons to exist.
		initButtonViews();
		int mH = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		// One LayoutParams object is shared by all four buttons: full width, height mH, side and
		// top margins, no bottom margin.
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mH);
		params.setMargins(marginSize, marginSize, marginSize, 0);
		mContainerLayout.addView(facebookButton, params);
		mContainerLayout.addView(googleButton, params);
		mContainerLayout.addView(macButton, params);
		mContainerLayout.addView(forMoreButton, params);
		//初始化logoframe
		ImageView logoIV = new ImageView(mContext);
		logoIV.setBackgroundResource(createDrawable("efun_logo"));
		if (!isPortrait) {
			// Landscape halves the logo height, e.g. mHeight 800 with a table entry of 0.2 gives
			// 80 instead of 160.
			mH = (int) (mHeight * 0.5 * Constant.ViewSize.LOGO_HEIGHT[index]);
		} else {
			mH = (int) (mHeight * Constant.ViewSize.LOGO_HEIGHT[index]);
		}
		// Width is derived from height by the table ratio, so the logo keeps its proportions in
		// both orientations.
		int mW = (int) (mH * Constant.ViewSize.LOGO_WIDTH[index]);
		params = new LinearLayout.LayoutParams(mW, mH);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		if (isPortrait) {
			params.topMargin = marginSize * 6;
		} else {
			params.topMargin = marginSize*2;
		}
		// Index 0 puts the logo before the buttons added earlier.
		mContainerLayout.addView(logoIV, 0, params);
		
		// Only "fb" and "mac" are matched; other entries are ignored, so the other two buttons
		// always stay visible. GONE also frees their space.
		if(Controls.instance().getThirdLoginBtnGone()!=null&&Controls.instance().getThirdLoginBtnGone().length!=0) { //不显示相关第三方按钮
			String[] gone = Controls.instance().getThirdLoginBtnGone();
			for (int i = 0; i < gone.length; i++) {
				if(gone[i].equals("fb")) {
					facebookButton.setVisibility(View.GONE);
				} else if (gone[i].equals("mac")) {
					macButton.setVisibility(View.GONE);
				}
			}
		}
	}
	
	private void initButtonViews() {
		facebookButton = new BaseButtonView(mContext);
		facebookButton.setBtnType(3);
		facebookButton.setContentName("button_facebook");
		googleButton = new BaseButtonView(mContext);
		googleButton.setBtnType(3);
		googleButton.setContentName("button_google");
		macButton = new BaseButtonView(mContext);
		macButton.setBtnType(3);
		macButton.setContentName("button_mac");
		forMoreButton = new BaseButtonView(mContext);
		forMoreButton.setBtnType(3);
		forMoreButton.setContentName("button_for_more_account");
		facebookButton.setBackgroundResource(createDrawable("efun_third_btn_selecter"));
		facebookButton.invalidateView();
		googleButton.setBackgroundResource(createDrawable("efun_third_btn_selecter"));
		googleButton.invalidateView();
		macButton.setBackgroundResource(createDrawable("efun_third_btn_selecter"));
		macButton.invalidateView();
		forMoreButton.setBackgroundResource(createDrawable("efun_third_btn_selecter"));
		forMoreButton.invalidateView();
	}
	
	@Override
	public BaseTitleView getTitleView() {
		// Supplies no title view for this panel.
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
	
	public BaseButtonView getGoogleButton() {
		return googleButton;
	}
}
