/*
 * Reports login and register events to Google Analytics under the category "efun", with the login
 * or register type as the label, e.g. status 3 becomes "3".
 */
package com.talnora.os.control;

import android.content.Context;

import com.talnora.ads.call.EfunGoogleAnalytics;

/**
 * 登录/注册成功的广告统计事件，status 为登录方式 (1 账号, 2 设备, 3 facebook, 5 google, 7 注册)
 */
public class AdsEventListener {

	public void loginEvent(Context context, int status) {
		EfunGoogleAnalytics.trackEvent("efun", "login", String.valueOf(status));
	}

	public void registerEvent(Context context, int status) {
		EfunGoogleAnalytics.trackEvent("efun", "register", String.valueOf(status));
	}
}
