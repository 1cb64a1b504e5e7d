/*
 * Thin wrappers over SharedPreferences, where file names the preferences file, opened in private
 * mode. Missing keys read as "" or 0, and each save commits before it returns.
 */
package com.talnora.core.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单数据保存（SharedPreferences，文件名即 file）
 */
public class EfunDatabase {

	private static SharedPreferences sp(Context context, String file) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public static String getSimpleString(Context context, String file, String key) {
		return sp(context, file).getString(key, "");
	}

	public static long getSimpleLong(Context context, String file, String key) {
		return sp(context, file).getLong(key, 0);
	}

	public static void saveSimpleInfo(Context context, String file, String key, String value) {
		// commit writes synchronously, so calling these on the main thread does disk I/O there.
		// Its boolean result is ignored.
		sp(context, file).edit().putString(key, value).commit();
	}

	public static void saveSimpleInfo(Context context, String file, String key, long value) {
		sp(context, file).edit().putLong(key, value).commit();
	}

	public static void saveSimpleInfo(Context context, String file, String key, boolean value) {
		sp(context, file).edit().putBoolean(key, value).commit();
	}
}
