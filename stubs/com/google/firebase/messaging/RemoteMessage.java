// Stand-in for Firebase's push message: the notification text, or else data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    public static final String NOTIFICATION_BODY = "notification_body";

    private final Map<String, String> data = new HashMap<>();
    private final Bundle extras;

    RemoteMessage(Bundle extras) {
        this.extras = extras;
        for (String key : extras.keySet()) {
            data.put(key, extras.getString(key));
        }
        data.remove(NOTIFICATION_BODY);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        // Only a body here; the real notification also has a title, icon and sound.
        return extras.containsKey(NOTIFICATION_BODY) ? new Notification() : null;
    }

    public class Notification {

        public String getBody() {
            return extras.getString(NOTIFICATION_BODY);
        }
    }
}
