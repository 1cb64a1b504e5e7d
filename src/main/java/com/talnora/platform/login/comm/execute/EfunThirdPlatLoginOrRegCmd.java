/*
 * Deprecated command for a third-party login-or-register request. The constructor places the
 * third-party ID, partner, platform, advertiser and third-party platform name into the inherited
 * listenerParameters. execute runs the base step and then the dao's login-or-register call,
 * storing the reply in mResponse, which getResponse hands back.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.platform.login.comm.dao.impl.EfunThirdPlatImpl;

@Deprecated
public class EfunThirdPlatLoginOrRegCmd extends EfunBaseCmd {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Protected rather than private, so subclasses and classes in this package can read or
	 * overwrite the reply that getResponse returns.
	 */
	protected String mResponse; 
	
	/**
	 * 第三方登录/注册方法
	 * @param mContext 上下文对象
	 * @param thirdPlateId 第三方平台用户ID
	 * @param advertisersName 广告主
	 * @param partnerName 广告来源
	 * @param platForm 平台
	 * @param thirdPlate 第三方平台
	 */
	public EfunThirdPlatLoginOrRegCmd(Context mContext,String thirdPlateId,
			String advertisersName,String partnerName,String platForm,String thirdPlate){
		super(mContext, new EfunThirdPlatImpl());
		listenerParameters.setThirdPlateId(thirdPlateId);	
		listenerParameters.setPartner(partnerName);
		listenerParameters.setThirdPlate(thirdPlate);
		listenerParameters.setPlatForm(platForm);
		listenerParameters.setAdvertisersName(advertisersName);
		
	}
	
	@Override
	public String getResponse() {
		return mResponse;
	}

	@Override
	public void execute() throws Exception{
		super.execute();
		mResponse = dao.efunThirdPlatLoginOrReg();
	}

}
