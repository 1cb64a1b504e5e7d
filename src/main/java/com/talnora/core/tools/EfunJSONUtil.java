/*
 * Normalizes server replies to JSON object strings and checks parsed replies for a code field.
 */
package com.talnora.core.tools;

import org.json.JSONObject;

public class EfunJSONUtil {

	/** 网络失败（无响应或响应不是 JSON）时的统一返回 */
	private static final String ERROR_JSON = "{\"code\":\"1010\",\"message\":\"network error\"}";

	/**
	 * 服务端响应是 JSON 对象则原样返回，否则返回错误 JSON
	 */
	public static String efunTransformToJSONStr(String result) {
		try {
			// Parsing serves only as a validity test. A null result, a JSON array or plain text
			// all throw here and yield ERROR_JSON.
			new JSONObject(result);
			return result;
		} catch (Exception e) {
			return ERROR_JSON;
		}
	}

	/** 响应带 code 即有效 */
	public static boolean efunVerificationRequest(JSONObject json) {
		return json != null && json.has("code");
	}
}
