/*
 * Parses a login response in JSON into LoginParameters. Missing keys become empty strings through
 * optString, and unparsable input returns null.
 */
package com.talnora.enmulti.game.utils;

import com.talnora.enmulti.game.bean.LoginParameters;

import org.json.JSONObject;

public class EfunHelper {

	/** 登录服务端的 JSON 转为 LoginParameters，不是 JSON 时为 null */
	public static LoginParameters StrToLoginParameters(String str) {
		try {
			JSONObject json = new JSONObject(str);
			return new LoginParameters(json.optString("code"), json.optString("message"), json.optString("userid"),
					json.optString("sign"));
		} catch (Exception e) {
			return null;
		}
	}
}
