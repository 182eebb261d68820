package com.belrirex.app.ajkerdealseller.dealsfeed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.backend.BackendRequest;
import com.belrirex.app.ajkerdealseller.order_management.bottom_sheet.OrderManagementFilterBottomSheet;
import com.belrirex.app.ajkerdealseller.order_management.fragments.OrderManagementFragment;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 8, where the running app reaches the feed's pieces: the order list's filter sheet opens the
 * live-deal picker and the order-status picker of dealsfeed/; each lists what the stand-in holds
 * and the pick filters the order list.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFilterPickersTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();

    private MainActivity activity;

    @Test
    public void liveDealAndStatusPickersFilterTheOrderList() {
        SignedInSeller.store(RuntimeEnvironment.getApplication(), backend);
        MainActivityDriver main = MainActivityDriver.launch();
        activity = main.activity;
        main.pickDrawerItem(R.id.nav_order_management);

        RecyclerView deals = openPicker(R.id.layoutClickLiveDeal, LiveDealFragment.getFragmentTag(), R.id.recyclerViewLiveDeal);
        assertEquals(3, deals.getAdapter().getItemCount()); // 101, 102 and 106 are live and in stock
        View silk = rowWithText(deals, R.id.textViewAdapterLiveDeal, "সিল্ক পাঞ্জাবি");
        int loads = orderLoads().size();
        silk.performClick();
        backend.idleUntil(() -> orderLoads().size() > loads);
        assertEquals("102", last(orderLoads()).jsonObject().get("DealId").getAsString());

        RecyclerView statuses = openPicker(R.id.layoutClickDealStatus, DealStatusFragment.getFragmentTag(), R.id.recyclerViewDealStatus);
        assertEquals(backend.store().rows("feedStatuses").size(), statuses.getAdapter().getItemCount());
        int before = orderLoads().size();
        rowWithText(statuses, R.id.textViewDealStatus, "ডেলিভারি হয়েছে").performClick();
        backend.idleUntil(() -> orderLoads().size() > before);
        assertEquals("100", last(orderLoads()).jsonObject().get("OrderStatus").getAsString());
    }

    @Test
    public void orderFeedPagesAndSearches() {
        View feed = showFeed();
        RecyclerView list = feed.findViewById(R.id.dealsfeedRecyclerview);
        // scrolled to the end of its only page: a loading row is added, and taken out again
        List<Integer> removed = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });
        list.scrollBy(0, 4000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of(list.getAdapter().getItemCount()), removed);

        // deal name picked, then booking code again: the search runs on booking code ("1")
        Spinner types = feed.findViewById(R.id.Spinnerdealsfeed);
        types.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        types.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) feed.findViewById(R.id.editTextForSearch)).setText("5003");
        int loads = feedLoads().size();
        feed.findViewById(R.id.imageSearchSpinner).performClick();
        backend.idleUntil(() -> feedLoads().size() > loads);
        assertEquals("1", last(feedLoads()).jsonObject().get("SearchFor").getAsString());
    }

    /** Two exports from one feed, a second apart: each is written to a file of its own. */
    @Test
    public void eachExportOfTheFeedKeepsItsOwnFile() throws InterruptedException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View feed = showFeed();
        for (int export = 0; export < 2; export++) {
            Thread.sleep(1100); // the file name holds the time to the second
            feed.findViewById(R.id.buttonSaveExcel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, activity.getExternalFilesDir(null).list().length);
    }

    /** Back pressed while the loading row and an order update wait: their toasts come after the feed is gone. */
    @Test
    public void leavingTheFeedWhileAPageOrAnAnswerWaits() {
        // 12 more orders: 21 for the seller, so a second page is asked for
        for (int i = 1; i <= 12; i++) {
            JsonObject order = backend.store().require("orders", "CouponId", 5001).deepCopy();
            order.addProperty("CouponId", 6000 + i);
            backend.store().table("orders").add(order);
        }
        RecyclerView list = showFeed().findViewById(R.id.dealsfeedRecyclerview);
        list.getChildAt(0).findViewById(R.id.buttonDoubleTwo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        list.scrollBy(0, 4000);
        activity.getSupportFragmentManager().popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        backend.idleUntil(() -> backend.requests("POST", "/OrderAction/OrderUpdate/").size() == 1);
        MainActivityDriver.settle();
        assertEquals(0, feedLoads().stream().filter(load -> load.jsonObject().get("LowerLimit").getAsInt() > 0).count());
    }

    /**
     * The order feed of dealsfeed/, which no menu opens: shown here in the home's place, on the
     * back stack as a screen opened from the home is, once its first page is in.
     */
    private View showFeed() {
        SignedInSeller.store(RuntimeEnvironment.getApplication(), backend);
        activity = MainActivityDriver.launch().activity;
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.containerHome, new DealsfeedFragment())
                .addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        View feed = activity.getSupportFragmentManager().findFragmentById(R.id.containerHome).getView();
        backend.idleUntil(() -> ((RecyclerView) feed.findViewById(R.id.dealsfeedRecyclerview)).getAdapter() != null);
        return feed;
    }

    /** Opens the order list's filter sheet, taps one of its rows and waits for the picker's list. */
    private RecyclerView openPicker(int sheetRow, String pickerTag, int listId) {
        Fragment orders = findOrders();
        orders.getView().findViewById(R.id.order_management_filter_fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OrderManagementFilterBottomSheet sheet = (OrderManagementFilterBottomSheet)
                orders.getChildFragmentManager().findFragmentByTag(OrderManagementFilterBottomSheet.getFragmentTag());
        sheet.getView().findViewById(sheetRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment picker = activity.getSupportFragmentManager().findFragmentByTag(pickerTag);
        RecyclerView list = picker.getView().findViewById(listId);
        backend.idleUntil(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private Fragment findOrders() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderManagementFragment) {
                return fragment;
            }
        }
        throw new AssertionError("order management is not shown");
    }

    private static View rowWithText(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            if (label.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private List<BackendRequest> feedLoads() {
        return backend.requests("POST", "/DealsFeed/LoadDeals/-1/2");
    }

    private List<BackendRequest> orderLoads() {
        return backend.requests("POST", "/api/Merchant/App/LoadDealsForMerchant");
    }

    private static BackendRequest last(List<BackendRequest> requests) {
        return requests.get(requests.size() - 1);
    }
}
