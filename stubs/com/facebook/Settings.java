/* Stand-in for the Facebook Android SDK 3.x (com.facebook.Settings): keeps the logging behaviours. */
package com.facebook;

import java.util.HashSet;
import java.util.Set;

public class Settings {

	private static final Set<LoggingBehavior> behaviors = new HashSet<LoggingBehavior>();

	/**
	 * Only stored; unlike the SDK, no log output follows.
	 */
	public static void addLoggingBehavior(LoggingBehavior behavior) {
		behaviors.add(behavior);
	}
}
