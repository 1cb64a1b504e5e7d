/*
 * Logs under the tag efun. Info and debug output can be switched at runtime, while error and
 * warning output always print.
 */
package com.talnora.core.tools;

import android.util.Log;

public class EfunLogUtil {

	private static final String TAG = "efun";
	private static boolean info = true;
	private static boolean debug = true;

	public static void enableInfo(boolean enable) {
		info = enable;
	}

	public static void enableDebug(boolean enable) {
		debug = enable;
	}

	public static void logI(String msg) {
		logI(TAG, msg);
	}

	public static void logI(String tag, String msg) {
		if (info) {
			// String.valueOf turns a null message into the text null, because Log rejects a null
			// message.
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void logD(String msg) {
		logD(TAG, msg);
	}

	public static void logD(String tag, String msg) {
		if (debug) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void logE(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void logW(String msg) {
		Log.w(TAG, String.valueOf(msg));
	}
}
