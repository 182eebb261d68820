package com.belrirex.app.ajkerdealseller.fcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.m.belrirex.chat.activity_class.HomeActivityChat;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.dashboard.FragmentDetailsOfDeals;
import com.belrirex.app.ajkerdealseller.dashboard.QuestionAnsMainFragment;
import com.belrirex.app.ajkerdealseller.dashboard.ReviewDetailsFragment;
import com.belrirex.app.ajkerdealseller.dashboard.WebViewFragment;
import com.belrirex.app.ajkerdealseller.testing.PushMessages;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.ui.notification.NotificationFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each kind of push, received while the signed-in seller has the app open: FCMService posts it
 * under its own id, and the tap (or the notification's button) brings MainActivity the intent
 * that opens that kind's screen.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class NotificationTypeScreensTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> rows() {
        return Arrays.asList(new Object[][]{
                {"0 message"}, {"1 stock available"}, {"1 no stock"}, {"2 order confirmed"}, {"3 bad review"},
                {"5 picture"}, {"6 text and picture"}, {"7 question"}, {"11 web page"}, {"999 chat"}});
    }

    @Rule
    public final StandInBackend backend = new StandInBackend();

    private final String mRow;

    public NotificationTypeScreensTest(String row) {
        mRow = row;
    }

    @Test
    public void tapOpensTheScreenOfTheType() {
        Application app = RuntimeEnvironment.getApplication();
        SignedInSeller.store(app, backend);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(activity.getMainLooper()).idle();

        String type = mRow.substring(0, mRow.indexOf(' '));
        Map<String, String> data = new HashMap<>();
        data.put("notificationType", type);
        data.put("title", "পাঞ্জাবি");
        data.put("body", "বার্তা");
        data.put("couponId", "5001");
        data.put("dealId", "101");
        data.put("status", "7");
        data.put("size", "L");
        data.put("phoneNumber", "01911000101");
        data.put("webLink", "https://shop.example/offer");
        data.put("name", "করিম");
        data.put("message", "সাইজ আছে?");
        PushMessages.receive(data);

        Notification notification = PushMessages.posted(backend, idOf(type));
        if (type.equals("999")) {
            assertEquals("সাইজ আছে?", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
            assertEquals(HomeActivityChat.class.getName(), PushMessages.tapped(notification).getComponent().getClassName());
            return;
        }
        Intent intent;
        if (type.equals("1")) {
            // the stock-check notification's own buttons
            View buttons = notification.contentView.apply(app, new FrameLayout(app));
            buttons.findViewById(mRow.endsWith("available") ? R.id.buttonStockAse : R.id.buttonStockNai).performClick();
            intent = shadowOf(app).getNextStartedActivity();
        } else {
            intent = PushMessages.tapped(notification);
        }
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        controller.newIntent(intent);
        shadowOf(activity.getMainLooper()).idle();

        JsonObject order = backend.store().find("orders", "CouponId", 5001);
        switch (type) {
            case "0":
            case "5":
            case "6":
                assertShown(activity, NotificationFragment.class);
                assertEquals("পাঞ্জাবি", text(activity, R.id.notification_title));
                assertEquals("বার্তা", text(activity, R.id.notification_body));
                break;
            case "1":
                if (mRow.endsWith("available")) {
                    backend.idleUntil(() -> order.get("StockVerified").getAsInt() == 1);
                    assertEquals("1", order.get("MerchantStockVerifiedBy").getAsString());
                    backend.idleUntil(() -> "\u09b8\u09cd\u099f\u0995 \u0986\u099b\u09c7 \u099c\u09be\u09a8\u09be\u09a8\u09cb \u09b9\u09df\u09c7\u099b\u09c7".equals(ShadowToast.getTextOfLatestToast()));
                } else {
                    backend.idleUntil(() -> order.get("IsDone").getAsInt() == 44);
                    backend.idleUntil(() -> "\u09b8\u09cd\u099f\u0995 \u09a8\u09c7\u0987 \u099c\u09be\u09a8\u09be\u09a8\u09cb \u09b9\u09df\u09c7\u099b\u09c7".equals(ShadowToast.getTextOfLatestToast()));
                }
                // answered: the stock check leaves the tray
                NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
                assertNull(shadowOf(manager).getNotification(2319));
                break;
            case "2":
                assertShown(activity, FragmentDetailsOfDeals.class);
                // the order of the push, as the stand-in has it
                backend.idleUntil(() -> text(activity, R.id.tv_cName).endsWith("করিম আহমেদ"));
                break;
            case "3":
                backend.idleUntil(() -> top(activity) instanceof ReviewDetailsFragment);
                assertEquals("খারাপ রিভিউ", text(activity, R.id.review_toolbar_text));
                RecyclerView reviews = activity.findViewById(R.id.recyclerviewReviewDetails);
                assertEquals(1, reviews.getAdapter().getItemCount());
                break;
            case "7":
                assertShown(activity, QuestionAnsMainFragment.class);
                assertEquals("প্রশ্ন ও উত্তর", activity.getSupportActionBar().getTitle());
                break;
            case "11":
                assertShown(activity, WebViewFragment.class);
                assertEquals("নোটিফিকেশন", activity.getSupportActionBar().getTitle());
                WebView page = top(activity).getView().findViewById(R.id.custom_event_web_view);
                assertEquals("https://shop.example/offer", shadowOf(page).getLastLoadedUrl());
                break;
            default:
                throw new AssertionError(mRow);
        }
    }

    private static int idOf(String type) {
        switch (type) {
            case "0": return 2325;
            case "1": return 2319;
            case "2": return 2320;
            case "3": return 2321;
            case "5": return 2323;
            case "6": return 2324;
            case "7": return 2326;
            case "11": return 2318;
            case "999": return 1823;
            default: throw new AssertionError(type);
        }
    }

    private static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerHome);
    }

    private static void assertShown(MainActivity activity, Class<? extends Fragment> screen) {
        Fragment top = top(activity);
        assertNotNull(top);
        assertEquals(screen, top.getClass());
        assertTrue(top.isVisible());
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) top(activity).getView().findViewById(id)).getText().toString();
    }
}
