/*
 * Stand-in for the Google Play in-app billing service (com.android.vending.billing.IInAppBillingService and
 * the store's purchase screen) that BaseBillActivity talks to. A purchase answers unpaid (user canceled)
 * unless a test's own call setPaid(sku) has paid the next purchase of that product. verify() stands for
 * Google's server-side check the pay server does: true only for purchase data this store issued, with its signature.
 */
package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class InAppBillingService {

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";

	private static final Set<String> paid = new HashSet<String>();
	/** purchase data -> signature, for every paid purchase */
	private static final Map<String, String> purchases = new HashMap<String, String>();

	/** Test setter: the next purchase of sku is paid. */
	public static synchronized void setPaid(String sku) {
		paid.add(sku);
	}

	/** The store's answer to buying sku: RESPONSE_CODE and, when paid, the purchase data and its signature. */
	public static synchronized Bundle buy(String packageName, String sku, String developerPayload) throws Exception {
		Bundle result = new Bundle();
		if (!paid.remove(sku)) {
			result.putInt(RESPONSE_CODE, BILLING_RESPONSE_RESULT_USER_CANCELED);
			return result;
		}
		JSONObject data = new JSONObject();
		data.put("orderId", "GPA.stub-" + (purchases.size() + 1));
		data.put("packageName", packageName);
		data.put("productId", sku);
		data.put("purchaseTime", System.currentTimeMillis());
		data.put("purchaseState", 0);
		data.put("developerPayload", developerPayload);
		data.put("purchaseToken", UUID.randomUUID().toString());
		// Random, not Play's RSA signature.
		String signature = UUID.randomUUID().toString();
		purchases.put(data.toString(), signature);
		result.putInt(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
		result.putString(INAPP_PURCHASE_DATA, data.toString());
		result.putString(INAPP_DATA_SIGNATURE, signature);
		return result;
	}

	public static synchronized boolean verify(String purchaseData, String signature) {
		return signature != null && signature.equals(purchases.get(purchaseData));
	}
}
