/*
 * Static helpers: debug logging under one tag, which setDebugLogEnable can switch off, and opening
 * a URL through a view intent.
 */
package com.rentevo.lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class GvUtils {
	private static final String TAG = "Rentevo";
	/**
	 * On by default, so log writes until it is turned off.
	 */
	private static boolean debugLogEnable = true;

	public static void setDebugLogEnable(boolean enable) {
		debugLogEnable = enable;
	}

	public static void log(String msg) {
		if (debugLogEnable) {
			Log.d(TAG, msg);
		}
	}

	/** Opens the page in the browser. */
	public static void openUrl(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
