/*
 * Builds a fresh UrlBean on every call from two string resources. A missing resource leaves that
 * address as "", which EfunCheckPing skips.
 */
package com.talnora.core.url;

import android.content.Context;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.tools.EfunResourceUtil;

/**
 * 支付地址，取自字符串 efunPayPreferredUrl / efunPaySpareUrl
 */
public class EfunDynamicUrl {

	public static UrlBean getUrlBean(Context context) {
		UrlBean bean = new UrlBean();
		bean.setEfunPayPreferredUrl(EfunResourceUtil.findStringByName(context, "efunPayPreferredUrl"));
		bean.setEfunPaySpareUrl(EfunResourceUtil.findStringByName(context, "efunPaySpareUrl"));
		return bean;
	}
}
