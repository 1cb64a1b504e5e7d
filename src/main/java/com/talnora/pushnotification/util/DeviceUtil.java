/*
 * Reports the device's model name and Android release version, both read from android.os.Build.
 */
package com.talnora.pushnotification.util;

import android.os.Build;

public class DeviceUtil {

	public static String getDeviceType() {
		return Build.MODEL;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}
}
