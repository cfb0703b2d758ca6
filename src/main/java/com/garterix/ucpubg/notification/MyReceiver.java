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

/**
 * Builds and posts a notification for each incoming push message, on channel "1".
 */
public class MyReceiver extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "1");
        mBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
        mBuilder.setContentText(remoteMessage.getNotification().getBody());
        mBuilder.setPriority(0);
        mBuilder.setStyle(new NotificationCompat.BigTextStyle());
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        mBuilder.setSmallIcon(R.mipmap.app_icon);
        mBuilder.setAutoCancel(true);

        NotificationManager mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(
                    new NotificationChannel("1", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A fixed id of 0 means each new message replaces the one already shown.
        mNotificationManager.notify(0, mBuilder.build());

    }

    // Keeps the new push token; the withdraw request sends it
    @Override
    public void onNewToken(String token) {
        PreferenceHelper.put("FCM", token, this);
    }
}
