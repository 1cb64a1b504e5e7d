/*
 * Forgotten-password screen on the shared form layout. Submit sends two field values as a
 * ReqForgetToFindPwdBean under request type 8. The screen closes only when result() reports
 * success.
 */
package com.talnora.enmulti.game.ui.activity;

import android.view.View;

import com.talnora.enmulti.game.http.request.bean.ReqForgetToFindPwdBean;

/**
 * 忘记密码，用邮箱找回（请求 8）
 */
public class ForgetToFindPasswordActivity extends BaseActivity {

	@Override
	public String xml() {
		return "efun_platform_en_multi_form";
	}

	@Override
	public void onCreateView() {
		initForm("efun_platform_en_multi_find_pwd_hints");
	}

	@Override
	public void onClick(View v) {
		String[] values = formValues();
		if (values != null) {
			// The two values are passed in the order the form shows them.
			request(8, new ReqForgetToFindPwdBean(values[0], values[1]));
		}
	}

	@Override
	public void requstFromService(int requestType) {
		if (result() != null) {
			finish();
		}
	}
}
