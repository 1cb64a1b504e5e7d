/*
 * Stand-in for Google Play services' PlusClient (Google+ sign-in). It signs in the person a test sets
 * with setPerson(id); with none set, connect() fails and getCurrentPerson() is null.
 */
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.plus.model.people.Person;

public class PlusClient {

	private static String personId;
	private Person current;

	/** Test setter: the Google account that signs in (null: none). */
	public static void setPerson(String id) {
		personId = id;
	}

	public PlusClient(Context context) {
	}

	/** Signs in; false when no person is set. */
	public boolean connect() {
		final String id = personId;
		current = id == null ? null : new Person() {
			@Override
			public String getId() {
				return id;
			}
		};
		return current != null;
	}

	public boolean isConnected() {
		return current != null;
	}

	public Person getCurrentPerson() {
		return current;
	}
}
