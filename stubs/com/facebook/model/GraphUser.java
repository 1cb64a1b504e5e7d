/* Stand-in for the Facebook Android SDK 3.x (com.facebook.model.GraphUser). */
package com.facebook.model;

/**
 * Only the id; the SDK's GraphUser also gives the name and other profile fields.
 */
public interface GraphUser {
	String getId();
}
