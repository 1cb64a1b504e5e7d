/*
 * Action that fetches push messages by posting the params map to a base address plus domianSuffix.
 * notificationParams must be set before execute runs.
 */
package com.talnora.push.notification.action;

import android.text.TextUtils;

import com.talnora.pushnotification.bean.NotificationParams;
import com.talnora.pushnotification.net.EfunBaseHttpClient;

/**
 * 拉取推送消息：POST 参数到 首选地址 + 后缀，无结果再用备用地址
 */
public class NotificationAction extends Action {

	private NotificationParams notificationParams;
	private String prefUrl;
	private String spareUrl;
	private String domianSuffix;

	public void setNotificationParams(NotificationParams notificationParams) {
		this.notificationParams = notificationParams;
	}

	public void setPrefUrl(String prefUrl) {
		this.prefUrl = prefUrl;
	}

	public void setSpareUrl(String spareUrl) {
		this.spareUrl = spareUrl;
	}

	public void setDomianSuffix(String domianSuffix) {
		this.domianSuffix = domianSuffix;
	}

	@Override
	public String execute() {
		String result = post(prefUrl);
		// A null or empty result from the preferred address triggers the spare one, whose result
		// is returned as is.
		return TextUtils.isEmpty(result) ? post(spareUrl) : result;
	}

	private String post(String url) {
		// An empty or unset base address skips the request and yields an empty string, so with
		// neither address set, execute returns empty.
		return TextUtils.isEmpty(url) ? "" : EfunBaseHttpClient.doHttpPost(url + domianSuffix, notificationParams.toMap());
	}
}
