/*
 * Change-password screen on the shared form layout. Submit sends the three field values as a
 * ReqChangePwdBean under request type 9. The screen closes only when result() reports success.
 */
package com.talnora.enmulti.game.ui.activity;

import android.view.View;

import com.talnora.enmulti.game.http.request.bean.ReqChangePwdBean;

/**
 * 修改密码（请求 9）
 */
public class ChangePasswordActivity extends BaseActivity {

	@Override
	public String xml() {
		return "efun_platform_en_multi_form";
	}

	@Override
	public void onCreateView() {
		initForm("efun_platform_en_multi_change_pwd_hints");
	}

	@Override
	public void onClick(View v) {
		String[] values = formValues();
		if (values != null) {
			// The three values are passed in the order the form shows them.
			request(9, new ReqChangePwdBean(values[0], values[1], values[2]));
		}
	}

	@Override
	public void requstFromService(int requestType) {
		if (result() != null) {
			finish();
		}
	}
}
