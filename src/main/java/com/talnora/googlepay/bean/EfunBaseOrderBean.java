/*
 * Stores order parameters by name in the order they are set and turns them into form parameters
 * for payment requests. Subclasses add their own keys to the same map.
 */
package com.talnora.googlepay.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 订单参数（Google/官网共用），按参数名保存
 */
public class EfunBaseOrderBean {

	/**
	 * Insertion order is kept, and setting a key again replaces its value without moving it.
	 */
	protected final Map<String, String> fields = new LinkedHashMap<String, String>();

	public void setUserId(String v) {
		fields.put("userId", v);
	}

	public void setCreditId(String v) {
		fields.put("creditId", v);
	}

	public void setServerCode(String v) {
		fields.put("serverCode", v);
	}

	public void setEfunLevel(String v) {
		fields.put("efunLevel", v);
	}

	public void setEfunRole(String v) {
		fields.put("efunRole", v);
	}

	public void setRemark(String v) {
		fields.put("remark", v);
	}

	public void setPayFrom(String v) {
		fields.put("payFrom", v);
	}

	public void setLanguage(String v) {
		fields.put("language", v);
	}

	public String get(String name) {
		// Returns null for a name that was never set.
		return fields.get(name);
	}

	/** 请求参数 */
	public List<NameValuePair> toParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> e : fields.entrySet()) {
			// Null values become empty strings, so every stored key is sent.
			params.add(new BasicNameValuePair(e.getKey(), e.getValue() == null ? "" : e.getValue()));
		}
		return params;
	}
}
