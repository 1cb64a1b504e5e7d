/*
 * Builds the device locale as language, underscore, country; an empty country leaves a trailing
 * underscore, as in "en_".
 */
package com.talnora.enmulti.game.utils;

import android.content.Context;

import java.util.Locale;

public class GetSystemConfigUtil {

	/** 手机语言，如 en_US */
	public static String getPhoneLanguage(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		return locale.getLanguage() + "_" + locale.getCountry();
	}
}
