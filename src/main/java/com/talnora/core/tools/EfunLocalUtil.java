/*
 * Collects device details: OS version and model come from Build, and IMEI, Wi-Fi MAC, Android ID
 * and a local IPv4 address come from system services. Lookups that can throw are caught and return
 * null.
 */
package com.talnora.core.tools;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息；取不到（无权限等）时返回 null
 */
public class EfunLocalUtil {

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceType() {
		return Build.MODEL;
	}

	public static String getLocalImeiAddress(Context context) {
		try {
			// getDeviceId throws without phone-state permission. That case, and a missing
			// telephony service, both end in null.
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getLocalMacAddress(Context context) {
		try {
			// Uses the application context to get the Wi-Fi service. A null service or a null
			// connection info also ends in null.
			return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getLocalAndroidId(Context context) {
		// Not wrapped in a try, so an error here reaches the caller.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** 第一个非回环的 IPv4 地址 */
	public static String getLocalIpAddress(Context context) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					// A 4-byte raw address is IPv4, so 16-byte IPv6 addresses are skipped, as are
					// loopback addresses.
					if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
		}
		// Reached when no interface has a matching address or the enumeration throws.
		return null;
	}
}
