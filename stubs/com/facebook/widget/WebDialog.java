/*
 * Stand-in for the Facebook Android SDK 3.x (com.facebook.widget.WebDialog): the feed and requests dialogs.
 * show() stands for the user sending it: with an opened session the post is kept (Request.posts) and the
 * listener gets its id ("post_id" / "request"); otherwise it gets an error.
 */
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.Request;

public class WebDialog {

	private final Builder builder;

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	WebDialog(Builder builder) {
		this.builder = builder;
	}

	/**
	 * Unlike the SDK, no web view appears; completion is posted to the main looper, so the
	 * listener runs only after show() has returned.
	 */
	public void show() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Bundle values = null;
				FacebookException error = null;
				try {
					values = new Bundle();
					values.putString(builder.key, Request.post(builder.session, builder.action, builder.params));
				} catch (Exception e) {
					values = null;
					error = e instanceof FacebookException ? (FacebookException) e : new FacebookException(e.toString());
				}
				if (builder.listener != null) {
					builder.listener.onComplete(values, error);
				}
			}
		});
	}

	public static class Builder {
		final Session session;
		final String action;
		final String key;
		final Bundle params;
		OnCompleteListener listener;

		Builder(Session session, String action, String key, Bundle params) {
			this.session = session;
			this.action = action;
			this.key = key;
			this.params = params == null ? new Bundle() : params;
		}

		public Builder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(this);
		}
	}

	public static class RequestsDialogBuilder extends Builder {
		/**
		 * The context is ignored here, whereas the SDK uses it to display the dialog.
		 */
		public RequestsDialogBuilder(Context context, Session session, Bundle params) {
			super(session, "apprequests", "request", params);
		}
	}

	public static class FeedDialogBuilder extends Builder {
		public FeedDialogBuilder(Context context, Session session) {
			super(session, "feed", "post_id", null);
		}

		public FeedDialogBuilder setLink(String link) {
			return set("link", link);
		}

		public FeedDialogBuilder setPicture(String picture) {
			return set("picture", picture);
		}

		public FeedDialogBuilder setName(String name) {
			return set("name", name);
		}

		public FeedDialogBuilder setCaption(String caption) {
			return set("caption", caption);
		}

		public FeedDialogBuilder setDescription(String description) {
			return set("description", description);
		}

		private FeedDialogBuilder set(String key, String value) {
			params.putString(key, value);
			return this;
		}
	}
}
