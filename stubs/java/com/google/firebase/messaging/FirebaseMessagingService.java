// Stand-in for Firebase Messaging's service (push service, not rebuilt): onMessageReceived(message)
// is called for a received message, onNewToken(token) for a new registration token.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /**
     * Nothing in this stub calls these methods, whereas Firebase calls them when a push arrives.
     */
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
