/*
 * Builds the form fields for the home game list. uid and platform come from the constructor, while
 * device is always sent as phone.
 */
package com.talnora.enmulti.game.http.request.bean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/** 首页游戏列表（请求 3） */
public class ReqAppInfoBean extends BaseRequestBean {
	private String uid;
	private String platform;

	public ReqAppInfoBean(String uid, String platform) {
		this.uid = uid;
		this.platform = platform;
	}

	/**
	 * Returns a new list on every call, with fields in the order uid, platform, device.
	 */
	public List<NameValuePair> buildPostParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", uid));
		params.add(new BasicNameValuePair("platform", platform));
		params.add(new BasicNameValuePair("device", "phone"));
		return params;
	}
}
