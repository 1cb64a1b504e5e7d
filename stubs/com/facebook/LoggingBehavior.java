/* Stand-in for the Facebook Android SDK 3.x (com.facebook.LoggingBehavior). */
package com.facebook;

/**
 * Only two of the SDK's behaviours; the SDK defines more, such as INCLUDE_RAW_RESPONSES.
 */
public enum LoggingBehavior {
	REQUESTS, INCLUDE_ACCESS_TOKENS
}
