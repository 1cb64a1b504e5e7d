/*
 * Shared response state. parseJsonString2Bean copies the server's code and message keys, giving ""
 * for absent keys. efunCode and the raw JSON text are filled separately through setters.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 平台响应的父类：efunCode 为本地结果（SUCCESS/ERROR/TIMEOUNT），code/msg 为服务端的 code/message
 */
public class BaseResponseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String efunCode;
	private String responseJson2String;
	private String code;
	private String msg;

	public void parseJsonString2Bean(JSONObject json) {
		code = json.optString("code");
		// The server key is message, but it is stored in msg and read back with getMsg.
		msg = json.optString("message");
	}

	public String getEfunCode() {
		return efunCode;
	}

	public void setEfunCode(String efunCode) {
		this.efunCode = efunCode;
	}

	public String getResponseJson2String() {
		return responseJson2String;
	}

	public void setResponseJson2String(String responseJson2String) {
		this.responseJson2String = responseJson2String;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
