/*
 * Tests Google billing and web payment started from the game activity. loggedIn() logs in and
 * consumes the PageContainer start, and order() sends a product JSON derived from the sku and
 * opens BillingActivity. The tests check the shown price and name, orderFailed for an unpaid
 * order, orderSuccess with the order kept by PayRoutes once InAppBillingService marks the sku
 * paid, silence on cancel, nothing started before login, and the web page URL and webGenerate on
 * close.
 */
package com.talnora.os.google;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.talnora.os.control.Controls;
import com.talnora.os.ui.PageContainer;
import com.talnora.stub.server.PayRoutes;
import com.talnora.test.JobBase;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PaymentTest extends JobBase {

	private void idle() throws Exception {
		await(new Check() {
			public boolean done() {
				return true;
			}
		});
	}

	private void loggedIn() throws Exception {
		game().login();
		idle();
		// The started PageContainer is consumed here, so a later nextStarted() sees only what the
		// payment call starts.
		assertEquals(PageContainer.class.getName(), nextStarted().getComponent().getClassName());
	}

	private BillingActivity order(String sku) throws Exception {
		loggedIn();
		// Ids come from the sku: "payfive" gives platformUID "u-payfive" and playerID "p-payfive".
		main.generateOrder("{\"platformUID\":\"u-" + sku + "\",\"playerID\":\"p-" + sku + "\",\"zoneID\":\"z1\",\"productID\":\"" + sku
				+ "\",\"productName\":\"60\",\"productPrice\":\"0.99\",\"playerLevel\":\"5\",\"playerName\":\"hero\"}");
		idle();
		return open(BillingActivity.class);
	}

	private String text(Activity a, String id) {
		return ((TextView) a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()))).getText().toString();
	}

	private void click(Activity a, String id) {
		a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName())).performClick();
	}

	/** The order screen shows price and amount; an order left unpaid ends in orderFailed. */
	@Test
	public void unpaidOrderFails() throws Exception {
		BillingActivity b = order("paytwo");
		assertEquals("0.99", text(b, "money_text_view"));
		assertEquals("60", text(b, "runestone_text_view"));
		click(b, "enterLayout");
		// The unpaid order answers orderFailed with an empty payload and closes the screen.
		assertEquals("", awaitSent("orderFailed"));
		assertTrue(b.isFinishing());
		assertNull(sent("orderSuccess"));
	}

	/** A paid order is checked with the pay server, which keeps it, and the game gets orderSuccess. */
	@Test
	public void paidOrderSucceeds() throws Exception {
		// Marks the sku as paid before the order screen opens.
		InAppBillingService.setPaid("payfive");
		click(order("payfive"), "enterLayout");
		assertEquals("payfive", awaitSent("orderSuccess"));
		Map<String, String> o = PayRoutes.orders.get(PayRoutes.orders.size() - 1);
		assertEquals("google", o.get("type"));
		// The server stores playerID as creditId and platformUID as userId.
		assertEquals("p-payfive", o.get("creditId"));
		assertEquals("u-payfive", o.get("userId"));
		assertEquals("payfive", o.get("sku"));
		assertNull(sent("orderFailed"));
	}

	/** Cancel closes the order screen with no purchase and no answer. */
	@Test
	public void cancelBuysNothing() throws Exception {
		int orders = PayRoutes.orders.size();
		BillingActivity b = order("paysix");
		click(b, "cancelLayout");
		// Nothing is awaited here because cancel sends no message.
		settle();
		assertTrue(b.isFinishing());
		assertEquals(orders, PayRoutes.orders.size());
		assertNull(sent("orderFailed"));
		assertNull(sent("orderSuccess"));
	}

	/** Before login (no language assigned, as in a fresh process) neither payment opens. */
	@Test
	public void nothingOpensBeforeLogin() throws Exception {
		// A null language stands for the state before login, and both payment calls then start no
		// activity.
		Controls.instance().setAssignLanguage(null);
		game().generateOrder("{\"platformUID\":\"u\",\"playerID\":\"p\",\"zoneID\":\"z\",\"productID\":\"payone\",\"productName\":\"6\",\"productPrice\":\"1\",\"playerLevel\":\"1\",\"playerName\":\"n\"}");
		idle();
		main.webGenerate("{\"creditId\":\"c\",\"serverCode\":\"s\",\"efunLevel\":\"1\",\"efunRole\":\"r\"}");
		idle();
		assertNull(nextStarted());
	}

	/** The web payment page loads the pay server's address carrying the order; closing it sends webGenerate. */
	@Test
	public void webPayment() throws Exception {
		loggedIn();
		main.webGenerate("{\"creditId\":\"c-web\",\"serverCode\":\"s-web\",\"efunLevel\":\"7\",\"efunRole\":\"role\"}");
		idle();
		ActivityController<EfunWebClient> c = Robolectric.buildActivity(EfunWebClient.class, nextStarted()).setup();
		// The WebView is the first child of the content view, and its last loaded URL carries the
		// order.
		String url = shadowOf((WebView) ((ViewGroup) c.get().findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://127.0.0.1:18765/") && url.contains("web_pay.shtml?"));
		assertTrue(url, url.contains("creditId=c-web") && url.contains("serverCode=s-web") && url.contains("efunLevel=7"));
		assertNull(sent("webGenerate"));
		// webGenerate is sent only once the page is destroyed.
		c.pause().stop().destroy();
		assertEquals("", sent("webGenerate"));
	}
}
