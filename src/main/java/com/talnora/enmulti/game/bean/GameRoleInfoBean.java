/*
 * Holds one role's id and name, read from the roleid and name keys; absent keys give empty
 * strings.
 */
package com.talnora.enmulti.game.bean;

import org.json.JSONObject;

/** 玩家在某服务器的角色 */
public class GameRoleInfoBean {
	private String roleid;
	private String name;

	public GameRoleInfoBean(JSONObject json) {
		roleid = json.optString("roleid");
		name = json.optString("name");
	}

	public String getRoleid() {
		return roleid;
	}

	public String getName() {
		return name;
	}
}
