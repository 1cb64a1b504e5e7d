/*
 * Drives one Google Play purchase per activity. In onCreate, subclasses supply the pay URLs, the
 * order and the product list. startPurchase buys through InAppBillingService, and for a paid order
 * it posts the purchase data and signature for server verification on a background thread. The
 * outcome becomes a wallet state, which is handed to EfunWalletService on the UI thread, and the
 * activity then finishes.
 */
package com.talnora.googlepay;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.vending.billing.InAppBillingService;
import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.googlepay.bean.EfunBaseWalletBean;
import com.talnora.googlepay.bean.GoogleOrderBean;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.googlepay.callback.EfunWalletService;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Google Play 支付：向 Google Play 购买，已付款的订单再交支付服务器验证（首选地址，失败用备用地址），
 * 结果交给 EfunWalletService
 */
public abstract class BaseBillActivity extends Activity {

	public static final String GOOGLE_CHECK_SUFFIX = "google_pay_check.shtml";

	private String payPreferredUrl;
	private String paySpareUrl;
	private List<String> skuList;
	private GoogleOrderBean orderBean;
	private boolean purchasing;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initPay runs first, so subclasses can set the preferred and spare URLs there before any
		// purchase.
		initPay();
		orderBean = initGoogleOrderBean();// 先取订单（含 sku），initSku 要用
		skuList = initSku();
	}

	protected abstract List<String> initSku();

	protected abstract GoogleOrderBean initGoogleOrderBean();

	protected abstract WebOrderBean initWebOrderBean();

	protected abstract void initPay();

	public void setPayPreferredUrl(String payPreferredUrl) {
		this.payPreferredUrl = payPreferredUrl;
	}

	public void setPaySpareUrl(String paySpareUrl) {
		this.paySpareUrl = paySpareUrl;
	}

	public void startPurchase(final String sku) {
		// Once set, the flag stays true, so any later call on the same activity returns at once.
		if (purchasing) {
			return;
		}
		purchasing = true;
		Bundle result = null;
		try {
			// A product not in skuList leaves result null and is reported as unpaid.
			if (skuList.contains(sku)) {
				result = InAppBillingService.buy(getPackageName(), sku, orderBean.get("remark"));
			}
		} catch (Exception e) {
			EfunLogUtil.logE("google pay error: " + e);
		}
		if (result == null || result.getInt(InAppBillingService.RESPONSE_CODE) != InAppBillingService.BILLING_RESPONSE_RESULT_OK) {
			putWallet(EfunBaseWalletBean.UNPAID, sku, "unpaid");
			return;
		}
		// Order fields come first, then Google's purchase data and signature, all sent as form
		// parameters.
		final List<NameValuePair> params = orderBean.toParams();
		params.add(new BasicNameValuePair("purchaseData", result.getString(InAppBillingService.INAPP_PURCHASE_DATA)));
		params.add(new BasicNameValuePair("signature", result.getString(InAppBillingService.INAPP_DATA_SIGNATURE)));
		new Thread(new Runnable() {
			@Override
			public void run() {
				String resp = checkOrder(payPreferredUrl, params);
				// A null reply from the preferred URL, including when that URL is empty, retries
				// with the spare URL.
				if (resp == null) {
					resp = checkOrder(paySpareUrl, params);
				}
				boolean ok = false;
				try {
					// Only code "1000" counts as verified; a null or non-JSON reply throws and is
					// treated as a failed check.
					ok = "1000".equals(new JSONObject(resp).optString("code"));
				} catch (Exception e) {
				}
				final int state = ok ? EfunBaseWalletBean.SUCCESS : EfunBaseWalletBean.CHECK_FAIL;
				final String msg = resp;
				// Delivery and finish run back on the UI thread, where the unpaid path also runs.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						putWallet(state, sku, msg);
					}
				});
			}
		}).start();
	}

	private String checkOrder(String url, List<NameValuePair> params) {
		return TextUtils.isEmpty(url) ? null : EfunHttpUtil.efunExecutePostRequest(url + GOOGLE_CHECK_SUFFIX, params);
	}

	private void putWallet(int state, String sku, String msg) {
		EfunLogUtil.logI("google pay " + sku + " state " + state + " : " + msg);
		EfunWalletService.getInstance().putWallet(new EfunBaseWalletBean(state));
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (!purchasing) {// 未购买就关闭：这笔支付的监听者不再需要
			EfunWalletService.getInstance().clearWalletListeners();
		}
	}
}
