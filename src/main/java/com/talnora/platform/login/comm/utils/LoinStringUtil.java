/*
 * Tells whether every given string is null or empty; with no arguments at all it returns true.
 */
package com.talnora.platform.login.comm.utils;

import android.text.TextUtils;

public class LoinStringUtil {

	/** 全部为空时返回 true */
	public static boolean isAllEmpty(String... values) {
		for (String value : values) {
			if (!TextUtils.isEmpty(value)) {
				return false;
			}
		}
		return true;
	}
}
