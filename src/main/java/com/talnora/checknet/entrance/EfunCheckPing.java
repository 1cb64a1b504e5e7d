/*
 * Probes the pay servers in the background and only logs the outcome. check reads the preferred
 * and spare addresses from EfunDynamicUrl and builds one form with the user, credit, server and
 * type fields. A new thread then posts that form to each address with PING_SUFFIX appended, in
 * that order, and stops at the first address that answers.
 */
package com.talnora.checknet.entrance;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.url.EfunDynamicUrl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 检测支付服务器（首选，不通再试备用）是否可用（后台线程），结果写日志
 */
public class EfunCheckPing {

	/**
	 * Appended with no separator, so each base address must supply its own trailing slash.
	 */
	public static final String PING_SUFFIX = "pay_ping.shtml";
	private static final EfunCheckPing instance = new EfunCheckPing();

	public static EfunCheckPing getInstance() {
		return instance;
	}

	public void check(Context context, String userId, String creditId, String serverCode, String type) {
		UrlBean urlBean = EfunDynamicUrl.getUrlBean(context);
		final String[] urls = { urlBean.getEfunPayPreferredUrl(), urlBean.getEfunPaySpareUrl() };
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", userId));
		params.add(new BasicNameValuePair("creditId", creditId));
		params.add(new BasicNameValuePair("serverCode", serverCode));
		params.add(new BasicNameValuePair("type", type));
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (String url : urls) {
					// An empty entry comes from a missing string resource, because
					// findStringByName returns "" for it; such entries are skipped, not posted.
					if (!TextUtils.isEmpty(url)) {
						String resp = EfunHttpUtil.efunExecutePostRequest(url + PING_SUFFIX, params);
						EfunLogUtil.logI("ping " + url + (resp == null ? " : no answer" : " : " + resp));
						// Any non-null body means an HTTP 200 reply, which counts as reachable.
						// Once the preferred address answers, the spare one is never tried.
						if (resp != null) {
							return;
						}
					}
				}
			}
		}).start();
	}
}
