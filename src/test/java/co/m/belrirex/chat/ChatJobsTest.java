/*
 * Drives the seller's chat screens end to end under Robolectric: MainActivity opens
 * HomeActivityChat by the toolbar icon or the drawer, and rows there or in the home screen's
 * preview open OTOChatActivity. Each test first seeds the Firebase Realtime Database the way a
 * customer's app would, with history entries under the merchant's node and messages in
 * per-customer rooms, then reads both the screens and the database back. setUp must run first,
 * since it signs the seller in and fixes the root and history references the helpers use.
 * Navigation is followed by taking the intent Robolectric recorded for the next started activity
 * and building that activity from it, and idle() runs the main looper so database callbacks reach
 * the views.
 */
package co.m.belrirex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.belrirex.app.ajkerdealseller.apiclient.models.payload.LoginPayloadModel;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.google.android.material.navigation.NavigationView;

import co.m.belrirex.chat.activity_class.HomeActivityChat;
import co.m.belrirex.chat.activity_class.OTOChatActivity;
import co.m.belrirex.chat.model_class.ChatModel2;
import co.m.belrirex.chat.model_class.CustomerChatHistoryModel;
import co.m.belrirex.chat.others_classes.Storage;

/**
 * The chat jobs of the seller, reached from the home screen (MainActivity) as the seller reaches
 * them: the chat home with its two tabs, a conversation opened from them, sending and the seen
 * status, on the Firebase database and storage stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * A fresh backend for each test, which SignedInSeller.store uses to sign the seller in.
     */
    @Rule
    public final StandInBackend backend = new StandInBackend();

    /**
     * Taken from the signed-in seller; the database paths and the expected toolbar titles depend
     * on these.
     */
    private int merchantId;
    private String merchantName;
    private Context ctx;
    /**
     * Root of the app's database tree; history is its myCustomerHistoryListWithLastChat child for
     * this merchant, where conversations are listed.
     */
    private DatabaseReference root;
    private DatabaseReference history;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // Storage keeps these through static setters, so they are cleared to give every test the
        // same start whatever ran before.
        Storage.setCurrentMerchantName(null);
        Storage.setCurrentChatPartnetImageUrl(null);
        LoginPayloadModel seller = SignedInSeller.store(ctx, backend);
        merchantId = seller.getProfileId();
        merchantName = seller.getCompanyName();
        root = FirebaseDatabase.getInstance().getReference("Belrirex Seller");
        // "" + merchantId turns the int id into the string key the database nodes are named by.
        history = root.child("myCustomerHistoryListWithLastChat").child("" + merchantId);
    }

    @Test
    public void chatHomeShowsTheConversationsAndTheUnseenOnes() {
        // Pushed in this order, so 5002 gets the newer key; only 5002 is unseen ("notDone").
        seedHistory("5001", "Karim Uddin", "dam koto?", "done");
        seedHistory("5002", "Nila Akter", "stock ache?", "notDone");

        // this time through the chat icon of the home screen's toolbar
        MainActivity main = launchHome();
        // The click records a start of HomeActivityChat, which startChatHome checks and builds.
        main.findViewById(com.belrirex.app.ajkerdealseller.R.id.cart_image).performClick();
        HomeActivityChat home = startChatHome(main);

        assertEquals(merchantName, home.getSupportActionBar().getTitle());
        RecyclerView conversations = home.findViewById(R.id.rv_chat_history_list);
        // Newest first: 5002 was pushed last and Firebase push keys sort by creation time, so it
        // heads the list.
        assertEquals(Arrays.asList("Nila Akter", "Karim Uddin"), texts(conversations, R.id.chat_auth_user_list_name));
        assertEquals(Arrays.asList("stock ache?", "dam koto?"), texts(conversations, R.id.chat_auth_user_list_last_msg));
        // Opening the chat home writes the merchant's name to allMerchantInfo under its id.
        assertEquals(merchantName, read(root.child("allMerchantInfo").child("" + merchantId).child("userName"), String.class));
        // no push token yet: none is stored, not the text "null"
        assertEquals(null, read(root.child("FirebaseInstantID").child("sellerInsID").child("" + merchantId).child("insToken"), String.class));

        // Only the "notDone" conversation belongs in the unseen tab.
        RecyclerView unseen = showUnseenTab(home);
        assertEquals(Arrays.asList("Nila Akter"), texts(unseen, R.id.chat_auth_user_list_name));
    }

    /** A customer whose older line is still in the list shows once after writing again. */
    @Test
    public void aCustomerWhoWritesAgainShowsOnce() {
        // Pushes A(5001), B(5002), C(5001), D(5003): newest first with one row per customer,
        // placed at its newest entry, gives 5003, 5001 (from C), 5002.
        seedHistory("5001", "Karim Uddin", "dam koto?", "done");
        seedHistory("5002", "Nila Akter", "stock ache?", "done");
        seedHistory("5001", "Karim Uddin", "size ki?", "done");
        seedHistory("5003", "Rahim Mia", "delivery kobe?", "done");
        HomeActivityChat home = openChatHome();
        RecyclerView conversations = home.findViewById(R.id.rv_chat_history_list);
        assertEquals(Arrays.asList("Rahim Mia", "Karim Uddin", "Nila Akter"), texts(conversations, R.id.chat_auth_user_list_name));

        // idle() after each push lets the list take each change in turn; afterwards 5001 is
        // newest, 5002 next and 5003 last.
        seedHistory("5002", "Nila Akter", "ok", "notDone");
        idle();
        seedHistory("5001", "Karim Uddin", "kobe pabo?", "notDone");
        idle();
        assertEquals(Arrays.asList("Karim Uddin", "Nila Akter", "Rahim Mia"), texts(conversations, R.id.chat_auth_user_list_name));
    }

    @Test
    public void aConversationOpensWithItsMessagesNewestLast() {
        seedHistory("5001", "Karim Uddin", "dam koto?", "done");
        // Messages go to each customer's own room; the 5009 room is a different path and must not
        // show in the 5001 conversation.
        seedMessage("5001", "Karim Uddin", "assalamu alaikum");
        seedMessage("5001", "Karim Uddin", "dam koto?");
        seedMessage("5009", "Other Customer", "not this room");

        HomeActivityChat home = openChatHome();
        RecyclerView conversations = home.findViewById(R.id.rv_chat_history_list);
        OTOChatActivity chat = openRow(home, conversations, 0);

        // The title is "Live chat with " followed by the customer's name from the history row.
        assertEquals("Live chat with Karim Uddin", chat.getSupportActionBar().getTitle());
        ListView messages = chat.findViewById(R.id.chat_list);
        // Messages show in push order, oldest at the top.
        assertEquals(Arrays.asList("assalamu alaikum", "dam koto?"), texts(messages, R.id.item_message));
    }

    @Test
    public void theHomeScreensChatPreviewOpensTheConversation() {
        seedHistory("5002", "Nila Akter", "stock ache?", "notDone");
        seedMessage("5002", "Nila Akter", "stock ache?");
        MainActivity main = launchHome();
        // The preview list on the home screen itself, built from the same history entries.
        RecyclerView preview = main.findViewById(com.belrirex.app.ajkerdealseller.R.id.chat_req_rv);
        assertEquals(Arrays.asList("Nila Akter"), texts(preview, R.id.chat_auth_user_list_name));

        OTOChatActivity chat = openRow(main, preview, 0);

        assertEquals(Arrays.asList("stock ache?"), texts((ListView) chat.findViewById(R.id.chat_list), R.id.item_message));
        // Opening the conversation rewrites its history entry's seenStatus, so no "notDone" entry
        // remains.
        assertEquals(0, count(history.orderByChild("seenStatus").equalTo("notDone")));
    }

    @Test
    public void sentTextAndPictureShowAndReachTheRoomAndTheHistory() throws Exception {
        seedHistory("5001", "Karim Uddin", "dam koto?", "done");
        seedMessage("5001", "Karim Uddin", "dam koto?");
        HomeActivityChat home = openChatHome();
        RecyclerView conversations = home.findViewById(R.id.rv_chat_history_list);
        OTOChatActivity chat = openRow(home, conversations, 0);
        // The room this conversation writes to: chatRoom/merchantOTOmsg/merchantId/customerId.
        DatabaseReference room = root.child("chatRoom").child("merchantOTOmsg").child("" + merchantId).child("5001");

        ((EditText) chat.findViewById(R.id.public_msg)).setText("500 taka");
        // After the text is typed, public_like_ex sends it; idle() lets the write and the room
        // listener run before anything is read.
        chat.findViewById(R.id.public_like_ex).performClick();
        idle();

        ListView messages = chat.findViewById(R.id.chat_list);
        assertEquals(Arrays.asList("dam koto?", "500 taka"), texts(messages, R.id.item_message));
        // last() reads in key order, so this is the newest message in the room.
        ChatModel2 sent = last(room, ChatModel2.class);
        assertEquals("500 taka", sent.getMessage());
        assertEquals(merchantName, sent.getName());
        // "msg-found" marks a text message; the picture sent below is marked "img-found".
        assertEquals("msg-found", sent.getFileAttached());
        // The send also writes a history entry for the customer with the text as its last message.
        CustomerChatHistoryModel newest = last(history, CustomerChatHistoryModel.class);
        assertEquals("5001", newest.getCustomerId());
        assertEquals("500 taka", newest.getLastMsg());
        // the history tab moves the conversation up with its new last message
        assertEquals(Arrays.asList("500 taka"), texts(conversations, R.id.chat_auth_user_list_last_msg));

        // Registers a 600x800 PNG for this content Uri so the app can open the picked picture
        // through the ContentResolver.
        Uri picture = Uri.parse("content://media/external/images/media/42");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(ctx.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        chat.findViewById(R.id.public_gallery_ex).performClick();
        // The gallery button must start an ACTION_PICK for a result; the test answers it with
        // RESULT_OK and the picture's Uri as data.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        idle();

        ChatModel2 image = last(room, ChatModel2.class);
        assertEquals("img-found", image.getFileAttached());
        // The stored image URL is parsed as a Uri whose path names a non-empty file.
        assertTrue(new File(Uri.parse(image.getImageUrl()).getPath()).length() > 0);
        assertEquals("img-found", last(history, CustomerChatHistoryModel.class).getLastMsg());
        // Three rows: the seeded text, the sent text and the picture, whose row carries
        // item_img_send.
        assertEquals(3, messages.getAdapter().getCount());
        assertNotNull(messages.getChildAt(2).findViewById(R.id.item_img_send));
        // one history entry per customer: each message sent replaces the conversation's last one
        assertEquals(1, count(history));
    }

    /** The unseen tab, empty on a first visit, shows a conversation that came in since. */
    @Test
    public void theUnseenTabShowsWhatCameInAfterAnEmptyVisit() {
        // The unseen tab is first opened while it has nothing to show.
        seedHistory("5001", "Karim Uddin", "dam koto?", "done");
        HomeActivityChat home = openChatHome();
        showUnseenTab(home);

        seedHistory("5002", "Nila Akter", "stock ache?", "notDone");
        ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.home_tab)).getTabAt(0).select();
        // Tab 0 is selected first so that selecting tab 1 again is a real change and the tab shows
        // the new "notDone" entry.
        idle();
        RecyclerView unseen = showUnseenTab(home);
        assertEquals(Arrays.asList("Nila Akter"), texts(unseen, R.id.chat_auth_user_list_name));
    }

    @Test
    public void readingAConversationMarksItSeen() {
        seedHistory("5001", "Karim Uddin", "dam koto?", "done");
        seedHistory("5002", "Nila Akter", "stock ache?", "notDone");
        seedMessage("5002", "Nila Akter", "stock ache?");
        MainActivity main = launchHome();
        // Checked once with one unseen conversation and again at the end, after it is read.
        assertEquals("(\u09e7)", unreadCount(main));

        HomeActivityChat home = openChatHome(main);
        RecyclerView unseen = showUnseenTab(home);
        // Row 0 of the unseen tab is 5002, the only "notDone" entry.
        OTOChatActivity chat = openRow(home, unseen, 0);

        assertEquals("Live chat with Nila Akter", chat.getSupportActionBar().getTitle());
        assertEquals(0, count(history.orderByChild("seenStatus").equalTo("notDone")));
        // The read conversation leaves the unseen tab, which is now empty.
        assertEquals(new ArrayList<String>(), texts(unseen, R.id.chat_auth_user_list_name));
        // the conversations tab redraws the read row without the unseen marker
        RecyclerView conversations = home.findViewById(R.id.rv_chat_history_list);
        // A null background on history_seen_status means the row shows no unseen marker.
        for (int i = 0; i < conversations.getChildCount(); i++) {
            assertNull(conversations.getChildAt(i).findViewById(R.id.history_seen_status).getBackground());
        }
        // A fresh home screen reads the updated status.
        assertEquals("(\u09e6)", unreadCount(launchHome()));
    }

    // ---- the way there

    private MainActivity launchHome() {
        // setup() runs create, start and resume; idle() then lets posted work and database
        // callbacks finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The home screen's count of conversations the seller has not read. */
    private static String unreadCount(MainActivity main) {
        return ((TextView) main.findViewById(com.belrirex.app.ajkerdealseller.R.id.chat_count_individually)).getText().toString();
    }

    private HomeActivityChat openChatHome() {
        return openChatHome(launchHome());
    }

    /** The seller opens the chat from the home screen's drawer (nav_chat). */
    private HomeActivityChat openChatHome(MainActivity main) {
        NavigationView drawer = main.findViewById(com.belrirex.app.ajkerdealseller.R.id.nav_view);
        // Acts as a tap on the drawer's nav_chat item, which should start HomeActivityChat.
        drawer.getMenu().performIdentifierAction(com.belrirex.app.ajkerdealseller.R.id.nav_chat, 0);
        return startChatHome(main);
    }

    private HomeActivityChat startChatHome(Activity from) {
        // Pops the intent Robolectric recorded for the last start; building from it passes the
        // same extras on.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(HomeActivityChat.class.getName(), started.getComponent().getClassName());
        HomeActivityChat home = Robolectric.buildActivity(HomeActivityChat.class, started).setup().get();
        idle();
        return home;
    }

    private RecyclerView showUnseenTab(HomeActivityChat home) {
        ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.home_tab)).getTabAt(1).select();
        idle();
        // Confirms the tab selection moved the ViewPager to page 1 before its list is read.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.home_view_pager)).getCurrentItem());
        return home.findViewById(R.id.rv_chat_unseen_history_list);
    }

    private OTOChatActivity openRow(Activity screen, RecyclerView list, int row) {
        // getChildAt counts laid-out rows, which match adapter positions while the list is
        // unscrolled.
        list.getChildAt(row).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(OTOChatActivity.class.getName(), started.getComponent().getClassName());
        OTOChatActivity chat = Robolectric.buildActivity(OTOChatActivity.class, started).setup().get();
        idle();
        return chat;
    }

    // ---- the database as the customer's app leaves it

    private void seedHistory(String customerId, String name, String lastMsg, String seenStatus) {
        // The push key is made first so the entry can carry its own key; the timestamp is fixed
        // text.
        String key = history.push().getKey();
        history.child(key).setValue(new CustomerChatHistoryModel(customerId, name, "", lastMsg,
                "14:05:00 - 17/Dec/2026", seenStatus, key));
    }

    private void seedMessage(String customerId, String name, String text) {
        DatabaseReference room = root.child("chatRoom").child("merchantOTOmsg").child("" + merchantId).child(customerId);
        String key = room.push().getKey();
        // Each message carries its own push key and is marked as a text message ("msg-found").
        room.child(key).setValue(new ChatModel2(key, name, "", text, "14:04:00 - 17/Dec/2026", "0",
                "msg-found", "", key));
    }

    // ---- reading screen and database

    private static void idle() {
        // Runs the main-looper tasks due within the next 100 ms, delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Collects the texts of one view id over the list's current child rows, skipping hidden rows
     * and rows without that id; a ListView or RecyclerView only has children for laid-out rows.
     */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(id);
            if (text != null && row.getVisibility() == View.VISIBLE) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    private static DataSnapshot snapshot(Query query) {
        // A one-element array, since the anonymous listener may only capture an effectively final
        // local.
        final DataSnapshot[] result = new DataSnapshot[1];
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                result[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The listener fires on the main looper, so it must be idled before the result is read; on
        // cancel the result stays null.
        idle();
        return result[0];
    }

    private static <T> T read(Query query, Class<T> type) {
        // A missing node reads as null, which the push token check relies on.
        return snapshot(query).getValue(type);
    }

    private static long count(Query query) {
        return snapshot(query).getChildrenCount();
    }

    private static <T> T last(Query query, Class<T> type) {
        T last = null;
        // orderByKey sorts ascending and push keys grow with time, so the loop ends on the newest
        // child; an empty node gives null.
        for (DataSnapshot child : snapshot(query.orderByKey()).getChildren()) {
            last = child.getValue(type);
        }
        return last;
    }
}
