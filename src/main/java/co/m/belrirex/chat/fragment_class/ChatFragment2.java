/*
 * Reads the customer, room, merchant and history-entry key from the arguments in onCreate.
 * chatRoom and isGroupChat tell the parent chat which room this is, and chatRoom depends on those
 * fields. After the parent's setup, onActivityCreated opens the merchant's history node, marks the
 * current entry seen and makes a tapped message open its deal page. Each send replaces the history
 * entry and keeps the new key in historyKey, so the conversation keeps a single entry that follows
 * the latest message.
 */
package co.m.belrirex.chat.fragment_class;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Arrays;
import java.util.List;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.adapter_class.NormalAdapterForChat;
import co.m.belrirex.chat.model_class.ChatModel2;
import co.m.belrirex.chat.model_class.CustomerChatHistoryModel;
import co.m.belrirex.chat.others_classes.Storage;

/**
 * The one-to-one chat of the merchant with a customer: the room
 * chatRoom/&lt;roomName&gt;/&lt;merchantId&gt;/&lt;customerId&gt;, with the input bar of the room chat.
 * Opening it marks the conversation seen; each message sent becomes the conversation's newest
 * entry in the merchant's history.
 */
public class ChatFragment2 extends PublicChatFragment {

    /**
     * Key of the merchant's last message that the customer has seen; the list shows the
     * customer's picture under it.
     */
    public static String seenMsgKey = "";

    /** What the screens pass as historyKey when they have no history entry. */
    private static final List<String> NO_HISTORY_KEYS = Arrays.asList("johnDoe", "alexMorgan", "alexRivera", "janeRoe");

    private String customerProId;
    private String customerName;
    private String roomName;
    private String merchantId;
    /**
     * Null or one of NO_HISTORY_KEYS means there is no entry to mark or remove; after a send it
     * holds the key just pushed.
     */
    private String historyKey;
    /**
     * Assigned in onActivityCreated, which must run before onMessageSent uses it.
     */
    private DatabaseReference historyRef;

    /**
     * Android re-creates fragments through this no-argument constructor, so all input arrives
     * through getArguments().
     */
    public ChatFragment2() {
    }

    /**
     * An arguments Bundle is required: without one, getArguments() returns null and the first
     * getString throws.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        customerProId = args.getString("customerProId");
        customerName = args.getString("customerName");
        roomName = args.getString("roomName");
        merchantId = args.getString("currentMerchantId");
        historyKey = args.getString("historyKey");
        // Only overwritten when the argument is given; otherwise the shared e-mail set by an
        // earlier screen stays in place.
        if (args.getString("currentMerchantEmail") != null) {
            MessageFragment.currentMerchantEmail = args.getString("currentMerchantEmail");
        }
    }

    @Override
    protected DatabaseReference chatRoom(DatabaseReference chatRoomTable) {
        // E.g. roomName "r1", merchant "7" and customer "c9" give chatRoomTable/r1/7/c9.
        return chatRoomTable.child(roomName).child(merchantId).child(customerProId);
    }

    @Override
    protected boolean isGroupChat() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        historyRef = FirebaseDatabase.getInstance().getReference(getResources().getString(R.string.app_name))
                .child("myCustomerHistoryListWithLastChat").child(merchantId);
        // Skipped for placeholder keys, since setValue under one would create a stray history
        // node.
        if (historyKey != null && !NO_HISTORY_KEYS.contains(historyKey)) {
            historyRef.child(historyKey).child("seenStatus").setValue("done");
        }
        normalAdapterForChat.setClickEventListener(new NormalAdapterForChat.ClickEventListener() {
            @Override
            public void ClickEvent(int position) {
                // The position indexes chatData2, so the adapter's rows must stay in the list's
                // order.
                openDeal(chatData2.get(position).getDealID());
            }
        });
    }

    @Override
    protected void onMessageSent(ChatModel2 message) {
        String lastMsg = message.getMessage();
        // Pictures and voice notes carry no useful text, so the kind marker, e.g. "img-found",
        // becomes the preview.
        if ("img-found".equals(message.getFileAttached()) || "audio-found".equals(message.getFileAttached())) {
            lastMsg = message.getFileAttached();
        }
        if (historyKey != null && !NO_HISTORY_KEYS.contains(historyKey)) {
            // The old entry is removed before the new one is pushed, so the conversation never
            // shows twice.
            historyRef.child(historyKey).removeValue();
        }
        // push().getKey() makes a new time-ordered key locally; the entry also stores it as its
        // own key.
        String key = historyRef.push().getKey();
        historyRef.child(key).setValue(new CustomerChatHistoryModel(customerProId, customerName,
                Storage.getCurrentChatPartnetImageUrl(), lastMsg, message.getDate(), "done", key));
        historyKey = key;
    }

    private void openDeal(String dealId) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.deals.example/product/" + dealId)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "https://m.deals.example/product/" + dealId, Toast.LENGTH_SHORT).show();
        }
    }
}
