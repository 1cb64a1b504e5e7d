/*
 * Parses the home-screen game list: after the base response fields are read, each element of the
 * "result" array becomes one RespGameBean, appended to gameList in array order.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** 首页游戏列表（result 数组） */
public class RespAppInfoBean extends BaseResponseBean {
	private static final long serialVersionUID = 1L;
	private ArrayList<RespGameBean> gameList = new ArrayList<RespGameBean>();

	@Override
	public void parseJsonString2Bean(JSONObject json) {
		super.parseJsonString2Bean(json);
		JSONArray games = json.optJSONArray("result");
		// A missing "result" array leaves the list empty. gameList is never cleared, so parsing
		// twice into the same bean appends the second list after the first.
		for (int i = 0; games != null && i < games.length(); i++) {
			gameList.add(new RespGameBean(games.optJSONObject(i)));
		}
	}

	public ArrayList<RespGameBean> getGameList() {
		return gameList;
	}
}
