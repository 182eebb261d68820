package com.belrirex.app.ajkerdealseller.fcm;

import android.app.Notification;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.testing.PushMessages;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.ui.notification.NotificationFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();

    /**
     * A long-text push while the app is closed: the notification shows its title and text, and a
     * tap starts the app on the message, shown whole over the home screen.
     */
    @Test
    public void tappedLongTextPushOpensTheAppOnTheMessage() {
        SignedInSeller.store(RuntimeEnvironment.getApplication(), backend);
        Map<String, String> data = new HashMap<>();
        data.put("notificationType", "4");
        data.put("title", "ঈদ অফার");
        data.put("body", "নতুন ক্যাম্পেইন");
        data.put("bigText", "নতুন ক্যাম্পেইনে আজই আপনার ডিল যোগ করুন");
        PushMessages.receive(data);

        Notification notification = PushMessages.posted(backend, 2322);
        assertEquals("ঈদ অফার", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("নতুন ক্যাম্পেইনে আজই আপনার ডিল যোগ করুন",
                notification.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString());

        Intent tap = PushMessages.tapped(notification);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        backend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.containerHome) != null);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.containerHome);
        assertTrue(shown instanceof NotificationFragment);
        assertEquals("নোটিফিকেশন", activity.getSupportActionBar().getTitle());
        assertEquals("ঈদ অফার", ((TextView) activity.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("নতুন ক্যাম্পেইনে আজই আপনার ডিল যোগ করুন",
                ((TextView) activity.findViewById(R.id.notification_body)).getText().toString());
    }
}
