/*
 * Reads one event's code and name from a JSON object. Absent keys become "" through optString, and
 * a null json throws in the constructor.
 */
package com.talnora.enmulti.game.bean;

import org.json.JSONObject;

/** 活动区的活动 */
public class GameEventInfoBean {
	private String activityCode;
	private String activityName;

	public GameEventInfoBean(JSONObject json) {
		activityCode = json.optString("activityCode");
		activityName = json.optString("activityName");
	}

	public String getActivityCode() {
		return activityCode;
	}

	public String getActivityName() {
		return activityName;
	}
}
