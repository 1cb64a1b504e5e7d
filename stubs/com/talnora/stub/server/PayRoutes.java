/*
 * Stand-in for the publisher's pay server. Orders live in memory (orders). Paths:
 *   pay_ping.shtml (EfunCheckPing): {"code":"1000","message":"pong"}.
 *   google_pay_check.shtml (BaseBillActivity): the order's fields (userId, creditId, serverCode, sku, efunLevel,
 *     efunRole, remark, payFrom, language) + purchaseData + signature. The purchase is checked with the Google Play
 *     billing stand-in (as the real server asks Google) and kept. {"code","message"[,"orderId"]}: 1000 delivered,
 *     1001 purchase not verified, 1002 order already delivered, 1003 sku does not match the purchase.
 *   web_pay.shtml (EfunWebClient, order in the query): a small HTML page showing the order, kept as a web order.
 */
package com.talnora.stub.server;

import com.android.vending.billing.InAppBillingService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PayRoutes {

	/** Orders taken, oldest first: the posted fields plus "type" (google / web) and, for google, "orderId". */
	public static final List<Map<String, String>> orders = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	static void register() {
		StubServer.route("pay_ping.shtml", new StubServer.Route() {
			@Override
			public String answer(Map<String, String> form) throws Exception {
				return json("1000", "pong").toString();
			}
		});
		StubServer.route("google_pay_check.shtml", new StubServer.Route() {
			@Override
			public String answer(Map<String, String> form) throws Exception {
				return googleCheck(form);
			}
		});
		StubServer.route("web_pay.shtml", new StubServer.Route() {
			@Override
			public String answer(Map<String, String> form) throws Exception {
				StringBuilder html = new StringBuilder("<html><head><title>Web payment</title></head><body><h3>Web payment</h3>");
				for (Map.Entry<String, String> e : form.entrySet()) {
					html.append("<p>").append(escape(e.getKey())).append(": ").append(escape(e.getValue())).append("</p>");
				}
				keep(form, "web", null);
				return html.append("</body></html>").toString();
			}
		});
	}

	private static synchronized String googleCheck(Map<String, String> form) throws Exception {
		String data = form.get("purchaseData");
		if (data == null || !InAppBillingService.verify(data, form.get("signature"))) {
			return json("1001", "purchase not verified").toString();
		}
		JSONObject purchase = new JSONObject(data);
		if (!purchase.optString("productId").equals(form.get("sku"))) {
			return json("1003", "sku does not match the purchase").toString();
		}
		String orderId = purchase.getString("orderId");
		synchronized (orders) {
			for (Map<String, String> o : orders) {
				if (orderId.equals(o.get("orderId"))) {
					return json("1002", "order already delivered").toString();
				}
			}
		}
		keep(form, "google", orderId);
		return json("1000", "success").put("orderId", orderId).toString();
	}

	private static void keep(Map<String, String> form, String type, String orderId) {
		Map<String, String> order = new LinkedHashMap<String, String>(form);
		order.put("type", type);
		if (orderId != null) {
			order.put("orderId", orderId);
		}
		orders.add(order);
	}

	private static JSONObject json(String code, String message) throws Exception {
		return new JSONObject().put("code", code).put("message", message);
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
