package com.talnora.android.ddx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import com.talnora.os.ui.PageContainer;
import com.talnora.os.ui.view.logo.NormalLogoView;
import com.talnora.stub.server.StubServer;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (not part of the test run): the stand-in server, MainActivity launched, and the public
 * method named by -Dmethod called with -Darg the way the game calls it; prints what the game and the server get.
 * For any method but login the game logs in first: a guest login on the login screen, as a player clicks it.
 * mvn -q test -Dtest=GameStart -Dmethod=login
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	private int seen;
	private Intent started;

	@Test
	public void start() throws Exception {
		StubServer.start(StubServer.PORT);
		String method = System.getProperty("method", "login");
		String arg = System.getProperty("arg");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		if (!method.equals("login")) {
			Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "start-device"); // a device has one; Robolectric none
			activity.login();
			// One looper pass lets login() start the login screen; run() keeps that intent in
			// started.
			run(1);
			// Robolectric only records started activities, so the login screen is built here from
			// the recorded intent.
			PageContainer pc = Robolectric.buildActivity(PageContainer.class, started).setup().get();
			ViewGroup logo = (ViewGroup) pc.getCurrentStackFragment().getChildFragmentManager().findFragmentByTag("LOGO").getView();
			((NormalLogoView) logo.getChildAt(0)).getMacButton().performClick();
			// At most 80 passes, about 8 s; it stops once UnityPlayer has any message.
			for (int i = 0; i < 80 && UnityPlayer.messages.isEmpty(); i++) { // loginSuccess
				run(1);
			}
		}
		if (arg == null) {
			// getMethod throws NoSuchMethodException when no public method matches the name and
			// the argument count.
			MainActivity.class.getMethod(method).invoke(activity);
		} else {
			MainActivity.class.getMethod(method, String.class).invoke(activity, arg);
		}
		// About 3 s for the call's requests and the activities it starts to print.
		run(30);
	}

	/** Runs the main looper that many times 100 ms apart, printing each activity started and each request the server got. */
	private void run(int times) throws Exception {
		for (int i = 0; i < times; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next;
			// Drains every activity started since the last pass; started keeps the last one.
			while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				System.out.println("started activity " + next.getComponent().getClassName());
				started = next;
			}
			// seen indexes StubServer.received, so each request prints only once.
			while (seen < StubServer.received.size()) {
				System.out.println("server got " + StubServer.received.get(seen++));
			}
			Thread.sleep(100);
		}
	}
}
