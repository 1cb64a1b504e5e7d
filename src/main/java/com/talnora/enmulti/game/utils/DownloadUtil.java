/*
 * Opens an app's Google Play page, trying the Play Store app first and falling back to the web
 * page.
 */
package com.talnora.enmulti.game.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DownloadUtil {

	/** 打开 Google Play 的下载页：先用 market://，没有 Play 商店时用网页地址 */
	public static void comeDownloadPageInGooglePlay(Context context, String url) {
		// Keeps everything after the first '?', e.g. "...?id=abc" gives "id=abc"; with no '?' the
		// whole string is used.
		String query = url.substring(url.indexOf('?') + 1);
		try {
			open(context, "market://details?" + query);
		} catch (ActivityNotFoundException e) {
			open(context, "https://play.google.com/store/apps/details?" + query);
		}
	}

	private static void open(Context context, String url) {
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
}
