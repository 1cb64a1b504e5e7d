package com.talnora.android.ddx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.talnora.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (not part of the test run): the stand-in server, MainActivity launched, and the public
 * method named by -Dmethod called with -Darg the way the game calls it; prints what the game and the server get.
 * mvn -q test -Dtest=GameStart -Dmethod=login
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void start() throws Exception {
		StubServer.start(StubServer.PORT);
		String method = System.getProperty("method", "login");
		String arg = System.getProperty("arg");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		if (arg == null) {
			MainActivity.class.getMethod(method).invoke(activity);
		} else {
			MainActivity.class.getMethod(method, String.class).invoke(activity, arg);
		}
		int seen = 0;
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next;
			while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				System.out.println("started activity " + next.getComponent().getClassName());
			}
			while (seen < StubServer.received.size()) {
				System.out.println("server got " + StubServer.received.get(seen++));
			}
			Thread.sleep(100);
		}
	}
}
