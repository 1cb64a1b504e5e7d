/*
 * Shows the shared form layout with register hints. On submit it sends the three form values as a
 * register request, then passes the server's new account back to the caller.
 */
package com.talnora.enmulti.game.ui.activity;

import android.content.Intent;
import android.view.View;

import com.talnora.enmulti.game.contants.Constants.ActivityResult;
import com.talnora.enmulti.game.http.request.bean.ReqRegisterBean;
import com.talnora.enmulti.game.http.response.bean.RespRegisterBean;

/**
 * 注册账号（请求 7）：成功后返回 6666 与 uid、账号、密码，由登录页自动登录
 */
public class AccountRegisterActivity extends BaseActivity {

	@Override
	public String xml() {
		return "efun_platform_en_multi_form";
	}

	@Override
	public void onCreateView() {
		initForm("efun_platform_en_multi_register_hints");
	}

	@Override
	public void onClick(View v) {
		String[] values = formValues();
		if (values != null) {
			// A null from formValues means the form was refused, so no request is sent.
			request(7, new ReqRegisterBean(values[0], values[1], values[2]));
		}
	}

	@Override
	public void requstFromService(int requestType) {
		RespRegisterBean bean = (RespRegisterBean) result();
		if (bean != null) {
			// The result is set only when a response bean exists; otherwise the page stays open
			// and does not finish.
			setResult(ActivityResult.ACCOUNT_REGISTER_NEW_ACCOUNT_SUCCESS, new Intent().putExtra("uid", bean.getUid()).putExtra("userName", bean.getUserName())
					.putExtra("passWord", bean.getPassWord()));
			finish();
		}
	}
}
