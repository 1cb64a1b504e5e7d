/*
 * Builds a forgotten-password request from an account name and an email, both stored in the
 * inherited listenerParameters. execute runs the base step, then asks the dao to handle the
 * request by email, and saves the reply for getResponse.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.platform.login.comm.dao.impl.EfunForgetPwdImpl;

/**
 * 忘记密码
 */
public class EfunForgetPasswordCmd extends EfunBaseCmd {

	private static final long serialVersionUID = 1L;
	private String mResponse;
	
	/**
	 * 忘记密码
	 * @param mContext android上下文
	 * @param userName 用户账号
	 * @param mail 邮箱
	 */
	public EfunForgetPasswordCmd(Context mContext,String userName,String mail){
		super(mContext, new EfunForgetPwdImpl());
		listenerParameters.setUserName(userName);
		listenerParameters.setEmail(mail);
	}
	
	
	@Override
	public String getResponse() {
		return mResponse;
	}

	@Override
	public void execute() throws Exception{
		super.execute();
		mResponse = dao.efunForgetPwdByEmail();
	}
}
