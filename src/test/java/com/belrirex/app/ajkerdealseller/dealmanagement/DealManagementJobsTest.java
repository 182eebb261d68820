/*
 * Tests deal management end to end under Robolectric against the backend rule's seeded deals,
 * driving real views for tabs, sort, paging, pull to refresh, search, the stock switch, delete and
 * edit. Each test starts from a signed-in seller on the main screen and picks the drawer item.
 * Helpers find the current DealManagementFragment, wait for its adapter to reach a row count, then
 * lay the RecyclerView out so rows exist as children that can be found by their shown id text.
 * Assertions read the screen and also what the backend recorded: its stored deals and the JSON
 * bodies of LoadDeals and UpdateSoldOut requests. Each tap that loads data is followed by a
 * backend wait or an idled main looper before views are read again.
 */
package com.belrirex.app.ajkerdealseller.dealmanagement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.backend.BackendRequest;
import com.belrirex.app.ajkerdealseller.backend.BackendStore;
import com.belrirex.app.ajkerdealseller.deal_upload.DealUploadActivity;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Deal management from the drawer: the list with its tabs and counts, search, stock switch,
 * delete and edit, against the stand-in backend's deals of the signed-in seller (seed: 101, 102,
 * 106 live, 103 live but sold out, 104 waiting, 105 rejected).
 */
@RunWith(RobolectricTestRunner.class)
public class DealManagementJobsTest {

    /**
     * Serves the app's requests. Its store() holds the deals the app changes, and requests(method,
     * path) lists the bodies the app sent, in order.
     */
    @Rule
    public final StandInBackend backend = new StandInBackend();

    /**
     * Set when a test launches the main screen, either through openDealManagement or directly.
     */
    private MainActivityDriver main;
    private MainActivity activity;

    /**
     * Runs before every test, so each launch finds a seller already stored.
     */
    @Before
    public void signIn() {
        SignedInSeller.store(RuntimeEnvironment.getApplication(), backend);
    }

    /**
     * Waits for all six seeded rows, so a test starts from a fully loaded first list.
     */
    private void openDealManagement() {
        main = MainActivityDriver.launch();
        activity = main.activity;
        main.pickDrawerItem(R.id.nav_deal_management);
        waitForRows(6);
    }

    /**
     * Takes the last DealManagementFragment in the manager's list, or null if there is none.
     * Helpers call it on every use instead of caching it, so they read whichever instance is there
     * now.
     */
    private DealManagementFragment screen() {
        List<androidx.fragment.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        DealManagementFragment last = null;
        for (androidx.fragment.app.Fragment f : fragments) {
            if (f instanceof DealManagementFragment) {
                last = (DealManagementFragment) f;
            }
        }
        return last;
    }

    private RecyclerView list() {
        return screen().getView().findViewById(R.id.deal_management_Recyclerview);
    }

    private String total() {
        return ((TextView) screen().getView().findViewById(R.id.total_number)).getText().toString();
    }

    /** Waits for the list to hold that many rows and lays it out tall enough to show them all. */
    private void waitForRows(int rows) {
        waitForRows(rows, 20000);
    }

    /**
     * Waits until the adapter exists and holds exactly this many rows, then lays the list out at
     * 1080 px by the given height. With 20000 px every row is bound; with 1920 px only the top
     * part is, so a scroll is needed to reach the end.
     */
    private void waitForRows(int rows, int height) {
        backend.idleUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == rows);
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list().layout(0, 0, 1080, height);
    }

    /**
     * Children without a deal_id view are skipped. The AssertionError makes a bare call such as
     * row("১০১") act as an assertion that the deal is listed.
     */
    private View row(String dealId) {
        for (int i = 0; i < list().getChildCount(); i++) {
            View child = list().getChildAt(i);
            TextView id = child.findViewById(R.id.deal_id);
            if (id != null && id.getText().toString().equals(dealId)) {
                return child;
            }
        }
        throw new AssertionError("no row for deal " + dealId);
    }

    /**
     * Uses an adapter position, with 0 at the top; if that row is not laid out, findViewByPosition
     * returns null and this throws.
     */
    private String idAt(int position) {
        return ((TextView) list().getLayoutManager().findViewByPosition(position).findViewById(R.id.deal_id)).getText().toString();
    }

    private void tap(int viewId) {
        screen().getView().findViewById(viewId).performClick();
    }

    /** Taps a tab (or the sort button) and waits for the list it loads. */
    private void tapAndWait(int viewId, int rows) {
        // The wait needs a different adapter instance because the old adapter may already hold the
        // expected count, and checking only the count could pass before the new load arrives.
        RecyclerView.Adapter<?> before = list().getAdapter();
        tap(viewId);
        backend.idleUntil(() -> list().getAdapter() != before);
        waitForRows(rows);
    }

    private void answer(int button) {
        // Fails if no dialog has been shown. The button is a DialogInterface.BUTTON_* constant,
        // and idling afterwards lets the click's work run.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject deal(StandInBackend backend, int id) {
        // Reads the deal's current JSON from the store's "deals" collection by its DealId.
        return backend.store().find("deals", "DealId", id);
    }

    /** Job 1: the list (newest first), sorting, and the tabs with their counts. */
    @Test
    public void listsDealsByTabWithCountsAndSort() {
        openDealManagement();
        // The total counter uses Bengali digits, so it is compared as text, six here.
        backend.idleUntil(() -> total().equals("৬"));
        assertEquals("১০৪", idAt(0)); // the newest upload first
        assertEquals("সুতি পাঞ্জাবি", ((TextView) row("১০১").findViewById(R.id.productName)).getText().toString());

        // One sort tap reverses the order: deal 104, first when newest comes first, ends up at
        // position 5, and the request body asks for ASC.
        tapAndWait(R.id.deal_management_sort_button, 6);
        assertEquals("১০৪", idAt(5)); // oldest first now
        assertEquals("ASC", last(backend.requests("POST", "/DealManagement/LoadDeals")).jsonObject().get("OrderBy").getAsString());

        // The live tab holds 101, 102 and 106; 103 is live but sold out, so it appears only under
        // the stock-finish tab.
        tapAndWait(R.id.id_live, 3);
        backend.idleUntil(() -> total().equals("৩"));
        row("১০১");
        row("১০২");
        row("১০৬");
        // a new tab lists newest first again, so its first sort tap sorts oldest first
        tapAndWait(R.id.deal_management_sort_button, 3);
        assertEquals("ASC", last(backend.requests("POST", "/DealManagement/LoadDeals")).jsonObject().get("OrderBy").getAsString());

        tapAndWait(R.id.id_stock_finish, 1);
        backend.idleUntil(() -> total().equals("১"));
        row("১০৩");

        tapAndWait(R.id.id_waiting, 1);
        row("১০৪");

        tapAndWait(R.id.id_reject, 1);
        row("১০৫");
        assertEquals("4", last(backend.requests("POST", "/DealManagement/LoadDeals")).jsonObject().get("LiveSoldout").getAsString());
    }

    /** A tab whose request fails closes its loading dialog and offers a retry. */
    @Test
    public void failedLoadClosesTheLoadingDialogAndOffersRetry() {
        openDealManagement();
        // Stopping the server makes the next request fail. The dialog is read right after the tap,
        // before any idling, while it is still showing.
        backend.server().stop();
        tap(R.id.id_live);
        android.app.Dialog loading = ShadowAlertDialog.getLatestDialog();
        // getLatestDialog returns whichever dialog came last, so the type check confirms it is the
        // loading dialog.
        assertTrue(loading instanceof android.app.ProgressDialog);
        assertTrue(loading.isShowing());
        backend.idleUntil(() -> !loading.isShowing());
        assertEquals(View.VISIBLE, screen().getView().findViewById(R.id.imageForRetry).getVisibility());
    }

    /** Job 1: more than a page of deals; scrolling down loads the next page after the first 20. */
    @Test
    public void scrollingLoadsTheNextPage() {
        // Twenty-four copies of the live deal 106, with ids 200 to 223, bring the total to 30,
        // which is more than the 20-row first page.
        for (int i = 0; i < 24; i++) {
            JsonObject copy = deal(backend, 106).deepCopy();
            copy.addProperty("DealId", 200 + i);
            copy.addProperty("DealTitle", "ডিল " + i);
            // uploaded 77 days ago: older than the seed's deals
            copy.addProperty("InsertedOn", java.time.Instant.now().minus(java.time.Duration.ofDays(77))
                    .truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            backend.store().insert("deals", copy);
        }
        // Launched directly instead of through openDealManagement, because that helper waits for
        // six rows and this list starts with 20.
        main = MainActivityDriver.launch();
        activity = main.activity;
        main.pickDrawerItem(R.id.nav_deal_management);
        // A 1920 px height lays out only the top rows, so the end of the list is reached only by
        // the scroll below.
        waitForRows(20, 1920);
        backend.idleUntil(() -> total().equals("৩০"));
        // The first page alone triggers no second request until the list is scrolled.
        assertEquals(1, backend.requests("POST", "/DealManagement/LoadDeals").size());

        // Scrolling 6000 px reaches the bottom of the laid-out rows, which loads the next page;
        // the wait then expects all 30 rows, that is 20 plus the remaining 10.
        list().scrollBy(0, 6000);
        waitForRows(30, 1920);
        JsonObject page = last(backend.requests("POST", "/DealManagement/LoadDeals")).jsonObject();
        // After 20 rows are shown, the second request carries 20 in both paging fields.
        assertEquals(20, page.get("PagingLowerVal").getAsInt());
        assertEquals(20, page.get("PagingUpperVal").getAsInt());

        // pull to refresh: the first page again
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = screen().getView().findViewById(R.id.swipe_refresh_layout);
        // Counts the loads before the refresh, so the refresh's own request can be read by index.
        int before = backend.requests("POST", "/DealManagement/LoadDeals").size();
        // A pull is simulated by turning the indicator on and then calling the layout's private
        // listener field, read by reflection, because no swipe gesture is performed.
        refresh.setRefreshing(true);
        // what a pull calls
        org.robolectric.util.ReflectionHelpers.<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        waitForRows(20, 1920);
        // The app turns the indicator off once the first page has reloaded.
        assertFalse(refresh.isRefreshing());
        JsonObject first = backend.requests("POST", "/DealManagement/LoadDeals").get(before).jsonObject();
        assertEquals(0, first.get("PagingLowerVal").getAsInt());
        assertEquals("0", first.get("LiveSoldout").getAsString());
    }

    /** Job 2: the search sheet finds a deal by id, then by title; cancel brings the whole list back. */
    @Test
    public void searchesDealsByIdAndTitle() {
        openDealManagement();
        tap(R.id.searchDeal);
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by the fragment tag "tag".
        BottomSheetDealMangement sheet = (BottomSheetDealMangement) activity.getSupportFragmentManager().findFragmentByTag("tag");
        ((android.widget.EditText) sheet.getView().findViewById(R.id.deal_id)).setText("104");
        sheet.getView().findViewById(R.id.search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitForRows(1);
        row("১০৪");
        backend.idleUntil(() -> total().equals("১"));
        // The cancel control is visible only while a search result is on screen.
        assertEquals(View.VISIBLE, screen().getView().findViewById(R.id.cancel).getVisibility());

        tap(R.id.searchDeal);
        shadowOf(Looper.getMainLooper()).idle();
        sheet = (BottomSheetDealMangement) activity.getSupportFragmentManager().findFragmentByTag("tag");
        ((android.widget.EditText) sheet.getView().findViewById(R.id.deal_Name)).setText("পাঞ্জাবি");
        sheet.getView().findViewById(R.id.search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The title search matches two deals, 101 and 102.
        waitForRows(2);
        row("১০১");
        row("১০২");

        // Cancel reloads all six deals and hides the cancel control again.
        tapAndWait(R.id.btn_cancel, 6);
        backend.idleUntil(() -> total().equals("৬"));
        assertEquals(View.GONE, screen().getView().findViewById(R.id.cancel).getVisibility());
    }

    /**
     * Job 3: stocking a live deal out and back in through its switch, and deleting a waiting deal;
     * the stand-in keeps each change and the tabs and counts show it.
     */
    @Test
    public void stockOutStockInAndDeleteFollowInListAndCounts() {
        openDealManagement();

        // Deal 101 is live and in stock, so its switch starts unchecked. It is marked pressed
        // before the click, as a finger press would leave it.
        Switch stock = row("১০১").findViewById(R.id.sell_switch);
        assertFalse(stock.isChecked());
        stock.setPressed(true);
        stock.performClick();
        answer(DialogInterface.BUTTON_POSITIVE); // "stock out?" yes
        // The answered dialog leads to an UpdateSoldOut request; the wait holds until the store
        // marks the deal sold out, and the body sends the flag as the string "True".
        backend.idleUntil(() -> BackendStore.bool(deal(backend, 101), "IsSoldOut"));
        assertEquals("True", last(backend.requests("POST", "/DealManagement/UpdateSoldOut")).jsonObject().get("IsSoldOut").getAsString());

        // The stock-finish tab now lists 103 and 101.
        tapAndWait(R.id.id_stock_finish, 2);
        backend.idleUntil(() -> total().equals("২"));
        Switch soldOut = row("১০১").findViewById(R.id.sell_switch);
        assertTrue(soldOut.isChecked());
        soldOut.setPressed(true);
        soldOut.performClick();
        answer(DialogInterface.BUTTON_POSITIVE); // "stock in?" yes
        // Stocking back in clears the flag in the store, and the live count returns to three.
        backend.idleUntil(() -> !BackendStore.bool(deal(backend, 101), "IsSoldOut"));

        tapAndWait(R.id.id_live, 3);
        backend.idleUntil(() -> total().equals("৩"));

        tapAndWait(R.id.id_waiting, 1);
        // Deletes waiting deal 104 and confirms in the dialog.
        row("১০৪").findViewById(R.id.deal_delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        backend.idleUntil(() -> BackendStore.bool(deal(backend, 104), "IsDeleted"));
        // Advances main-looper time by 600 ms so delayed main-thread work after the delete has run
        // before the empty adapter is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, list().getAdapter().getItemCount());

        // A plain tap is used because the tab now has no rows to wait for; only the counter is
        // awaited.
        tap(R.id.id_waiting);
        backend.idleUntil(() -> total().equals("০"));
    }

    /**
     * Job 4: edit on a row opens the upload form filled with that deal; once the form has saved
     * the change, the list is loaded again and shows it.
     */
    @Test
    public void editOpensTheFormWithTheDealAndTheListShowsTheSavedChange() {
        openDealManagement();
        // Drains the intents the main screen started while coming up, so the next one read is the
        // edit's.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the main screen started on its way up
        }
        row("১০৪").findViewById(R.id.deal_edit).performClick();
        // peek waits without consuming, so getNextStartedActivity below still returns the form's
        // intent.
        backend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(DealUploadActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(104, form.getIntExtra("dealId", 0));
        assertEquals(51, form.getIntExtra("mTrackId", 0));

        org.robolectric.android.controller.ActivityController<DealUploadActivity> upload =
                Robolectric.buildActivity(DealUploadActivity.class, form).setup();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.EditText title = upload.get().findViewById(R.id.ProductTitle);
        assertEquals("ফরমাল শার্ট", title.getText().toString());
        title.setText("ফরমাল শার্ট নীল");
        ((android.widget.EditText) upload.get().findViewById(R.id.product_title_Eng)).setText("Blue Formal Shirt");
        ((android.widget.EditText) upload.get().findViewById(R.id.totalProductPrice)).setText("1300");
        ((android.widget.EditText) upload.get().findViewById(R.id.product_des_eng)).setText("Blue, slim fit");
        // Counts the loads before saving, so the reload that follows can be detected.
        int loads = backend.requests("POST", "/DealManagement/LoadDeals").size();
        upload.get().findViewById(R.id.submitEditUploadedDeal).performClick();
        // Finishing marks the end of the save; then the toast and the stored title are checked.
        backend.idleUntil(() -> upload.get().isFinishing());
        assertEquals("ডিলটি সফলভাবে আপলোড হয়েছে", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("ফরমাল শার্ট নীল", BackendStore.str(deal(backend, 104), "DealTitle"));

        // back on the main screen
        upload.pause().stop().destroy();
        // The form is torn down and the main screen is paused and resumed, as on a return from the
        // form; a new adapter instance shows that the list was loaded again.
        RecyclerView.Adapter<?> before = list().getAdapter();
        main.controller.pause().resume();
        backend.idleUntil(() -> list().getAdapter() != before);
        assertTrue(backend.requests("POST", "/DealManagement/LoadDeals").size() > loads);
        waitForRows(6);
        assertEquals("ফরমাল শার্ট নীল", ((TextView) row("১০৪").findViewById(R.id.productName)).getText().toString());
    }

    /**
     * Returns the most recent request and throws if the list is empty.
     */
    private static BackendRequest last(List<BackendRequest> requests) {
        return requests.get(requests.size() - 1);
    }
}
