/*
 * Stand-in for the Facebook Android SDK 3.x (com.facebook.Session): Facebook sign-in.
 * It signs in the user a test sets with setUser(id); with none set, the login fails.
 * openForRead/requestNewPublishPermissions stand in for the SDK's login screen: on the main looper the
 * activity gets onActivityResult(DEFAULT_AUTHORIZE_ACTIVITY_CODE, RESULT_OK or RESULT_CANCELED) as from
 * that screen, and the session opens (with the permissions asked) or fails, telling its callbacks.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class Session {

	public static final int DEFAULT_AUTHORIZE_ACTIVITY_CODE = 0xface;

	private static String userId;
	private static Session active;

	private SessionState state = SessionState.CREATED;
	private String user;
	/** New for each session, as a real access token is. */
	private final String token = "fbtoken_" + UUID.randomUUID();
	private List<String> pending;
	private final List<String> permissions = new ArrayList<String>();
	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class OpenRequest {
		final Activity activity;
		StatusCallback callback;

		public OpenRequest(Activity activity) {
			this.activity = activity;
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}

	public static class NewPermissionsRequest {
		final Activity activity;
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.activity = activity;
			this.permissions = permissions;
		}
	}

	/** Test setter: the Facebook user who signs in (null: none, logins fail). */
	public static void setUser(String id) {
		userId = id;
	}

	public Session(Context context) {
	}

	public static Session getActiveSession() {
		return active;
	}

	public static void setActiveSession(Session session) {
		active = session;
	}

	/** No token cache here: nothing to restore. */
	public static Session restoreSession(Context context, Object cache, StatusCallback callback, Bundle bundle) {
		return null;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		if (!allowLoginUI) {
			return null;
		}
		Session session = new Session(activity);
		setActiveSession(session);
		session.openForRead(new OpenRequest(activity).setCallback(callback));
		return session;
	}

	public SessionState getState() {
		return state;
	}

	public boolean isOpened() {
		return state.isOpened();
	}

	public boolean isClosed() {
		return state.isClosed();
	}

	/** The signed-in user's id, or null. */
	public String getUserId() {
		return isOpened() ? user : null;
	}

	public String getAccessToken() {
		return isOpened() ? token : null;
	}

	public List<String> getPermissions() {
		return Collections.unmodifiableList(new ArrayList<String>(permissions));
	}

	public void addCallback(StatusCallback callback) {
		if (callback != null && !callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	public void openForRead(OpenRequest request) {
		addCallback(request.callback);
		state = SessionState.OPENING;
		login(request.activity, Collections.singletonList("public_profile"));
	}

	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		login(request.activity, request.permissions);
	}

	private void login(final Activity activity, List<String> asked) {
		pending = asked;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!activity.isFinishing()) {
					try {
						Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
						m.setAccessible(true);
						m.invoke(activity, DEFAULT_AUTHORIZE_ACTIVITY_CODE,
								userId != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
					} catch (Exception e) {
						throw new FacebookException(e.toString());
					}
				}
				// the activity did not hand the result on
				onActivityResult(activity, DEFAULT_AUTHORIZE_ACTIVITY_CODE, 0, null);
			}
		});
	}

	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (requestCode != DEFAULT_AUTHORIZE_ACTIVITY_CODE || pending == null) {
			return false;
		}
		List<String> asked = pending;
		pending = null;
		if (userId == null) {
			change(isOpened() ? state : SessionState.CLOSED_LOGIN_FAILED, new FacebookException("no Facebook user signed in"));
		} else {
			user = userId;
			permissions.addAll(asked);
			change(isOpened() ? SessionState.OPENED_TOKEN_UPDATED : SessionState.OPENED, null);
		}
		return true;
	}

	public void closeAndClearTokenInformation() {
		permissions.clear();
		change(SessionState.CLOSED, null);
	}

	private void change(SessionState newState, Exception exception) {
		state = newState;
		for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
			callback.call(this, state, exception);
		}
	}
}
