package com.talnora.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.talnora.android.ddx.MainActivity;
import com.talnora.stub.server.StubServer;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shared by the job tests: the stand-in server, the game's activity, and waiting for background work. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {

	/** Something to wait for. */
	public interface Check {
		boolean done() throws Exception;
	}

	protected MainActivity main;

	@Before
	public void startServer() throws Exception {
		// Starts the stub server before each test and empties the game's message log, so messages
		// from an earlier test can't satisfy sent() or awaitSent().
		StubServer.start(StubServer.PORT);
		UnityPlayer.messages.clear();
	}

	/** The game's activity, started as the game starts it. */
	protected MainActivity game() {
		// setup() takes the activity through create, start, resume and visible, as a launch would.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		return main;
	}

	/** Runs the main looper until the check holds, for 8 s at most; returns whether it held. */
	protected boolean await(Check check) throws Exception {
		// 400 rounds of a 20 ms sleep make the 8 s, plus the time spent idling.
		for (int i = 0; i < 400; i++) {
			// Tasks posted to the main looper, including callbacks posted from background threads,
			// run only here.
			shadowOf(Looper.getMainLooper()).idle();
			if (check.done()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/** Lets background work settle for a while (used where nothing must happen). */
	protected void settle() throws Exception {
		// The check never holds, so this always waits the full 8 s.
		await(new Check() {
			public boolean done() {
				return false;
			}
		});
	}

	/** The text of the last message the game got under that method, or null. */
	protected String sent(String method) {
		String text = null;
		// Iterates under the list's own lock, so code that locks it too can't change it midway.
		synchronized (UnityPlayer.messages) {
			for (String[] m : UnityPlayer.messages) {
				// Entry [1] is the method and [2] the text; a later match replaces an earlier one.
				if (m[1].equals(method)) {
					text = m[2];
				}
			}
		}
		return text;
	}

	/** Waits for the game to get that method; returns its text. */
	protected String awaitSent(final String method) throws Exception {
		// The result is ignored; on timeout sent() gives null.
		await(new Check() {
			public boolean done() {
				return sent(method) != null;
			}
		});
		return sent(method);
	}

	/** The next activity started anywhere, or null. */
	protected Intent nextStarted() {
		// Robolectric removes the intent from its queue, so each call gives the following one.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Takes the next started activity, checks its class and runs it. */
	protected <T extends Activity> T open(Class<T> type) {
		Intent intent = nextStarted();
		assertNotNull("no activity started", intent);
		// An intent without a component throws here instead of failing the assertion.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
