/*
 * Stand-in for the Facebook Android SDK 3.x (com.facebook.Request): Graph API calls, done locally.
 * A post needs an opened session; it is kept in posts (a photo's file is read into bytes; an unreadable
 * or empty one is an error). executeAsync works off the main thread and answers on it.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.facebook.model.GraphUser;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Request {

	/** Every post made, oldest first: "path", "user", "id" and the posted fields (a file as bytes). */
	public static final List<Bundle> posts = Collections.synchronizedList(new ArrayList<Bundle>());

	private final Session session;
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod method;
	private final Callback callback;
	private GraphUserCallback userCallback;

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public interface Callback {
		void onCompleted(Response response);
	}

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters == null ? new Bundle() : parameters;
		this.method = httpMethod == null ? HttpMethod.GET : httpMethod;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		Request request = new Request(session, "me", null, HttpMethod.GET, null);
		request.userCallback = callback;
		return request;
	}

	/**
	 * Unlike the SDK, returns no RequestAsyncTask and never reaches the graph; a GET reports only
	 * the session's user id.
	 */
	public void executeAsync() {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				FacebookException error = null;
				try {
					if (method == HttpMethod.POST) {
						post(session, graphPath, parameters);
					} else if (session == null || !session.isOpened()) {
						throw new FacebookException("session not open");
					}
				} catch (Exception e) {
					error = e instanceof FacebookException ? (FacebookException) e : new FacebookException(e.toString());
				}
				final Response response = new Response(error);
				final String id = error == null ? session.getUserId() : null;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (callback != null) {
							callback.onCompleted(response);
						}
						if (userCallback != null) {
							userCallback.onCompleted(id == null ? null : new GraphUser() {
								@Override
								public String getId() {
									return id;
								}
							}, response);
						}
					}
				});
			}
		}).start();
	}

	/** Keeps a post of the signed-in user and returns its id. */
	public static String post(Session session, String path, Bundle params) throws Exception {
		if (session == null || !session.isOpened()) {
			throw new FacebookException("session not open");
		}
		Bundle post = new Bundle();
		for (String key : params.keySet()) {
			Object value = params.get(key);
			if (value instanceof ParcelFileDescriptor) {
				FileInputStream in = new FileInputStream(((ParcelFileDescriptor) value).getFileDescriptor());
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
				if (out.size() == 0) {
					throw new FacebookException("empty file: " + key);
				}
				post.putByteArray(key, out.toByteArray());
			} else {
				post.putString(key, String.valueOf(value));
			}
		}
		String id = session.getUserId() + "_" + (posts.size() + 1);
		post.putString("path", path);
		post.putString("user", session.getUserId());
		post.putString("id", id);
		posts.add(post);
		return id;
	}
}
