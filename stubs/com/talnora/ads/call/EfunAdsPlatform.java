/* Stand-in for the publisher's ads SDK (com.talnora.ads.call.EfunAdsPlatform): only logs. */
package com.talnora.ads.call;

import android.app.Activity;
import android.util.Log;

public class EfunAdsPlatform {

	public static void initEfunAdsWithPartner(Activity activity, String advertiser, String partner) {
		Log.i("efun", "ads init advertiser=" + advertiser + " partner=" + partner);
	}

	public static void initEfunAdsS2S(Activity activity) {
		Log.i("efun", "ads init S2S");
	}
}
