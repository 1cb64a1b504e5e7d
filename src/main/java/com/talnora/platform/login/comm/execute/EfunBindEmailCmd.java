/*
 * Wraps an email-binding request as a command: the constructor puts the account name, encrypted
 * password and email into the inherited listenerParameters, and execute runs the base step before
 * asking the inherited dao to bind, keeping its reply for getResponse.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.platform.login.comm.dao.impl.EfunBindEmailImpl;

/**
 * 绑定邮箱
 */
public class EfunBindEmailCmd extends EfunBaseCmd {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until execute returns normally; if the dao call throws, nothing is stored here.
	 */
	private String mResponse;
	
	/**
	 * 绑定邮箱
	 * @param mContext android上下文
	 * @param userName 用户账号
	 * @param password 用户密码的密文
	 * @param email 要绑定的邮箱
	 */
	public EfunBindEmailCmd(Context mContext,String userName,String password,String email){
		super(mContext, new EfunBindEmailImpl());
		listenerParameters.setUserName(userName);
		listenerParameters.setPassword(password);
		listenerParameters.setEmail(email);

	}
	
	
	@Override
	public String getResponse() {
		return mResponse;
	}

	@Override
	public void execute() throws Exception{
		super.execute();
		mResponse = dao.efunBindEmail();
	}
}
