/*
 * Sends two push broadcasts to the app and checks that the receiver posts one notification per
 * message, rather than replacing the first. push builds an intent with the RECEIVE action, the
 * app's package as its category, and title, sender and message extras. It then idles the main
 * looper so the receiver has run before the notification manager is read. Each notification's
 * custom view is inflated so that its time, sender and message fields can be read back.
 */
package com.rentevo.projectn.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A push message posts its own notification. */
@RunWith(RobolectricTestRunner.class)
public class C2dmBroadcastReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private void push(String sender, String message) {
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
				.putExtra("title", "News").putExtra("sender", sender).putExtra("message", message));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void eachMessagePostsItsOwnNotification() {
		ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		push("Guild", "Raid at nine");
		push("Shop", "New armour");
		List<Notification> posted = notifications.getAllNotifications();
		assertEquals(2, posted.size());
		Set<String> messages = new HashSet<String>();
		for (Notification notification : posted) {
			assertEquals("News", notification.tickerText.toString());
			View view = notification.contentView.apply(app, new FrameLayout(app));
			// The time must be a 24-hour hours:minutes value from 00:00 to 23:59; a value such as
			// 9:05, without the leading zero, would fail.
			assertTrue(text(view, R.id.noti_time).matches("([01][0-9]|2[0-3]):[0-5][0-9]"));
			messages.add(text(view, R.id.noti_sender) + ": " + text(view, R.id.noti_message));
		}
		// Compared as a set because the test does not assert the order of the posted
		// notifications.
		assertEquals(Set.of("Guild: Raid at nine", "Shop: New armour"), messages);
	}
}
