/*
 * Builds the account login page in code: a titled BaseFrameLayout holding account and password
 * fields, then login and register buttons, stacked in that order by addItem. A click on either
 * button trims both fields and shows a toast for the first empty one. Otherwise it sends mManager
 * a Request of type 1 for login or 7 for register, carrying account then password. getContentView
 * must run before initViews, because the add helpers append to mLoginView.
 */
package com.talnora.os.ui.fragment;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseTitleView;

/**
 * 账号登录页：账号, 密码, 登录 (请求 1), 注册 (请求 7)
 */
public class LoginFragment extends BaseFragment {

	private BaseFrameLayout mLoginView;
	private EditText accountET, passwordET;
	private BaseButtonView loginButton, registerButton;

	@Override
	protected View getContentView() {
		// The anonymous subclass supplies a title bar, so getBackIV returns a real view here
		// rather than null.
		mLoginView = new BaseFrameLayout(mContext) {
			@Override
			public BaseTitleView getTitleView() {
				return new BaseTitleView(getContext(), "title_login");
			}
		};
		return mLoginView;
	}

	@Override
	protected void initViews() {
		accountET = addInput("hint_account", InputType.TYPE_CLASS_TEXT);
		passwordET = addInput("hint_password", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		loginButton = addButton("button_login");
		registerButton = addButton("button_register");
	}

	private EditText addInput(String hint, int type) {
		EditText input = new EditText(mContext);
		input.setHint(EfunResourceUtil.findStringByName(mContext, hint));
		input.setInputType(type);
		input.setSingleLine();
		mLoginView.addItem(input);
		return input;
	}

	private BaseButtonView addButton(String name) {
		BaseButtonView button = new BaseButtonView(mContext);
		button.setContentName(name);
		button.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_third_btn_selecter"));
		button.invalidateView();
		mLoginView.addItem(button);
		return button;
	}

	@Override
	protected void initDatas() {
	}

	@Override
	protected void initListeners() {
		mLoginView.getBackIV().setOnClickListener(this);
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The back arrow is checked first, so pressing it never raises the empty-field toasts.
		if (v == mLoginView.getBackIV()) {
			finishFragment();
			return;
		}
		String account = accountET.getText().toString().trim();
		String password = passwordET.getText().toString().trim();
		if (TextUtils.isEmpty(account)) {
			toast("toast_empty_account");
		} else if (TextUtils.isEmpty(password)) {
			toast("toast_empty_password");
		} else {
			SdkManager.Request mRequest = new SdkManager.Request();
			// Only the back arrow and the two buttons get this listener, so any click that is not
			// the back arrow or loginButton is the register button (7).
			mRequest.setRequestType(v == loginButton ? 1 : 7);
			// Index 0 holds the account and index 1 the password.
			mRequest.setContentValues(new String[] { account, password });
			mManager.sdkRequest(mContext, mRequest);
		}
	}
}
