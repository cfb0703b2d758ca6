/*
 * Turns incoming push messages into system notifications and saves refreshed push tokens in
 * preferences under the "FCM" key. onMessageReceived copies the message's notification title and
 * body onto a builder for channel "1". It then registers that channel on Android 8.0 and later,
 * and posts the notification.
 */
package com.garterix.ucpubg.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.spin.core.ads.PreferenceHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garterix.ucpubg.gameboy_x.R;

public class MyReceiver extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1");
        builder.setContentTitle(remoteMessage.getNotification().getTitle());
        builder.setContentText(remoteMessage.getNotification().getBody());
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setStyle(new NotificationCompat.BigTextStyle());
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setAutoCancel(true);

        NotificationManager notificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating channel "1" again on every
        // message leaves an existing channel's settings in place, and the builder's channel id
        // matches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel("1", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Because the notification id is fixed at 0, each new message replaces the one still
        // showing instead of adding another.
        notificationManager.notify(0, builder.build());

    }

    // Keeps the new push token; the withdraw request sends it
    @Override
    public void onNewToken(String token) {
        PreferenceHelper.put("FCM", token, this);
    }
}
