/*
 * Tests local and server push notifications under Robolectric. Local items are scheduled through
 * the game's push method and posted by PushService when runTask finds them due. Server pushes come
 * from ScheduleService, started by MainActivity, which asks the stub server and posts its title
 * and text. Helpers find the started service intent and list each posted notification as
 * "title/text".
 */
package com.talnora.android.ddx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.talnora.pushnotification.ScheduleService;
import com.talnora.stub.server.PushRoutes;
import com.talnora.stub.server.StubServer;
import com.talnora.test.JobBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends JobBase {

	/**
	 * Returns each posted notification as "title/text" from the service's notification manager, in
	 * the order the shadow reports them.
	 */
	private List<String> posted(Service s) {
		List<String> titles = new ArrayList<String>();
		for (Notification n : shadowOf((NotificationManager) s.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
			titles.add(n.extras.getString(Notification.EXTRA_TITLE) + "/" + n.extras.getString(Notification.EXTRA_TEXT));
		}
		return titles;
	}

	/** The next service started of that class; others started before it (MainActivity starts ScheduleService) are passed over. */
	private Intent started(Class<?> type) {
		Intent started;
		do {
			started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			assertNotNull("no " + type.getSimpleName() + " started", started);
		} while (!started.getComponent().getClassName().equals(type.getName()));
		return started;
	}

	/**
	 * Builds PushService from its real start intent, delivers that intent, then runs one
	 * scheduling pass.
	 */
	private PushService pushService() throws Exception {
		Intent started = started(PushService.class);
		PushService ps = Robolectric.buildService(PushService.class, started).create().get();
		ps.onStartCommand(started, 0, 1);
		ps.runTask();
		return ps;
	}

	/** Push rules: a daily time already past today waits for tomorrow; a one-time item in the past is dropped. */
	@Test
	public void pastItemsAreNotPosted() throws Exception {
		// Five minutes ago, so the daily time (HHmmss) and the one-time moment (yyyyMMddHHmmss)
		// both lie in the past.
		Calendar past = Calendar.getInstance();
		past.add(Calendar.MINUTE, -5);
		game().push("[{\"id\":1,\"type\":\"1\",\"time\":\"" + new SimpleDateFormat("HHmmss").format(past.getTime())
				+ "\",\"title\":\"daily\",\"text\":\"d\"},{\"id\":2,\"type\":\"2\",\"time\":\""
				+ new SimpleDateFormat("yyyyMMddHHmmss").format(past.getTime()) + "\",\"title\":\"once\",\"text\":\"o\"}]");
		// Neither item may be posted on the first pass.
		assertEquals(0, posted(pushService()).size());
	}

	/** The game's push(json) schedules a daily, a weekly and a one-time item; PushService posts each when due. */
	@Test
	public void localPushPostsWhenDue() throws Exception {
		game();
		// Waits while the clock is after 23:59:55, so a time 3 seconds ahead stays on today's date
		// and the daily and weekly times compare as due today.
		while (new SimpleDateFormat("HHmmss").format(new java.util.Date()).compareTo("235955") > 0) {
			Thread.sleep(1000); // "due in 3 s" must not pass midnight
		}
		Calendar due = Calendar.getInstance();
		due.add(Calendar.SECOND, 3);
		String hms = new SimpleDateFormat("HHmmss").format(due.getTime());
		// Calendar counts Sunday as 1, while the days array uses Monday 1 through Sunday 7. Sunday
		// maps to 7 and other days to dow - 1; for example, Wednesday (4) becomes 3.
		int dow = due.get(Calendar.DAY_OF_WEEK);
		main.push("[{\"id\":1,\"type\":\"1\",\"time\":\"" + hms + "\",\"title\":\"daily\",\"text\":\"d\"},"
				+ "{\"id\":2,\"type\":\"1\",\"days\":[" + (dow == 1 ? 7 : dow - 1) + "],\"time\":\"" + hms + "\",\"title\":\"weekly\",\"text\":\"w\"},"
				+ "{\"id\":3,\"type\":\"2\",\"time\":\"" + new SimpleDateFormat("yyyyMMddHHmmss").format(due.getTime())
				+ "\",\"title\":\"once\",\"text\":\"o\"}]");
		PushService ps = pushService();
		// Three seconds before the due time nothing has been posted.
		assertEquals(0, posted(ps).size());
		// Sleeps until one second past the due time, so the next runTask finds all three items
		// due.
		Thread.sleep(due.getTimeInMillis() - System.currentTimeMillis() + 1000);
		ps.runTask();
		// All three items are posted, in the order daily, weekly, once.
		assertEquals("[daily/d, weekly/w, once/o]", posted(ps).toString());
		for (Notification n : shadowOf((NotificationManager) ps.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
			assertEquals("small icon: the launcher drawable", R.drawable.ic_launcher, n.getSmallIcon().getResId());
		}
	}

	/**
	 * Sets the stub's push message, starts the game, and runs ScheduleService from the intent
	 * MainActivity started. It then checks that the next request the server received is the push
	 * query for game "ddx".
	 */
	private ScheduleService serverPush(String title) throws Exception {
		PushRoutes.setMessage("ddx", title, "Come back");
		game();
		// The request count before the service runs, so the request checked below is the one this
		// service made.
		final int asked = StubServer.received.size();
		ScheduleService s = Robolectric.buildService(ScheduleService.class, started(ScheduleService.class)).create().startCommand(0, 1).get();
		assertTrue(await(new Check() {
			public boolean done() {
				return StubServer.received.size() > asked;
			}
		}));
		Map<String, String> asking = StubServer.received.get(asked);
		assertEquals("popell_push.shtml", asking.get("path"));
		assertEquals("ddx", asking.get("gameCode"));
		return s;
	}

	/** MainActivity's start starts ScheduleService; run from that intent, it asks the push server and posts its title and content. */
	@Test
	public void serverPushPosts() throws Exception {
		final ScheduleService s = serverPush("Hi");
		assertTrue(await(new Check() {
			public boolean done() {
				return posted(s).size() > 0;
			}
		}));
		assertEquals("[Hi/Come back]", posted(s).toString());
	}

	/** On another code from the push server nothing is posted. */
	@Test
	public void serverPushOtherCodePostsNothing() throws Exception {
		// A null title is given to the stub route; settle then lets the service finish before the
		// check that nothing was posted.
		ScheduleService s = serverPush(null);
		settle();
		assertEquals(0, posted(s).size());
	}
}
