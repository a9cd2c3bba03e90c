/*
 * Turns an incoming push message into a status-bar notification, while onReceive defers entirely
 * to the superclass. onNotification reads the title, sender and message extras, lays them out with
 * the current time in a custom view, and posts the result with vibration, default sound and
 * auto-cancel.
 */
package com.rentevo.projectn.global;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.rentevo.lib.GvC2dmReceiver;

import java.util.Calendar;

public class C2dmBroadcastReceiver extends GvC2dmReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onNotification(Context context, Intent intent) {
        Bundle extra = intent.getExtras();
        String title_top = extra.getString("title");
        String title_left = extra.getString("sender");
        String title_right = extra.getString("message");
        // Tapping the notification starts an activity with this same incoming intent, extras
        // included.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
        Calendar cal = Calendar.getInstance();
        int mHour = cal.get(Calendar.HOUR_OF_DAY);
        int mMinute = cal.get(Calendar.MINUTE);
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
        remoteView.setImageViewResource(R.id.noti_icon, R.drawable.icon);
        remoteView.setTextViewText(R.id.noti_sender, title_left);
        // pad keeps two digits, so a time of 9:05 shows as "09:05".
        remoteView.setTextViewText(R.id.noti_time, pad(mHour) + ":" + pad(mMinute));
        remoteView.setTextViewText(R.id.noti_message, title_right);
        Notification notif = new Notification(R.drawable.icon, title_top, System.currentTimeMillis());
        notif.contentView = remoteView;
        notif.contentIntent = contentIntent;
        // The pattern alternates wait and vibrate durations in milliseconds: wait 100, vibrate
        // 250, wait 100, vibrate 500.
        long[] vibrate = {100, 250, 100, 500};
        notif.vibrate = vibrate;
        notif.defaults |= Notification.DEFAULT_SOUND;
        // Auto-cancel removes the notification once the user taps it.
        notif.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // each notification gets its own id so earlier ones are not replaced
        int notifyId = R.drawable.icon + notifyCount;
        notifyCount++;
        nm.notify(notifyId, notif);
    }

    /**
     * Numbers of 10 and up are returned unchanged, and smaller ones get a leading zero, so 7
     * becomes "07" and 23 stays "23".
     */
    private String pad(int c) {
        if (c >= 10) {
            return String.valueOf(c);
        }
        return "0" + String.valueOf(c);
    }
}
