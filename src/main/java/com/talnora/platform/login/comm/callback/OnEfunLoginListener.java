/*
 * Callback that receives the outcome of a login or registration step.
 */
package com.talnora.platform.login.comm.callback;

import com.talnora.platform.login.comm.bean.LoginParameters;

public interface OnEfunLoginListener {

	/**
	 * 登陆注册相关操作的回调
	 * @param params 回调参数
	 */
	public void onFinishLoginProcess(LoginParameters params);

}
