/*
 * Keeps static listener lists; onLoginSuccess or onLoginError calls each auth listener in the
 * order it was added.
 */
package com.rentevo.nexus2.facebook;

import java.util.ArrayList;

/**
 * Tells the listeners how a Facebook sign-in ended.
 */
public class SessionEvents {
	/**
	 * Listeners are never removed, and a listener added twice is called twice; the lists last as
	 * long as the process.
	 */
	private static final ArrayList<AuthListener> authListeners = new ArrayList<AuthListener>();
	private static final ArrayList<LogoutListener> logoutListeners = new ArrayList<LogoutListener>();

	public static void addAuthListener(AuthListener listener) {
		authListeners.add(listener);
	}

	public static void addLogoutListener(LogoutListener listener) {
		logoutListeners.add(listener);
	}

	public static void onLoginSuccess() {
		for (AuthListener listener : authListeners) {
			listener.onAuthSucceed();
		}
	}

	public static void onLoginError(String error) {
		for (AuthListener listener : authListeners) {
			listener.onAuthFail(error);
		}
	}

	public interface AuthListener {
		void onAuthSucceed();

		void onAuthFail(String error);
	}

	public interface LogoutListener {
		void onLogoutBegin();

		void onLogoutFinish();
	}
}
