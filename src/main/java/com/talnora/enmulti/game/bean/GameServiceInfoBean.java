/*
 * Holds one server's code and name, parsed from the serverCode and serverName keys; missing keys
 * give empty strings through optString.
 */
package com.talnora.enmulti.game.bean;

import org.json.JSONObject;

/** 游戏的服务器 */
public class GameServiceInfoBean {
	private String serverCode;
	private String serverName;

	public GameServiceInfoBean(JSONObject json) {
		serverCode = json.optString("serverCode");
		serverName = json.optString("serverName");
	}

	public String getServerCode() {
		return serverCode;
	}

	public String getServerName() {
		return serverName;
	}
}
