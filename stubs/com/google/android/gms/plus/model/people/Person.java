/* Stand-in for Google Play services' Person (com.google.android.gms.plus.model.people.Person). */
package com.google.android.gms.plus.model.people;

/**
 * Only the id; Play services' Person also gives the display name, image and more.
 */
public interface Person {
	String getId();
}
