/*
 * Holder for one push message: code, title, content and message. message has only a setter and is
 * read through getTickerText, which turns an empty message into null so that callers can treat a
 * missing ticker one way.
 */
package com.talnora.pushnotification.bean;

import android.text.TextUtils;

/**
 * 推送服务器返回的消息
 */
public class NotificationPacket {

	private String code;
	private String content;
	private String message;
	private String title;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** 状态栏提示文字：服务器的 message，没有则为 null */
	public String getTickerText() {
		return TextUtils.isEmpty(message) ? null : message;
	}
}
