/*
 * Password-change result, built from a code and message passed in rather than parsed from JSON.
 */
package com.talnora.enmulti.game.http.response.bean;

/** 修改密码的结果 */
public class RespChangePwdBean extends BaseResponseBean {
	private static final long serialVersionUID = 1L;

	public RespChangePwdBean(String code, String message) {
		setCode(code);
		setMsg(message);
	}
}
