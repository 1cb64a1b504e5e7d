/*
 * Drives the game's float button end to end under Robolectric. button() logs a fresh account in
 * through the PageContainer login pages, reads the uid from the last UnityPlayer message, then
 * asks the game activity for the float button and waits for the view tagged "1001". The tests
 * click 1001 to reach EfunPlatformMainActivity, including the area dialog when no area is saved,
 * and 1002 to remove the button. They also check visibility and TOTAL_TIME across pause and
 * resume, removal on logout, and that no button appears while PlatformRoutes.floatOpen is off.
 * until() is the shared polling loop, and all() and item() locate views.
 */
package com.talnora.enmulti.game.entrance;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talnora.android.ddx.MainActivity;
import com.talnora.core.db.EfunDatabase;
import com.talnora.enmulti.game.EfunPlatformMainActivity;
import com.talnora.os.ui.PageContainer;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.stub.server.PlatformRoutes;
import com.talnora.stub.server.StubServer;
import com.talnora.test.JobBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class FloatButtonTest extends JobBase {

	/**
	 * Polls up to 400 times, idling the main looper before each check and sleeping 20 ms after
	 * each miss, so it sleeps about 8 s at most. A timeout returns false instead of failing, and
	 * callers that ignore the result carry on. until(() -> true) just runs the looper once.
	 */
	public static boolean until(Check c) throws Exception {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (c.done()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/**
	 * Collects matches depth-first with the root first, so indexes such as get(2) follow layout
	 * order. The loop condition re-tests instanceof, so leaf views skip it.
	 */
	public static <T> List<T> all(View v, Class<T> c, List<T> out) {
		if (c.isInstance(v)) {
			out.add(c.cast(v));
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			all(((ViewGroup) v).getChildAt(i), c, out);
		}
		return out;
	}

	/**
	 * Returns null when no view in the window carries the tag, which the tests use to assert
	 * removal.
	 */
	public static View item(MainActivity m, String tag) {
		return m.getWindow().getDecorView().findViewWithTag(tag);
	}

	public static String button(final MainActivity m, String name) throws Exception {
		// login() starts PageContainer through the application, so the started intent is read from
		// the application shadow, not the activity.
		m.login();
		until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		PageContainer pc = Robolectric.buildActivity(PageContainer.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		// The third button on the LOGO page (index 2) leads to the account LOGIN page.
		all(pc.getCurrentStackFragment().getChildFragmentManager().findFragmentByTag("LOGO").getView(), BaseButtonView.class, new ArrayList<BaseButtonView>()).get(2).performClick();
		until(() -> true);
		View login = pc.getCurrentStackFragment().getChildFragmentManager().findFragmentByTag("LOGIN").getView();
		List<EditText> in = all(login, EditText.class, new ArrayList<EditText>());
		// The password is derived from the name, e.g. "fb123" gives "pw-fb123".
		in.get(0).setText(name);
		in.get(1).setText("pw-" + name);
		// The second LOGIN button (index 1) registers the new account and logs it in.
		all(login, BaseButtonView.class, new ArrayList<BaseButtonView>()).get(1).performClick();
		until(() -> pc.isFinishing());
		// Each message is an array whose element 2 holds the JSON payload, and the last one is the
		// login answer carrying the uid.
		String uid = new org.json.JSONObject(com.unity3d.player.UnityPlayer.messages.get(com.unity3d.player.UnityPlayer.messages.size() - 1)[2]).getString("uid");
		// roleId reuses the account name, so each run sends a role distinct from earlier ones.
		m.createFloatButton("{\"creditId\":\"c1\",\"serverCode\":\"s1\",\"remark\":\"r\",\"roleId\":\"" + name + "\",\"efunRole\":\"Knight\",\"efunLevel\":\"7\"}");
		// If the server's float check is closed this wait times out and returns normally, which
		// closedCheckNoButton relies on.
		until(() -> item(m, "1001") != null);
		return uid;
	}

	@Test // the button appears after the server checks; 1001 opens the centre (area dialog first when none saved); 1002 removes it
	public void buttonOpensCentreAndCloses() throws Exception {
		// Counting requests before and after proves that creating the button contacted the server.
		int before = StubServer.received.size();
		button(game(), "fb" + System.nanoTime());
		assertTrue(StubServer.received.size() > before);
		item(main, "1001").performClick();
		Intent it = nextStarted();
		assertEquals(EfunPlatformMainActivity.class.getName(), it.getComponent().getClassName());
		assertTrue(it.getBooleanExtra("platformStatue", false));
		// Clearing the saved area makes the next click show the area list dialog instead of
		// starting an activity.
		EfunDatabase.saveSimpleInfo(main, "DATA_PLAYER_AREA", "AREA", "");
		item(main, "1001").performClick();
		assertNull(nextStarted());
		// Item 0 of the area list leads to a confirmation dialog naming Thailand; its neutral
		// button saves REG_TH and then opens the centre.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your area: Thailand", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		until(() -> true);
		assertEquals("REG_TH", EfunDatabase.getSimpleString(main, "DATA_PLAYER_AREA", "AREA"));
		assertEquals(EfunPlatformMainActivity.class.getName(), nextStarted().getComponent().getClassName());
		item(main, "1002").performClick();
		assertNull(item(main, "1001"));
	}

	@Test // pause hides, resume shows, online time grows only while shown; logout removes the button
	public void pauseResumeLogout() throws Exception {
		// A controller of its own lets the test drive pause and resume; main is reassigned so
		// item() looks in this activity.
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		button(main = c.get(), "fb" + System.nanoTime());
		c.pause();
		assertFalse(item(main, "1001").isShown());
		long t1 = EfunDatabase.getSimpleLong(main, "platform.db", "TOTAL_TIME");
		Thread.sleep(400); // paused clearly longer than shown below
		// Timestamps bracket resume and pause. If resume runs 1000–1005 ms and pause 1105–1110 ms,
		// grown must lie in 100..110, so counting the 400 ms pause would break the upper bound.
		long beforeResume = System.currentTimeMillis();
		c.resume();
		long afterResume = System.currentTimeMillis();
		assertTrue(item(main, "1001").isShown());
		Thread.sleep(100);
		long beforePause = System.currentTimeMillis();
		c.pause();
		long afterPause = System.currentTimeMillis();
		long grown = EfunDatabase.getSimpleLong(main, "platform.db", "TOTAL_TIME") - t1;
		// counted: the time shown, measured inside and around resume..pause; the paused time before it is not
		assertTrue(grown + "ms", grown >= beforePause - afterResume && grown <= afterPause - beforeResume);
		// The activity is resumed before logout, so removal is checked from the shown state.
		c.resume();
		main.logout();
		until(() -> true);
		assertNull(item(main, "1001"));
	}

	@Test // no button while the server's float check is closed
	public void closedCheckNoButton() throws Exception {
		PlatformRoutes.floatOpen = false;
		try {
			button(game(), "fc" + System.nanoTime());
		} finally {
			PlatformRoutes.floatOpen = true;
		}
		assertNull(item(main, "1001"));
	}
}
