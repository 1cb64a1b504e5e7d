/*
 * Starts a web payment by building the pay page address from the dynamic URL settings and an
 * order, then opening it in the activity that the given intent names.
 */
package com.talnora.googlepay.efuntask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.googlepay.bean.WebOrderBean;

import org.apache.http.NameValuePair;

public class EfunPayUtil {

	public static final String WEB_PAY_SUFFIX = "web_pay.shtml";
	public static final String EXTRA_URL = "url";

	/**
	 * 官网支付：用订单拼出支付服务器的网页地址，交给 intent 指向的页面（EfunWebClient）打开
	 */
	public static void startGWWallet(Context context, WebOrderBean bean, Intent intent) {
		UrlBean urlBean = EfunDynamicUrl.getUrlBean(context);
		// An empty preferred URL falls back to the spare one.
		String base = TextUtils.isEmpty(urlBean.getEfunPayPreferredUrl()) ? urlBean.getEfunPaySpareUrl()
				: urlBean.getEfunPayPreferredUrl();
		Uri.Builder b = Uri.parse(base + WEB_PAY_SUFFIX).buildUpon();
		for (NameValuePair p : bean.toParams()) {
			// Each order field becomes an encoded query parameter, e.g. userId 7 adds userId=7.
			b.appendQueryParameter(p.getName(), p.getValue());
		}
		intent.putExtra(EXTRA_URL, b.build().toString());
		if (!(context instanceof Activity)) {
			// Starting an activity from a non-activity context needs a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
