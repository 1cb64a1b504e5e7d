/*
 * Immutable result of a third-party login: the server's code and message plus the user id and
 * sign. All four values are fixed in the constructor, and the class has no setters.
 */
package com.talnora.enmulti.game.bean;

/** 平台第三方登录结果（EfunHelper.StrToLoginParameters） */
public class LoginParameters {
	private String code;
	private String message;
	private String userId;
	private String sign;

	public LoginParameters(String code, String message, String userId, String sign) {
		this.code = code;
		this.message = message;
		this.userId = userId;
		this.sign = sign;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getUserId() {
		return userId;
	}

	public String getSign() {
		return sign;
	}
}
