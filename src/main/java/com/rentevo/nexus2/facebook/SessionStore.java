/*
 * Writes the Facebook access token, its expiry and a like-click flag into one private preferences
 * file, each call committing its own edit.
 */
package com.rentevo.nexus2.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.android.Facebook;

/**
 * Keeps the Facebook session, and that the like button was clicked, in the app's preferences.
 */
public class SessionStore {
	private static final String KEY = "facebook-session";
	private static final String TOKEN = "access_token";
	private static final String EXPIRES = "expires_in";
	private static final String LIKE_CLICK = "like_click";

	/**
	 * Returns the result of commit, which is true once the values are written to storage.
	 */
	public static boolean save(Facebook session, Context context) {
		return preferences(context).edit().putString(TOKEN, session.getAccessToken())
				.putLong(EXPIRES, session.getAccessExpires()).commit();
	}

	public static void clear(Context context) {
		// Removes only the session keys, so a saved like click survives a sign-out.
		preferences(context).edit().remove(TOKEN).remove(EXPIRES).commit();
	}

	public static void saveLikeClick(Context context) {
		preferences(context).edit().putBoolean(LIKE_CLICK, true).commit();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
	}
}
