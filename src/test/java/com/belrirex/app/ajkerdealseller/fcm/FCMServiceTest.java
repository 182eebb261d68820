/*
 * Checks that push data delivered through PushMessages becomes a notification posted under a fixed
 * id, and that tapping it makes MainActivity open the screen that matches its notificationType.
 * Before each test a seller is signed in and MainActivity is launched. receive builds the data map
 * and returns the posted notification, and tap replays a notification's saved intent into the
 * running activity. Other tests cover the stock-check buttons answering the backend, an answered
 * check leaving the tray, a cold start from a tapped message, a message the service keeps across
 * calls, and a launcher intent that carries the message as plain extras.
 */
package com.belrirex.app.ajkerdealseller.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.dashboard.FragmentDetailsOfDeals;
import com.belrirex.app.ajkerdealseller.dashboard.QuestionAnsMainFragment;
import com.belrirex.app.ajkerdealseller.dashboard.ReviewDetailsFragment;
import com.belrirex.app.ajkerdealseller.dashboard.WebViewFragment;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.PushMessages;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.ui.notification.NotificationFragment;
import com.google.gson.JsonObject;

import co.m.belrirex.chat.activity_class.HomeActivityChat;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Job 8: a push message becomes a notification; tapping it (or its button) makes MainActivity
 * open the screen of the message's type.
 */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();

    /**
     * Both are set in start() before each test. app is the running activity that tap delivers
     * intents into.
     */
    private Context context;
    private MainActivityDriver app;

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
        SignedInSeller.store(context, backend);
        app = MainActivityDriver.launch();
    }

    /**
     * Arguments are read in pairs: index i is a key and i + 1 its value. For example ("title",
     * "A", "body", "B") gives {title=A, body=B}. A repeated key keeps its last value, and an odd
     * count throws ArrayIndexOutOfBoundsException on the unpaired key. The result is whatever
     * PushMessages.posted finds under notificationId.
     */
    private Notification receive(int notificationId, String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        PushMessages.receive(data);
        return PushMessages.posted(backend, notificationId);
    }

    /** Taps the notification: a copy of its intent reaches the running MainActivity, as the system sends it. */
    private void tap(PendingIntent pendingIntent) {
        Intent intent = shadowOf(pendingIntent).getSavedIntent();
        // Only intents aimed at MainActivity are replayed. The chat message, whose intent targets
        // another activity, is therefore checked without tap.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // A separate Intent is passed, so whatever the activity does with it leaves the saved
        // intent untouched. The first notification's intent is tapped again near the end of
        // messagesOpenTheirScreens.
        app.controller.newIntent(new Intent(intent));
        // Waits for the activity to finish handling the intent before callers inspect
        // currentScreen or screenTexts.
        MainActivityDriver.settle();
    }

    @Test
    public void messagesOpenTheirScreens() {
        // Type 4 with a bigText must open NotificationFragment showing both the title and the long
        // text.
        Notification text = receive(2322, "notificationType", "4", "title", "ঈদ অফার",
                "body", "ছাড় চলছে", "bigText", "সব পণ্যে ২০% ছাড়, আজ রাত পর্যন্ত");
        assertEquals("ঈদ অফার", shadowOf(text).getContentTitle().toString());
        tap(text.contentIntent);
        assertTrue(app.currentScreen() instanceof NotificationFragment);
        assertTrue(app.screenTexts().contains("ঈদ অফার"));
        assertTrue(app.screenTexts().contains("সব পণ্যে ২০% ছাড়, আজ রাত পর্যন্ত"));

        // The value sent under "image" is the path returned by pictureFile. Type 5 must leave
        // notification_image visible.
        String picture = MainActivityDriver.pictureFile("offer.png");
        Notification image = receive(2323, "notificationType", "5", "title", "শীতের অফার", "body", "নতুন কালেকশন",
                "image", picture);
        assertEquals("শীতের অফার", shadowOf(image).getContentTitle().toString());
        tap(image.contentIntent);
        assertTrue(app.currentScreen() instanceof NotificationFragment);
        assertEquals(View.VISIBLE, app.currentScreen().getView().findViewById(R.id.notification_image).getVisibility());

        Notification textAndImage = receive(2324, "notificationType", "6", "title", "ফ্ল্যাশ সেল",
                "body", "আজ", "bigText", "দুপুর ২টা থেকে ফ্ল্যাশ সেল", "image", picture);
        tap(textAndImage.contentIntent);
        assertTrue(app.screenTexts().contains("দুপুর ২টা থেকে ফ্ল্যাশ সেল"));

        // This message has no notificationType key, yet its body must still appear on screen.
        Notification plain = receive(2325, "title", "নতুন নিয়ম", "body", "ডেলিভারি সময় বদলেছে");
        tap(plain.contentIntent);
        assertTrue(app.screenTexts().contains("ডেলিভারি সময় বদলেছে"));

        // Type 11 with a webLink opens WebViewFragment.
        Notification web = receive(2318, "notificationType", "11", "title", "নোটিশ", "body", "পড়ুন",
                "webLink", "https://seller-portal.example/notice/7");
        tap(web.contentIntent);
        assertTrue(app.currentScreen() instanceof WebViewFragment);

        Notification question = receive(2326, "notificationType", "7", "title", "নতুন প্রশ্ন", "body", "একজন ক্রেতা প্রশ্ন করেছেন");
        tap(question.contentIntent);
        assertTrue(app.currentScreen() instanceof QuestionAnsMainFragment);

        // An order message (type 2) carries couponId, status and dealId, and opens
        // FragmentDetailsOfDeals.
        Notification order = receive(2320, "notificationType", "2", "title", "নতুন অর্ডার", "couponId", "5001",
                "status", "0", "dealId", "101");
        tap(order.contentIntent);
        assertTrue(app.currentScreen() instanceof FragmentDetailsOfDeals);

        Notification review = receive(2321, "notificationType", "3", "title", "খারাপ রিভিউ", "couponId", "5001");
        tap(review.contentIntent);
        // Unlike the other types, the review screen is waited for with idleUntil, because it
        // appears only after backend work is processed.
        backend.idleUntil(() -> app.currentScreen() instanceof ReviewDetailsFragment);

        // the first message's notification, still shown under the later ones, opens its own message
        tap(text.contentIntent);
        // The older pending intent still carries its own extras, so it reopens the first message's
        // text rather than the latest one.
        assertTrue(app.currentScreen() instanceof NotificationFragment);
        assertTrue(app.screenTexts().contains("সব পণ্যে ২০% ছাড়, আজ রাত পর্যন্ত"));

        // Type 999 is checked only by the component its intent targets, since tap accepts
        // MainActivity intents alone.
        Notification chat = receive(1823, "notificationType", "999", "name", "করিম", "message", "পণ্যটি কি আছে?");
        assertEquals(HomeActivityChat.class.getName(),
                shadowOf(chat.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** A running service gets an image message, then a text one: the text one shows no picture. */
    @Test
    public void aMessageShowsNoPictureOfTheMessageBefore() {
        // A single service instance is built and created directly, so both messages pass through
        // the same object. The null-picture check then shows that no image carries over from the
        // first call.
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        PushMessages.receive(service, Map.of("notificationType", "5", "title", "শীতের অফার",
                "image", MainActivityDriver.pictureFile("offer.png")));
        PushMessages.posted(backend, 2323);
        PushMessages.receive(service, Map.of("title", "নতুন নিয়ম", "body", "ডেলিভারি সময় বদলেছে"));
        Notification plain = PushMessages.posted(backend, 2325);
        assertEquals("নতুন নিয়ম", shadowOf(plain).getContentTitle().toString());
        assertNull(plain.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void stockCheckButtonsAnswerTheBackend() {
        // Stock check, type 1, posted under id 2319. Its content intent answers "available" and a
        // second intent answers "no stock".
        Notification stock = receive(2319, "notificationType", "1", "title", "স্টক আছে কি?", "couponId", "5001",
                "dealId", "101", "size", "M", "phoneNumber", "01911000101");

        // "stock available" is the notification's own intent
        tap(stock.contentIntent);
        JsonObject order = backend.store().require("orders", "CouponId", 5001);
        // require returns the order's JsonObject. The wait re-reads StockVerified on that same
        // object, so the backend must update the stored row in place.
        backend.idleUntil(() -> order.get("StockVerified").getAsInt() == 1);
        assertEquals(1, backend.requests("POST", "/OrderAction/StockVerify").size());

        // "no stock" is the second button's intent
        PendingIntent noStock = PendingIntent.getActivity(context, 24, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_NO_CREATE);
        // With FLAG_NO_CREATE, getActivity returns only an existing PendingIntent that matches
        // request code 24 and this intent. No new one is made, so the lookup finds the button
        // intent the notification built.
        tap(noStock);
        backend.idleUntil(() -> backend.requests("POST", "/OrderAction/OrderUpdate").size() == 1);
        JsonObject update = backend.requests("POST", "/OrderAction/OrderUpdate").get(0).jsonObject();
        assertEquals(5001, update.get("CouponId").getAsInt());
        // The "no stock" answer must post an OrderUpdate for coupon 5001 with Status 44.
        assertEquals(44, update.get("Status").getAsInt());
    }

    /** An answered stock check leaves the tray. */
    @Test
    public void answeredStockCheckLeavesTheTray() {
        Notification stock = receive(2319, "notificationType", "1", "title", "স্টক আছে কি?", "couponId", "5001",
                "dealId", "101", "size", "M", "phoneNumber", "01911000101");
        tap(stock.contentIntent);
        android.app.NotificationManager manager =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until the manager no longer holds notification 2319 after the check was answered.
        MainActivityDriver.await(() -> shadowOf(manager).getNotification(2319) == null);
        org.junit.Assert.assertNull(shadowOf(manager).getNotification(2319));
    }

    /**
     * The app closed: a tap on a message starts it, and MainActivity's start opens the message
     * over the home.
     */
    @Test
    public void tapWhileTheAppIsClosedStartsItOnTheMessage() {
        // The activity is paused, stopped and destroyed before the message arrives, so
        // launch(intent) below is a fresh start and not a new intent.
        app.controller.pause().stop().destroy();
        Notification text = receive(2322, "notificationType", "4", "title", "ঈদ অফার",
                "body", "ছাড় চলছে", "bigText", "সব পণ্যে ২০% ছাড়, আজ রাত পর্যন্ত");

        Intent intent = shadowOf(text.contentIntent).getSavedIntent();
        MainActivityDriver started = MainActivityDriver.launch(intent);
        assertTrue(started.currentScreen() instanceof NotificationFragment);
        assertTrue(started.screenTexts().contains("সব পণ্যে ২০% ছাড়, আজ রাত পর্যন্ত"));
    }

    /**
     * A message FCM showed itself while the app was in the background: the tap hands the launcher
     * activity the message's data as plain extras, and the message opens from them.
     */
    @Test
    public void messageShownByTheSystemOpensFromItsExtras() {
        // Uses the launcher action and category with the message fields as plain string extras
        // beside google.message_id. It is delivered to the running activity through newIntent.
        Intent launcher = new Intent(context, MainActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("google.message_id", "0:1702800000000000%seller")
                .putExtra("notificationType", "4")
                .putExtra("title", "ঈদ অফার")
                .putExtra("body", "ছাড় চলছে")
                .putExtra("bigText", "সব পণ্যে ২০% ছাড়, আজ রাত পর্যন্ত");
        app.controller.newIntent(launcher);
        MainActivityDriver.settle();
        assertTrue(app.currentScreen() instanceof NotificationFragment);
        assertTrue(app.screenTexts().contains("ঈদ অফার"));
        assertTrue(app.screenTexts().contains("সব পণ্যে ২০% ছাড়, আজ রাত পর্যন্ত"));
    }
}
