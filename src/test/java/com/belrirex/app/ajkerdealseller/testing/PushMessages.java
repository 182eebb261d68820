package com.belrirex.app.ajkerdealseller.testing;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrirex.app.ajkerdealseller.fcm.FCMService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push message as FCM delivers it (a data bundle) handed to the app's FCMService, and the
 * notification it posts.
 */
public final class PushMessages {

    private PushMessages() {
    }

    /** FCMService.onMessageReceived with a data message of these keys. */
    public static void receive(Map<String, String> data) {
        receive(Robolectric.buildService(FCMService.class).create().get(), data);
    }

    /** The same, to a service already running, as FCM hands it one message after another. */
    public static void receive(FCMService service, Map<String, String> data) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/everyone");
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        service.onMessageReceived(new RemoteMessage(bundle));
    }

    /** The notification posted under this id, once it is there (image loads finish first). */
    public static Notification posted(StandInBackend backend, int id) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        backend.idleUntil(() -> shadowOf(manager).getNotification(id) != null);
        Notification notification = shadowOf(manager).getNotification(id);
        assertNotNull("notification " + id, notification);
        return notification;
    }

    /** The intent a tap on the notification sends. */
    public static Intent tapped(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
