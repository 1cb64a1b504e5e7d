/*
 * Collects event-area values through setters and builds two different field sets from the same
 * bean. buildPostParams sends the entry with its game, server, role, activity code and image
 * source. buildPostImgParams sends only uid, file name and encoded file. uid is the only field
 * that appears in both sets.
 */
package com.talnora.enmulti.game.http.request.bean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/** 活动区：上传图片（请求 11）和保存报名信息（请求 10） */
public class ReqEventAreaBean extends BaseRequestBean {
	private String uid;
	private String gameCode;
	private String serverCode;
	private String roleId;
	private String actCode;
	private String imgSrc;
	private String fileName;
	private String encodeFile;

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}

	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setActCode(String actCode) {
		this.actCode = actCode;
	}

	public void setImgSrc(String imgSrc) {
		this.imgSrc = imgSrc;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setEncodeFile(String encodeFile) {
		this.encodeFile = encodeFile;
	}

	/**
	 * Fields that were never set stay null and are still added as pairs.
	 */
	public List<NameValuePair> buildPostParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", uid));
		params.add(new BasicNameValuePair("gameCode", gameCode));
		params.add(new BasicNameValuePair("serverCode", serverCode));
		params.add(new BasicNameValuePair("roleId", roleId));
		params.add(new BasicNameValuePair("actCode", actCode));
		params.add(new BasicNameValuePair("imgSrc", imgSrc));
		return params;
	}

	/**
	 * fileName and encodeFile appear only here, and imgSrc only in buildPostParams.
	 */
	public List<NameValuePair> buildPostImgParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", uid));
		params.add(new BasicNameValuePair("fileName", fileName));
		params.add(new BasicNameValuePair("encodeFile", encodeFile));
		return params;
	}
}
