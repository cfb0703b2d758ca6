// Stand-in for Firebase Messaging's remote message (push service, not rebuilt): getNotification()
// is its notification part, with a title and a body.
package com.google.firebase.messaging;

public class RemoteMessage {

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    private final Notification notification;

    public RemoteMessage(String title, String body) {
        notification = new Notification(title, body);
    }

    public Notification getNotification() {
        // This is never null, whereas Firebase gives null for data-only messages.
        return notification;
    }
}
