/*
 * Formats epoch milliseconds as a US-locale date-time string in the device's default time zone.
 */
package com.talnora.pushnotification.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/** 毫秒时间 → "yyyy-MM-dd HH:mm:ss" */
	public static String getTime(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
	}
}
