package com.garterix.ucpubg.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;

import b.i.e.h_2;
import b.i.e.i_2;

import c.c.d.u.b_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.garterix.ucpubg.gameboy_x.R;

/**
 * Builds and posts a notification for each incoming push message, on channel "1".
 */
public class MyReceiver extends FirebaseMessagingService {

    @Override
    public void a(b_2 remoteMessage) {
        i_2 mBuilder = new i_2(this, "1");
        mBuilder.b(remoteMessage.g().a);
        mBuilder.a(remoteMessage.g().b);
        mBuilder.l_2 = 0;
        mBuilder.a(new h_2());
        mBuilder.a(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        mBuilder.N.icon = R.mipmap.app_icon;
        mBuilder.a(true);

        NotificationManager mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id of 0 means each new message replaces the one already shown.
        mNotificationManager.notify(0, mBuilder.a());

    }
}
