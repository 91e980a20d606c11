// Stands in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage: a push
// message read from the extras of the Intent that starts FirebaseMessagingService.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    /** String extras: the sender, the notification's title and body; a Bundle extra: the data pairs. */
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";
    public static final String EXTRA_DATA = "data";

    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    RemoteMessage(Intent intent) {
        from = intent.getStringExtra(EXTRA_FROM);
        Bundle pairs = intent.getBundleExtra(EXTRA_DATA);
        if (pairs != null) {
            for (String key : pairs.keySet()) {
                data.put(key, pairs.getString(key));
            }
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        String body = intent.getStringExtra(EXTRA_BODY);
        notification = title != null || body != null ? new Notification(title, body) : null;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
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
}
