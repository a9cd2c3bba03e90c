package com.facebook.android;

/** Stand-in for Facebook's sign-in (see Facebook): an error of the sign-in dialog. */
public class DialogError extends Throwable {
	public DialogError(String message) {
		super(message);
	}
}
