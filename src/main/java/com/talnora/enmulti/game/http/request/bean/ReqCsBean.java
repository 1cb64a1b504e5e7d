/*
 * Carries one customer service question with its user, game, server and role, all fixed by the
 * constructor, and turns them into form fields.
 */
package com.talnora.enmulti.game.http.request.bean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/** 客服提问（请求 6） */
public class ReqCsBean extends BaseRequestBean {
	private String uid;
	private String gameCode;
	private String serverCode;
	private String roleId;
	private String content;

	public ReqCsBean(String uid, String gameCode, String serverCode, String roleId, String content) {
		this.uid = uid;
		this.gameCode = gameCode;
		this.serverCode = serverCode;
		this.roleId = roleId;
		this.content = content;
	}

	/**
	 * Builds a new list on every call, in constructor order, followed by the fixed pair.
	 */
	public List<NameValuePair> buildPostParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", uid));
		params.add(new BasicNameValuePair("gameCode", gameCode));
		params.add(new BasicNameValuePair("serverCode", serverCode));
		params.add(new BasicNameValuePair("roleId", roleId));
		params.add(new BasicNameValuePair("content", content));
		// Unlike the platform field in ReqAppInfoBean, this key is plateForm, and its value is
		// always android.
		params.add(new BasicNameValuePair("plateForm", "android"));
		return params;
	}
}
