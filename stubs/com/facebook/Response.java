/* Stand-in for the Facebook Android SDK 3.x (com.facebook.Response): the answer of a Request; error is null on success. */
package com.facebook;

/**
 * Carries only the error, unlike the SDK's Response, which also holds the graph object.
 */
public class Response {

	private final FacebookException error;

	Response(FacebookException error) {
		this.error = error;
	}

	public FacebookException getError() {
		return error;
	}
}
