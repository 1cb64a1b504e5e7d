/*
 * Immutable holder of the username, current password and new password for a password change. It
 * builds no form fields itself and only exposes getters.
 */
package com.talnora.enmulti.game.http.request.bean;

/** 修改密码（请求 9） */
public class ReqChangePwdBean extends BaseRequestBean {
	private String username;
	private String loginPassword;
	private String newPassword;

	public ReqChangePwdBean(String username, String loginPassword, String newPassword) {
		this.username = username;
		this.loginPassword = loginPassword;
		this.newPassword = newPassword;
	}

	public String getUsername() {
		return username;
	}

	public String getLoginPassword() {
		return loginPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}
}
