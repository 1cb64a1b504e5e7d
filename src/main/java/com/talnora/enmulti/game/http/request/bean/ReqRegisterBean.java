/*
 * Immutable registration data (username, password and email), set once by the constructor and read
 * through getters.
 */
package com.talnora.enmulti.game.http.request.bean;

/** 注册账号（请求 7） */
public class ReqRegisterBean extends BaseRequestBean {
	private String username;
	private String password;
	private String email;

	public ReqRegisterBean(String username, String password, String email) {
		this.username = username;
		this.password = password;
		this.email = email;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getEmail() {
		return email;
	}
}
