/*
 * One game row from the platform list, filled once in the constructor from a JSON object and then
 * read through getters. It is Serializable, so a row can be passed whole.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;

import org.json.JSONObject;

/** 平台的一款游戏 */
public class RespGameBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String gameCode;
	private String gameName;
	private String smallpic;
	private String androidDownload;

	public RespGameBean(JSONObject json) {
		// optString gives an empty string for an absent key, so every getter returns a non-null
		// string after construction.
		gameCode = json.optString("gameCode");
		gameName = json.optString("gameName");
		smallpic = json.optString("smallpic");
		androidDownload = json.optString("androidDownload");
	}

	public String getGameCode() {
		return gameCode;
	}

	public String getGameName() {
		return gameName;
	}

	/** 图标地址 */
	public String getSmallpic() {
		return smallpic;
	}

	/** 下载地址（Google Play） */
	public String getAndroidDownload() {
		return androidDownload;
	}
}
