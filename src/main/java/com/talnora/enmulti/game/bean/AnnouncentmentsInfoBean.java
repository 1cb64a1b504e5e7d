/*
 * Fills an announcement from a server JSON object. Missing string keys become "" through
 * optString, and each gameList entry becomes an AnnouncentGameInfoBean.
 */
package com.talnora.enmulti.game.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 平台公告 */
public class AnnouncentmentsInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String activityCode;
	private String startTime;
	private String context;
	/**
	 * Never null. parseJsonString2Bean appends to it, so parsing twice into one bean lists the
	 * games twice.
	 */
	private List<AnnouncentGameInfoBean> gameInfoList = new ArrayList<AnnouncentGameInfoBean>();

	public void parseJsonString2Bean(JSONObject json) {
		activityCode = json.optString("activityCode");
		startTime = json.optString("startTime");
		context = json.optString("context");
		JSONArray games = json.optJSONArray("gameList");
		// The null check sits in the loop condition, so a missing gameList adds nothing.
		for (int i = 0; games != null && i < games.length(); i++) {
			gameInfoList.add(new AnnouncentGameInfoBean(games.optJSONObject(i)));
		}
	}

	public List<AnnouncentGameInfoBean> getGameInfoList() {
		return gameInfoList;
	}

	public String getContext() {
		return context;
	}

	public String getActivityCode() {
		return activityCode;
	}

	/** 公告开始时间，也是本地保存的公告标识 */
	public String getStartTime() {
		return startTime;
	}
}
