/*
 * Activity with no layout that opens the active Facebook session and, once it is open, requests
 * the current user. It then finishes with result code 1002 and the user id in the "data" extra. An
 * error or a closed session finishes it without setting a result.
 */
package com.talnora.os.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

/**
 * Facebook 登录：成功时返回 1002，"data" 为 Facebook 用户 id
 */
public class FacebookActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Session.openActiveSession(this, true, new Session.StatusCallback() {
			@Override
			public void call(Session session, SessionState state, Exception exception) {
				// The status callback can fire more than once; any state that is neither open,
				// closed nor failed just waits for the next call.
				if (session.isOpened()) {
					Request.newMeRequest(session, new Request.GraphUserCallback() {
						@Override
						public void onCompleted(GraphUser user, Response response) {
							// A null user finishes without setResult, so the caller gets the
							// default canceled result.
							if (user != null) {
								setResult(1002, new Intent().putExtra("data", user.getId()));
							}
							finish();
						}
					}).executeAsync();
				} else if (exception != null || session.isClosed()) {
					finish();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Session session = Session.getActiveSession();
		if (session != null) {
			// Forwards the login dialog's result to the session so that its status callback can
			// fire.
			session.onActivityResult(this, requestCode, resultCode, data);
		}
	}
}
