package com.google.android.vending.licensing;

/**
 * Stand-in for the store's licence service, which can't be had here: it refuses every check, on
 * the caller's thread.
 */
public class LicenseChecker {
	public interface Callback {
		void allow();

		void dontAllow();
	}

	public static void checkAccess(Callback callback) {
		callback.dontAllow();
	}
}
