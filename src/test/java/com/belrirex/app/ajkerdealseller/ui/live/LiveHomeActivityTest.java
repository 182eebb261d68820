/*
 * Opens LiveHomeActivity from the drawer of the home screen, building it from the intent the home
 * started. It waits until the live pager has its adapter, then tests each of the three tabs:
 * orders, deal management and products. The deal tab is checked for adding a deal and for paging
 * in twenties with pull-to-refresh. The product tab is checked for sending a selection. Helpers
 * find a tab's view once its fragment exists, call the refresh listener directly and tap product
 * rows by title. Results are read back from the backend's store and request log.
 */
package com.belrirex.app.ajkerdealseller.ui.live;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.live.deal_management.LiveDealManagementFragment;
import com.belrirex.app.ajkerdealseller.ui.live.home.LiveHomeActivity;
import com.belrirex.app.ajkerdealseller.ui.live.live_order_list.LiveOrderListFragment;
import com.belrirex.app.ajkerdealseller.ui.live.product_gallery.AllProductListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveHomeActivityTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();

    private LiveHomeActivity activity;
    private ViewPager pager;

    @Before
    public void openLiveHome() {
        SignedInSeller.store(RuntimeEnvironment.getApplication(), backend);
        // The seller picks the drawer's live item on the home screen.
        MainActivityDriver app = MainActivityDriver.launch();
        app.pickDrawerItem(R.id.nav_live_home);
        Intent started = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(LiveHomeActivity.class.getName(), started.getComponent().getClassName());
        // The activity is built from the captured intent so it gets the same extras the home
        // screen put in it, because Robolectric does not launch it by itself.
        activity = Robolectric.buildActivity(LiveHomeActivity.class, started).setup().get();
        pager = activity.findViewById(R.id.livePager);
        // Every test starts only after the pager has an adapter, so page() and the tabs never see
        // an empty pager.
        backend.idleUntil(() -> pager.getAdapter() != null);
    }

    @Test
    public void opensTheSellersLiveWithItsThreeScreens() {
        TabLayout tabs = activity.findViewById(R.id.liveTabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("লাইভ অর্ডার", tabs.getTabAt(0).getText().toString());
        assertEquals("ডিল", tabs.getTabAt(1).getText().toString());
        assertEquals("প্রোডাক্ট", tabs.getTabAt(2).getText().toString());
        // Exactly one live-session request shows that opening the screen and filling the pager do
        // not fetch it twice.
        assertEquals(1, backend.requests("GET", "/Live/LiveSession/1").size());
    }

    @Test
    public void liveOrdersListTheOrdersOfTheLivesDeals() {
        RecyclerView orders = page(LiveOrderListFragment.class).findViewById(R.id.recyclerView);
        // the orders of deal 101: 5001, 5003, 5007 and 5101
        backend.idleUntil(() -> orders.getAdapter().getItemCount() == 4);
        // The four orders come from a single orders request.
        assertEquals(1, backend.requests("GET", "/Live/Orders/1").size());
        View first = orders.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("সুতি পাঞ্জাবি", ((TextView) first.findViewById(R.id.liveOrderTitle)).getText().toString());
    }

    @Test
    public void addsAnActiveDealToTheLive() {
        pager.setCurrentItem(1);
        View screen = page(LiveDealManagementFragment.class);
        RecyclerView deals = screen.findViewById(R.id.recyclerView);
        // The three deals must be loaded before the rows are read by position.
        backend.idleUntil(() -> deals.getAdapter().getItemCount() == 3);
        // The seller's live deals in stock: 101, 102 and 106; 101 is already in the live.
        assertEquals("মোট ডিল: ৩", ((TextView) screen.findViewById(R.id.count)).getText().toString());
        // added stays -1 unless the second title's row is found, and the check after the loop
        // fails the test if it is missing.
        int added = -1;
        for (int i = 0; i < 3; i++) {
            View row = deals.findViewHolderForAdapterPosition(i).itemView;
            String title = ((TextView) row.findViewById(R.id.liveDealTitle)).getText().toString();
            Button add = row.findViewById(R.id.liveDealAdd);
            if (title.equals("সুতি পাঞ্জাবি")) {
                // The deal already in the live has its add button disabled.
                assertFalse(add.isEnabled());
            } else if (title.equals("সিল্ক পাঞ্জাবি")) {
                added = i;
                add.performClick();
            }
        }
        assertTrue(added >= 0);
        backend.idleUntil(() -> ShadowToast.showedToast("ডিলটি লাইভে যোগ করা হয়েছে"));
        JsonArray dealIds = backend.store().find("lives", "LiveId", 1).getAsJsonArray("DealIds");
        // The live's DealIds keep 101 first and append the newly added 102.
        assertEquals("[101,102]", dealIds.toString());
    }

    @Test
    public void pagesTheLiveDealsAndRefreshesFromTheFirstPage() {
        pager.setCurrentItem(1);
        View screen = page(LiveDealManagementFragment.class);
        RecyclerView deals = screen.findViewById(R.id.recyclerView);
        backend.idleUntil(() -> deals.getAdapter().getItemCount() == 3);
        // 25 more live deals in stock: 28, more than one page of 20
        for (int i = 1; i <= 25; i++) {
            // deepCopy gives each new row its own object, so changing DealId to 901 through 925
            // leaves deal 102 as it was.
            JsonObject deal = backend.store().require("deals", "DealId", 102).deepCopy();
            deal.addProperty("DealId", 900 + i);
            backend.store().table("deals").add(deal);
        }
        pullToRefresh(screen);
        // The pull fetches again, and only the first page of 20 of the 28 deals is shown.
        backend.idleUntil(() -> deals.getAdapter().getItemCount() == 20);

        // Scrolling past the end loads the next page: 20 plus the remaining 8 gives 28.
        deals.scrollBy(0, 10000);
        backend.idleUntil(() -> deals.getAdapter().getItemCount() == 28);
        // back at the top, a pull shows the first page again, and scrolling down the rest
        deals.scrollBy(0, -10000);
        // Counting DealList requests before the pull lets the wait below know that a new request
        // was sent and that the refresh has ended.
        int before = backend.requests("POST", "/Live/DealList").size();
        pullToRefresh(screen);
        backend.idleUntil(() -> backend.requests("POST", "/Live/DealList").size() > before
                && !((SwipeRefreshLayout) screen.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        // The refresh replaced the list with the first page; had it been appended, the count would
        // be 48.
        assertEquals(20, deals.getAdapter().getItemCount());
        deals.scrollBy(0, 10000);
        backend.idleUntil(() -> deals.getAdapter().getItemCount() >= 28);
        // The wait accepts 28 or more, and the equality here fails the test if a page was added
        // twice, where a wait for exactly 28 would only hang.
        assertEquals(28, deals.getAdapter().getItemCount());
        assertEquals("মোট ডিল: ২৮", ((TextView) screen.findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void sendsTheSelectedProductsNotAlreadyAdded() {
        pager.setCurrentItem(2);
        View screen = page(AllProductListFragment.class);
        RecyclerView products = screen.findViewById(R.id.recyclerview);
        backend.idleUntil(() -> products.getAdapter().getItemCount() == 6);

        // Nothing selected: the seller is asked to select, nothing is sent.
        screen.findViewById(R.id.uploadBtn).performClick();
        assertEquals("প্রোডাক্ট সিলেক্ট করুন", ShadowToast.getTextOfLatestToast());
        // The empty upload sends no ProductSelection request.
        assertEquals(0, backend.requests("POST", "/Live/ProductSelection").size());

        // Deal 102 is already in the live and cannot be selected; 101 and 106 can.
        tap(products, "সিল্ক পাঞ্জাবি");
        tap(products, "সুতি পাঞ্জাবি");
        tap(products, "লেদার ওয়ালেট");
        screen.findViewById(R.id.uploadBtn).performClick();
        backend.idleUntil(() -> backend.requests("POST", "/Live/ProductSelection").size() == 1);
        backend.idleUntil(() -> screen.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        JsonArray productIds = backend.store().find("lives", "LiveId", 1).getAsJsonArray("ProductIds");
        // The stored ProductIds begin with 102, which the live already had, followed by 101 and
        // 106 in the order they were tapped.
        assertEquals("[102,101,106]", productIds.toString());
    }

    /** The view of the live screen of this class, once the pager has made it. */
    private View page(Class<? extends Fragment> screen) {
        // A one-element array lets the lambda hand the view out. If several fragments of the class
        // have views, the last one found is used.
        View[] found = new View[1];
        backend.idleUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (screen.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** What a pull calls: the layout's refresh listener. */
    private static void pullToRefresh(View screen) {
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipeRefreshLayout);
        // The spinner is turned on as a real pull would. The listener is read from the private
        // mListener field because SwipeRefreshLayout has no getter, so renaming that field would
        // break this helper.
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
    }

    private static void tap(RecyclerView products, String title) {
        for (int i = 0; i < products.getAdapter().getItemCount(); i++) {
            // Each row up to the count must be laid out, since findViewHolderForAdapterPosition
            // gives null for a row that is not.
            View row = products.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(((TextView) row.findViewById(R.id.liveProductTitle)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        // A title that matches no row fails the test instead of being skipped silently.
        throw new AssertionError("No product " + title);
    }
}
