/*
 * Reads another installed package's versionName, returning an empty string when the package is
 * missing, the name is null, or any error occurs.
 */
package com.talnora.enmulti.game.utils;

import android.content.Context;

public class AppInfoUtil {

	/** 应用的 versionName，取不到为 "" */
	public static String getAppVersionNameByPackageName(Context context, String packageName) {
		try {
			String name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
			return name == null ? "" : name;
		} catch (Exception e) {
			return "";
		}
	}
}
