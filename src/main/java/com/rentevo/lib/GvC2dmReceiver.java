package com.rentevo.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the C2DM push messages and hands each one to onNotification. A receiver is made anew for
 * each broadcast, so notifyCount, the count of notifications posted so far, is kept statically.
 */
public abstract class GvC2dmReceiver extends BroadcastReceiver {
	public static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	protected static int notifyCount = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (RECEIVE.equals(intent.getAction())) {
			onNotification(context, intent);
		}
	}

	public abstract void onNotification(Context context, Intent intent);
}
