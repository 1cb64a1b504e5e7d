/*
 * Callback that ActionExecutor invokes on the main thread with the finished action and its result.
 */
package com.talnora.push.notification.listener;

import com.talnora.push.notification.action.Action;

public interface ActionListener {
	void actionFinish(Action action, String result);
}
