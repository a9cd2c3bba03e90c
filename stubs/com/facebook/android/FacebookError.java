package com.facebook.android;

/** Stand-in for Facebook's sign-in (see Facebook): an error the service answers. */
public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
