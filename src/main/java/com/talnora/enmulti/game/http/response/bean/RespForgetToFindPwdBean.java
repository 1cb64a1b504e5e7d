/*
 * Password-recovery result, built from a code and message passed in rather than parsed from JSON.
 */
package com.talnora.enmulti.game.http.response.bean;

/** 找回密码的结果 */
public class RespForgetToFindPwdBean extends BaseResponseBean {
	private static final long serialVersionUID = 1L;

	public RespForgetToFindPwdBean(String code, String message) {
		setCode(code);
		setMsg(message);
	}
}
