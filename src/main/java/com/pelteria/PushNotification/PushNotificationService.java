/*
 * Receives Firebase Cloud Messaging messages and turns each one into a status-bar notification
 * that opens the main dashboard. onMessageReceived wakes the screen briefly and uses the incoming
 * notification's title as the body text. It builds a PendingIntent whose back stack comes from the
 * splash screen's declared parent chain, then posts an ongoing, non-clearable notification under
 * one fixed id. readJSon parses a JSON payload into the message text and sender id fields.
 */
package com.pelteria.PushNotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.SplashScreenActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationService extends FirebaseMessagingService {

    public static String userID;
    public static int messageCount;
    public static String flag;
    static final String GROUP_NOTIFICATIONS = "group_notifications";
    private Intent resultScreenIntent;
    private String fromUser_id;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;
    /**
     * Fixed id, so each post replaces the notification already shown under it and only the latest
     * message stays visible.
     */
    private int NOTIFICATION_ID = 1;
    private String notificationTitle = "Car Care";
    private String msgContentText;
    private String msgContentTitle, finalmessage = "";
    private PowerManager.WakeLock screenOn;

    @Override
    public void onMessageReceived(final RemoteMessage message) {
        try {
            messageCount = 0;
            final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // SCREEN_BRIGHT_WAKE_LOCK combined with ACQUIRE_CAUSES_WAKEUP turns the screen on at
            // acquire time; the 10000 ms argument is a timeout after which the lock would release
            // itself.
            screenOn = pm.newWakeLock((PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "example");
            screenOn.acquire(10000);
            screenOn.release();
            if (message == null)
                return;

            // The title, not the body, becomes the content text; appending an empty string turns a
            // null title into the text "null".
            String messageBody = message.getNotification().getTitle() + "";
            mBuilder = new NotificationCompat.Builder(this);
            mBuilder.setTicker(notificationTitle);
            mBuilder.setSmallIcon(R.drawable.starckel);
            if (messageCount > 1) {
                mBuilder.setContentTitle(messageCount + "  new messages");
            } else {
                mBuilder.setContentTitle(notificationTitle);
            }
            mBuilder.setContentText(messageBody);
            mBuilder.setAutoCancel(true);
            // Math.round on a long returns a long, and the cast keeps only its low 32 bits for use
            // as the PendingIntent request code.
            final int requestID = (int) Math.round(System.currentTimeMillis());

            resultScreenIntent = new Intent(getApplicationContext(), MainDashBoard.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            // Adds the parent activities declared for the splash screen in the manifest ahead of
            // the dashboard intent, so Back from the dashboard walks through them.
            stackBuilder.addParentStack(SplashScreenActivity.class);
            stackBuilder.addNextIntent(resultScreenIntent);
            final PendingIntent pendingIntent = stackBuilder
                    .getPendingIntent(requestID, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pendingIntent);
            mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification.Builder.build() exists from API 16, so above 15 the framework builder
            // is used; older devices go through the compat builder's getNotification.
            if (Build.VERSION.SDK_INT > 15) {
                final Notification.Builder builder = new Notification.Builder(this);
                final Notification notification = builder.setAutoCancel(true).setContentIntent(pendingIntent).setContentText(messageBody)
                        .setContentTitle(notificationTitle).setOngoing(true)
                        .setSmallIcon(R.drawable.starckel)
                        .setWhen(System.currentTimeMillis()).build();
                // With setOngoing, these flags stop the user from swiping or clearing the
                // notification; auto-cancel still removes it when it is tapped.
                notification.flags |= Notification.FLAG_ONGOING_EVENT;
                notification.flags |= Notification.FLAG_NO_CLEAR;
                mNotificationManager.notify(NOTIFICATION_ID, notification);
            } else {
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
                final Notification notification = builder.setAutoCancel(true).setContentIntent(pendingIntent).setContentText(messageBody)
                        .setContentTitle(notificationTitle).setOngoing(true)
                        .setSmallIcon(R.drawable.starckel)
                        .setWhen(System.currentTimeMillis()).getNotification();
                notification.flags |= Notification.FLAG_ONGOING_EVENT;
                notification.flags |= Notification.FLAG_NO_CLEAR;
                mNotificationManager.notify(NOTIFICATION_ID, notification);
            }
        } catch (Exception e) {
            // Any failure while building or posting is only logged, so that message produces no
            // notification.
            e.printStackTrace();
        }
    }

    /**
     * Expects a JSON object with string fields "message" and "from_user_id"; getString throws when
     * a field is absent, which is caught and logged, so if only "message" is present finalmessage
     * changes but fromUser_id keeps its old value.
     */
    private void readJSon(String data) {
        try {
            JSONObject jObj = new JSONObject(data);
            finalmessage = jObj.getString("message");
            fromUser_id = jObj.getString("from_user_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
