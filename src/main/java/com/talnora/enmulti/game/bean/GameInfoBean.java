/*
 * Reads a game's code and name from a JSON object; absent keys become empty strings through
 * optString.
 */
package com.talnora.enmulti.game.bean;

import org.json.JSONObject;

/** 客服/活动的游戏 */
public class GameInfoBean {
	private String gameCode;
	private String gameName;

	public GameInfoBean(JSONObject json) {
		gameCode = json.optString("gameCode");
		gameName = json.optString("gameName");
	}

	public String getGameCode() {
		return gameCode;
	}

	public String getGameName() {
		return gameName;
	}
}
