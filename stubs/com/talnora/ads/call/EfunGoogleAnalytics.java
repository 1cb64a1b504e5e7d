/* Stand-in for the publisher's Google Analytics wrapper (com.talnora.ads.call.EfunGoogleAnalytics): only logs. */
package com.talnora.ads.call;

import android.content.Context;
import android.util.Log;

public class EfunGoogleAnalytics {

	public static void startNewSession(Context context, String trackingId) {
		Log.i("efun", "analytics session " + trackingId);
	}

	public static void trackEvent(String category, String action, String label) {
		Log.i("efun", "analytics event " + category + "/" + action + "/" + label);
	}

	public static void stopSession() {
		Log.i("efun", "analytics session stopped");
	}
}
