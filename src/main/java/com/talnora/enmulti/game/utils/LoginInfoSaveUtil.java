/*
 * Process-wide holder, kept in memory only, for the logged-in uid, user name and platform base
 * URL. The values start as empty strings rather than null and are lost when the process ends.
 */
package com.talnora.enmulti.game.utils;

/** 平台当前登录的用户与平台地址（内存） */
public class LoginInfoSaveUtil {
	private static LoginInfoSaveUtil instance;
	private String uid = "";
	private String userName = "";
	private String baseUrl = "";

	/**
	 * Synchronized lazy creation, so threads that call at the same time get one shared instance.
	 */
	public static synchronized LoginInfoSaveUtil getInstanse() {
		if (instance == null) {
			instance = new LoginInfoSaveUtil();
		}
		return instance;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
}
