/*
 * Holds a login type, username and password, all fixed at construction, with getters for the last
 * two.
 */
package com.talnora.enmulti.game.http.request.bean;

/** 平台登录（请求 1） */
public class ReqLoginBean extends BaseRequestBean {
	private int loginType; // 1 正规登录
	private String username;
	private String password;

	public ReqLoginBean(int loginType, String username, String password) {
		this.loginType = loginType;
		this.username = username;
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
}
