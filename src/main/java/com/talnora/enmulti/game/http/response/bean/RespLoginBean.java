/*
 * Carries the result of a login request: a numeric login type, a response code, a message and the
 * uid, set all at once through the four-argument constructor or one by one through the setters.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;

public class RespLoginBean extends BaseResponseBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Callers compare getRespCode with this value to detect a successful login; the HTTP tasks
	 * also treat the same code as success.
	 */
	public static final String RESQ_LOGIN_SUCCESS="1000";
	
	private int respLoginType;
	private String respCode;
	private String message;
	private String uid;
	
	public RespLoginBean(){
		
	}
	
	public RespLoginBean(int respLoginType,String respCode ,String message,String uid){
		this.respLoginType = respLoginType;
		this.respCode = respCode;
		this.message = message;
		this.uid = uid;
	}

	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public int getRespLoginType() {
		return respLoginType;
	}
	public void setRespLoginType(int respLoginType) {
		this.respLoginType = respLoginType;
	}

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}

	
	
}
