/*
 * Carries a password change as a command: the account name and the old and new password
 * ciphertexts go into the inherited listenerParameters at construction. execute calls the base
 * step first, then the dao's change-password call, and getResponse returns that call's string
 * reply.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.platform.login.comm.dao.impl.EfunChagePwdImpl;

/**
 * 修改密码
 */
public class EfunChangePasswordCmd extends EfunBaseCmd {

	private static final long serialVersionUID = 1L;
	private String mResponse;
	
	/**
	 * 修改密码
	 * @param mContext android上下文
	 * @param userName 用户账号
	 * @param password 用户密码的密文
	 * @param newPassWord 用户新密码的密文
	 */
	public EfunChangePasswordCmd(Context mContext,String userName,String password,String newPassWord){
		super(mContext, new EfunChagePwdImpl());
		listenerParameters.setUserName(userName);
		listenerParameters.setPassword(password);
		listenerParameters.setNewPassword(newPassWord);
	}
	
	
	@Override
	public String getResponse() {
		return mResponse;
	}

	@Override
	public void execute() throws Exception{
		super.execute();
		// If this call throws, mResponse keeps its earlier value, which is null on a fresh
		// command.
		mResponse = dao.efunChangePwd();
	}
}
