// Stand-in for Firebase Messaging's service (push service, not rebuilt): a(message) is called for
// a received message, onNewToken(token) for a new registration token.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import c.c.d.u.b_2;

public abstract class FirebaseMessagingService extends Service {

    public void a(b_2 message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
