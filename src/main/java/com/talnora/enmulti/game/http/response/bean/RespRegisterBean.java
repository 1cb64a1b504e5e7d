/*
 * Registration result built directly from values: besides code and message it carries the uid and
 * the user name and password that were registered.
 */
package com.talnora.enmulti.game.http.response.bean;

/** 注册的结果，带注册的账号密码（注册后自动登录） */
public class RespRegisterBean extends BaseResponseBean {
	private static final long serialVersionUID = 1L;
	private String uid;
	private String userName;
	private String passWord;

	public RespRegisterBean(String code, String msg, String uid, String userName, String passWord) {
		setCode(code);
		setMsg(msg);
		this.uid = uid;
		this.userName = userName;
		this.passWord = passWord;
	}

	public String getUid() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassWord() {
		return passWord;
	}
}
