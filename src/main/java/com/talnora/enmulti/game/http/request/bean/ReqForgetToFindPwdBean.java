/*
 * Immutable username and email pair for recovering a password by email, exposed only through
 * getters.
 */
package com.talnora.enmulti.game.http.request.bean;

/** 忘记密码，用邮箱找回（请求 8） */
public class ReqForgetToFindPwdBean extends BaseRequestBean {
	private String username;
	private String email;

	public ReqForgetToFindPwdBean(String username, String email) {
		this.username = username;
		this.email = email;
	}

	public String getUsername() {
		return username;
	}

	public String getEmail() {
		return email;
	}
}
