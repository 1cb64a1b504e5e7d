/*
 * Reads push settings from the private SharedPreferences file named by FILE, and each getter
 * returns the caller's default when its key is absent. Only the install time is ever written: the
 * first read stores the given default, so later reads return that first value whatever default
 * they pass.
 */
package com.talnora.pushnotification.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 推送配置（SharedPreferences "efun_push"）
 */
public class PushSPUtil {

	public static final String FILE = "efun_push";
	public static final String PRE_URL = "preUrl";
	public static final String SPARE_URL = "spareUrl";
	public static final String GAME_CODE = "gameCode";
	public static final String INSTALL_TIME = "installTime";
	public static final String LAST_LOGIN_TIME = "lastLoginTime";
	public static final String PULL_ICON = "pullIcon";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	public static String takePreUrl(Context context, String def) {
		return sp(context).getString(PRE_URL, def);
	}

	public static String takeSpareUrl(Context context, String def) {
		return sp(context).getString(SPARE_URL, def);
	}

	public static String takeGameCode(Context context, String def) {
		return sp(context).getString(GAME_CODE, def);
	}

	/** 安装时间：第一次取时记下 */
	public static long takeInstallTime(Context context, long def) {
		// commit() writes synchronously before the read below. For example, a first call with def
		// 1000 stores 1000, and a later call with def 2000 still returns 1000.
		if (!sp(context).contains(INSTALL_TIME)) {
			sp(context).edit().putLong(INSTALL_TIME, def).commit();
		}
		return sp(context).getLong(INSTALL_TIME, def);
	}

	public static long takeLastLoginTime(Context context, long def) {
		return sp(context).getLong(LAST_LOGIN_TIME, def);
	}

	public static int takePullIcon(Context context, int def) {
		return sp(context).getInt(PULL_ICON, def);
	}
}
