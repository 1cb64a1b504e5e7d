/*
 * Runs an Action on a new thread and posts its result back to the main looper, where the
 * listener's actionFinish receives both the action and the string.
 */
package com.talnora.push.notification.executor;

import android.os.Handler;
import android.os.Looper;

import com.talnora.push.notification.action.Action;
import com.talnora.push.notification.listener.ActionListener;

public class ActionExecutor {

	/** 后台线程执行 action，结果在主线程交给 listener */
	public static void asyncExecute(final Action action, final ActionListener listener) {
		// The handler is bound to the main looper, so asyncExecute may be called from any thread
		// and the callback still lands on the main thread.
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String result = action.execute();
				main.post(new Runnable() {
					@Override
					public void run() {
						listener.actionFinish(action, result);
					}
				});
			}
		}).start();
	}
}
