/*
 * One eagerly created shared instance holding settings for the whole SDK. Each field stays null,
 * or 0 for the login type, until set, so the normal login screen is the default.
 */
package com.talnora.os.control;

import com.talnora.platform.login.comm.utils.Area;

/**
 * SDK 全局设置：语言、区域、登录界面类型
 */
public class Controls {

	private static final Controls instance = new Controls();

	private String assignLanguage;
	private Area verifyArea;
	// 0: 普通登录界面, 其他: google 登录界面
	private int platformLoginType;
	// 不显示的第三方按钮 ("fb", "mac")
	private String[] thirdLoginBtnGone;

	/**
	 * Always returns the same instance, built when the class loads.
	 */
	public static Controls instance() {
		return instance;
	}

	public String getAssignLanguage() {
		return assignLanguage;
	}

	public void setAssignLanguage(String assignLanguage) {
		this.assignLanguage = assignLanguage;
	}

	public void setVerifyArea(Area verifyArea) {
		this.verifyArea = verifyArea;
	}

	public int getPlatformLoginType() {
		return platformLoginType;
	}

	public void setPlatformLoginType(int platformLoginType) {
		this.platformLoginType = platformLoginType;
	}

	public String[] getThirdLoginBtnGone() {
		return thirdLoginBtnGone;
	}
}
