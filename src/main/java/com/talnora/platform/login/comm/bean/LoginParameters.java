/*
 * Plain holder for a login result: the server's code and message, a sign string, a timestamp and
 * the user id. userId is a boxed Long and stays null until set, while timestamp defaults to 0.
 */
package com.talnora.platform.login.comm.bean;

/**
 * 登录结果：服务端的 code、message、userid、sign、timestamp
 */
public class LoginParameters {

	private String code;
	private String message;
	private String sign;
	private long timestamp;
	private Long userId;

	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getSign() { return sign; }
	public void setSign(String sign) { this.sign = sign; }
	public long getTimestamp() { return timestamp; }
	public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
	public Long getUserId() { return userId; }
	public void setUserId(Long userId) { this.userId = userId; }
}
