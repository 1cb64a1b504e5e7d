/*
 * Holds the uid, jsonp and platform values for a player-info request and turns them into form
 * parameters for an HTTP POST. Callers fill the fields through either constructor or the setters,
 * then call buildPostParams to get the name-value list.
 */
package com.talnora.enmulti.game.http.request.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ReqPlayerInfoBean extends BaseRequestBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String uid;
	/**
	 * Kept and exposed through the accessors, but buildPostParams does not read it.
	 */
	private String jsonp;
	private String platform;

	public ReqPlayerInfoBean(){
		
	}
	public ReqPlayerInfoBean(String uid,String jsonp,String platform){
		this.uid=uid;
		this.jsonp=jsonp;
		this.platform=platform;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getJsonp() {
		return jsonp;
	}
	public void setJsonp(String jsonp) {
		this.jsonp = jsonp;
	}
	
	public String getPlatform() {
		return platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	/**
	 * Builds a new list on each call, in the order uid, jsonp, platform; a null uid or platform is
	 * passed through as that pair's value.
	 */
	public List<NameValuePair> buildPostParams() {
		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("uid", uid));
		// jsonp is always sent as "1", not the field value
		params.add(new BasicNameValuePair("jsonp","1"));
		params.add(new BasicNameValuePair("platform", platform));
		return params;
	}
}
