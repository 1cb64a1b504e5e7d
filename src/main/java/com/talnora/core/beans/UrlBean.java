/*
 * Holds the preferred and spare pay base addresses. EfunDynamicUrl fills them from string
 * resources, and EfunCheckPing tries them in that order.
 */
package com.talnora.core.beans;

/**
 * 动态地址：支付首选/备用地址
 */
public class UrlBean {

	private String efunPayPreferredUrl;
	private String efunPaySpareUrl;

	public String getEfunPayPreferredUrl() {
		return efunPayPreferredUrl;
	}

	public void setEfunPayPreferredUrl(String efunPayPreferredUrl) {
		this.efunPayPreferredUrl = efunPayPreferredUrl;
	}

	public String getEfunPaySpareUrl() {
		return efunPaySpareUrl;
	}

	public void setEfunPaySpareUrl(String efunPaySpareUrl) {
		this.efunPaySpareUrl = efunPaySpareUrl;
	}
}
