/*
 * Stand-in for the publisher's push server: popell_push.shtml (ScheduleService through NotificationAction,
 * form: gameCode, mac, plateForm, token, deviceType, installTime, lastLoginTime, moreParams).
 * It keeps one message per game code (setMessage) and answers
 *   {"code":"1000","title","content","message"(ticker)} for a game code with a message,
 *   {"code":"1001","message":"no message"} otherwise.
 */
package com.talnora.stub.server;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PushRoutes {

	/** gameCode -> {title, content} */
	private static final Map<String, String[]> messages = new HashMap<String, String[]>();

	/** Sets the message the server pushes to a game (title null: none). */
	public static synchronized void setMessage(String gameCode, String title, String content) {
		if (title == null) {
			messages.remove(gameCode);
		} else {
			messages.put(gameCode, new String[] { title, content });
		}
	}

	static void register() {
		StubServer.route("popell_push.shtml", new StubServer.Route() {
			@Override
			public String answer(Map<String, String> form) throws Exception {
				String[] m;
				synchronized (PushRoutes.class) {
					m = messages.get(form.get("gameCode"));
				}
				if (m == null) {
					return new JSONObject().put("code", "1001").put("message", "no message").toString();
				}
				return new JSONObject().put("code", "1000").put("title", m[0]).put("content", m[1]).put("message", m[0])
						.toString();
			}
		});
	}
}
