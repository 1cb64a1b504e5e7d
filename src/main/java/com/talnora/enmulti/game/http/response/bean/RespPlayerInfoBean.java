/*
 * Player profile response: the base fields plus account, member level, experience and gold value,
 * all kept as strings. It can be filled from a live JSONObject or from a cached JSON string; the
 * string form falls back to the object form.
 */
package com.talnora.enmulti.game.http.response.bean;

import org.json.JSONObject;

/** 玩家信息：账号、会员等级与经验、勋章值 */
public class RespPlayerInfoBean extends BaseResponseBean {
	private static final long serialVersionUID = 1L;
	private String uid;
	private String accountName;
	private String memberLevel;
	private String currentExp;
	private String levelupExp;
	private String goldValue;

	@Override
	public void parseJsonString2Bean(JSONObject json) {
		super.parseJsonString2Bean(json);
		uid = json.optString("uid");
		accountName = json.optString("accountName");
		// Defaults keep the numeric fields parseable when a key is absent: level, current exp and
		// gold fall back to "0", levelupExp falls back to "1".
		memberLevel = json.optString("memberLevel", "0");
		currentExp = json.optString("currentExp", "0");
		levelupExp = json.optString("levelupExp", "1");
		goldValue = json.optString("goldValue", "0");
	}

	/** 本地缓存的 JSON */
	public void parseJsonString2Bean(String json) {
		try {
			parseJsonString2Bean(new JSONObject(json));
		} catch (Exception e) {
			// If the cached string is not valid JSON, the exception is swallowed and uid is set to
			// null, which getUid then reports.
			uid = null;
		}
	}

	public String getUid() {
		return uid;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getMemberLevel() {
		return memberLevel;
	}

	public String getCurrentExp() {
		return currentExp;
	}

	public String getLevelupExp() {
		return levelupExp;
	}

	public String getGoldValue() {
		return goldValue;
	}
}
