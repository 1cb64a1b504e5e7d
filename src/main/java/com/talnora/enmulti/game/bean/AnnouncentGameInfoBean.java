/*
 * Builds a RespGameBean from one gameList element of an announcement and adds no fields of its
 * own.
 */
package com.talnora.enmulti.game.bean;

import com.talnora.enmulti.game.http.response.bean.RespGameBean;

import org.json.JSONObject;

/** 公告里推荐的游戏 */
public class AnnouncentGameInfoBean extends RespGameBean {
	private static final long serialVersionUID = 1L;

	public AnnouncentGameInfoBean(JSONObject json) {
		super(json);
	}
}
