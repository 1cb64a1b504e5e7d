/*
 * Opens a Facebook session. Once it reaches OPENED, a "me" request fetches the Graph user, and
 * that user's id is handed to FaceBookThirdLoginUtils for the platform login. An error or a null
 * user ends the activity.
 */
package com.talnora.enmulti.game.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.talnora.enmulti.game.utils.FaceBookThirdLoginUtils;

/**
 * 平台内 Facebook 登录：登录 Facebook 后以其用户 id 登录平台，成功时返回 1002（"data" uid，"uname"）
 */
public class FacebookActivity extends Activity {

	private Session.StatusCallback mCallback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			if (exception != null) {
				// A session error finishes the activity without setting a result here.
				finish();
			} else if (state == SessionState.OPENED) {
				Request.newMeRequest(session, new Request.GraphUserCallback() {
					@Override
					public void onCompleted(GraphUser user, Response response) {
						if (user == null) {
							finish();
						} else {
							// The remaining arguments are fixed values; the platform login and any
							// result for the caller are handled inside FaceBookThirdLoginUtils.
							FaceBookThirdLoginUtils.efunThirdLogin(FacebookActivity.this, user.getId(), "", "", "android", "fb", false);
						}
					}
				}).executeAsync();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing true lets the SDK show its login UI; mCallback then runs on each session state
		// change.
		Session.openActiveSession(this, true, mCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the login UI's result back to the active session, which lets the session move on
		// to OPENED and trigger mCallback.
		Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	}
}
