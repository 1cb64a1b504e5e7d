/*
 * Turns a username-and-password login into a command: the constructor loads the credentials plus
 * the advertiser and partner names into the inherited listenerParameters. execute calls the base
 * step before the dao's login call and keeps the reply for getResponse.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.platform.login.comm.dao.impl.EfunLoginImpl;

/**
 * 用户登录
 */
public class EfunUserLoginCmd extends EfunBaseCmd {

	private static final long serialVersionUID = 1L;
	private String mResponse;
	
	
	/**
	 * 用户登陆
	 * @param mContext 上下文对象
	 * @param userName 用户名
	 * @param password 密码	 
	 * @param advertisersName 广告主
	 * @param partnerName 广告来源
	 */
	public EfunUserLoginCmd(Context mContext,String userName,String password,
			String advertisersName,String partnerName){
		super(mContext, new EfunLoginImpl());
		listenerParameters.setUserName(userName);
		listenerParameters.setPassword(password);	
		listenerParameters.setAdvertisersName(advertisersName);
		listenerParameters.setPartner(partnerName);
	}
	
	@Override
	public String getResponse() {
		return mResponse;
	}

	@Override
	public void execute() throws Exception{
		// The base step runs before the login call; if either one throws, mResponse keeps its
		// earlier value.
		super.execute();
		mResponse = dao.efunLogin();
	}
}
