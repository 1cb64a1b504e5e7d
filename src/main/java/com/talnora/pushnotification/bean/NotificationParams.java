/*
 * Collects push request fields under fixed keys in an insertion-ordered map, and each setter
 * overwrites any earlier value for its key. toMap returns the live map, so later setter calls
 * change what a caller already holds.
 */
package com.talnora.pushnotification.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 拉取推送消息的请求参数
 */
public class NotificationParams {

	/**
	 * LinkedHashMap keeps the keys in the order they were first set, and that order is kept in the
	 * posted map.
	 */
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public void setMac(String v) {
		params.put("mac", v);
	}

	public void setPlateForm(String v) {
		params.put("plateForm", v);
	}

	public void setToken(String v) {
		params.put("token", v);
	}

	public void setMoreParams(String v) {
		params.put("moreParams", v);
	}

	public void setGameCode(String v) {
		params.put("gameCode", v);
	}

	public void setDeviceType(String v) {
		params.put("deviceType", v);
	}

	public void setInstallTime(String v) {
		params.put("installTime", v);
	}

	public void setLastLoginTime(String v) {
		params.put("lastLoginTime", v);
	}

	public Map<String, String> toMap() {
		return params;
	}
}
