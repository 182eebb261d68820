/*
 * Drives the seller app's order management screen end to end under Robolectric, much as a seller
 * would use it. Each test signs a seller in, launches MainActivity through MainActivityDriver and
 * reaches the orders screen from the drawer or from the home's pending-order card. It then works
 * the tabs, cards, search, filter sheet, dialogs and options menu. Results are checked two ways:
 * in the requests the backend rule records, chiefly the JSON bodies posted to the list endpoint,
 * and in the rows of its JSON store, which tests seed before opening and which update calls
 * change. The private helpers find fragments by tag, count adapter rows and find cards by their
 * booking code, and they wait by polling backend.idleUntil and then draining the main looper with
 * settle. signIn runs first, and openOrders or an explicit launch must set activity before any
 * helper that reads fragments is used.
 */
package com.belrirex.app.ajkerdealseller.order_management;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.backend.BackendRequest;
import com.belrirex.app.ajkerdealseller.backend.BackendStore;
import com.belrirex.app.ajkerdealseller.dashboard.FragmentDetailsOfDeals;
import com.belrirex.app.ajkerdealseller.dealsfeed.DealStatusFragment;
import com.belrirex.app.ajkerdealseller.dealsfeed.LiveDealFragment;
import com.belrirex.app.ajkerdealseller.order_management.bottom_sheet.CourierPickerDialogFragment;
import com.belrirex.app.ajkerdealseller.order_management.bottom_sheet.DatePickerDialogFragment;
import com.belrirex.app.ajkerdealseller.order_management.bottom_sheet.OrderManagementFilterBottomSheet;
import com.belrirex.app.ajkerdealseller.order_management.fragments.OrderManagementAllFragment;
import com.belrirex.app.ajkerdealseller.order_management.fragments.OrderManagementFragment;
import com.belrirex.app.ajkerdealseller.testing.FreshFileProvider;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.PdfBarcodes;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order management jobs, each from the running app: MainActivity signed in, the drawer's
 * order management item, then the tabs, cards, search, filter sheet, dialogs and menu as a seller
 * uses them, against the stand-in backend's orders of seller 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class OrderManagementJobsTest {

    /**
     * The list endpoint. Every tab's first page, scroll page, search, filter and refresh posts
     * here, and loads() counts those posts to tell a new answer from an old one.
     */
    private static final String LOAD = "/api/Merchant/App/LoadDealsForMerchant";

    @Rule
    public final StandInBackend backend = new StandInBackend();

    private Application app;
    /**
     * Left null until openOrders or the home test launches the activity; helpers that read
     * fragments need it set first.
     */
    private MainActivityDriver driver;
    private MainActivity activity;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // Must come before any launch, so that MainActivity starts already signed in against this
        // backend.
        SignedInSeller.store(app, backend);
        // Granted before launch because jobs 5 and 6 write invoices and sheets under external
        // storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Reset for each test, before the activity is launched.
        FreshFileProvider.reset();
    }

    /** Job 1: the three tabs, the first page and the next on scroll, pull to refresh, the total, the empty view. */
    @Test
    public void listsOrdersPerTabPagesOnScrollAndRefreshes() {
        // 25 more own-pickup orders: 34 for the seller, more than one page of 20
        for (int i = 1; i <= 25; i++) {
            // A deep copy of seed order 5001 keeps its seller and own-pickup business model, and
            // editing the copy leaves the seed row as it was.
            JsonObject order = backend.store().require("orders", "CouponId", 5001).deepCopy();
            // Codes 6001 to 6025 stay clear of the seed's 5001-range codes, which card() and the
            // searches match on.
            order.addProperty("CouponId", 6000 + i);
            order.addProperty("BookingCode", String.valueOf(6000 + i));
            // booked 45 days ago: older than the seed's orders
            order.addProperty("BookingDate", java.time.Instant.now().minus(java.time.Duration.ofDays(45))
                    .truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            // Added before openOrders, so the first load already counts 9 seed orders plus 25,
            // which makes 34.
            backend.store().table("orders").add(order);
        }
        openOrders();

        TabLayout tabs = orders().requireView().findViewById(R.id.order_management_tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("সবগুলো", tabs.getTabAt(0).getText().toString());
        // The first page stops at 20 of the 34.
        assertEquals(20, rows(0));
        // The total comes from the server's count of all 34, not from the 20 rows on the page, and
        // it is shown with Bengali digits.
        assertEquals("মোট ৩৪ টি অর্ডার পাওয়া গিয়েছে", text(tab(0), R.id.order_management_count_text));

        // scrolling down asks for the next 20 from offset 20
        list(0).scrollBy(0, 4000);
        // The second page brings the remaining 14, so the adapter reaches 20 + 14 = 34.
        backend.idleUntil(() -> rows(0) == 34);
        BackendRequest more = last(LOAD);
        // Index is the offset, equal to the 20 rows already shown, and FilterType 1 is what the
        // first tab sends.
        assertEquals(20, more.jsonObject().get("Index").getAsInt());
        assertEquals(1, more.jsonObject().get("FilterType").getAsInt());

        // the own-pickup and courier-pickup tabs ask for their kind of order
        tabs.getTabAt(2).select();
        settle();
        // The courier-pickup tab counts 3 orders, so the own-pickup tab below counts 34 - 3 = 31
        // and shows the first 20 of them.
        assertEquals(3, rows(2));
        assertEquals("মোট ৩ টি অর্ডার পাওয়া গিয়েছে", text(tab(2), R.id.order_management_count_text));
        tabs.getTabAt(1).select();
        settle();
        assertEquals(20, rows(1));
        assertEquals("মোট ৩১ টি অর্ডার পাওয়া গিয়েছে", text(tab(1), R.id.order_management_count_text));

        // the courier orders leave the seller; pulling the courier tab shows the empty view
        backend.store().table("orders").forEach(o -> {
            // BusinessModel 2 marks the orders the courier tab counted; moving them to ProfileId 2
            // removes them from this seller's results.
            if (o.getAsJsonObject().get("BusinessModel").getAsInt() == 2) {
                o.getAsJsonObject().addProperty("ProfileId", 2);
            }
        });
        // The tab is selected again so that the pull goes through this tab's own refresh listener.
        tabs.getTabAt(2).select();
        settle();
        // The count is taken before the pull, so awaitLoad waits for the refresh's post and not an
        // earlier one.
        int before = loads();
        pullToRefresh(tab(2));
        awaitLoad(2, before);
        assertEquals(0, rows(2));
        // With no rows, the empty view is shown and the total reads zero.
        assertEquals(View.VISIBLE, tab(2).requireView().findViewById(R.id.order_management_emptyView).getVisibility());
        assertEquals("মোট ০ টি অর্ডার পাওয়া গিয়েছে", text(tab(2), R.id.order_management_count_text));
        // The tab at position 2 sends FilterType 3, one more than its position, just as position 0
        // sent 1.
        assertEquals(3, last(LOAD).jsonObject().get("FilterType").getAsInt());
    }

    /** Job 2: search by booking code, deal name, deal code and phone. */
    @Test
    public void searchesByBookingCodeDealNameDealCodeAndPhone() {
        openOrders();
        // Nine seed orders belong to seller 1: the 34 of job 1 less the 25 it added.
        assertEquals(9, rows(0));

        // Spinner positions 0 to 3 choose booking code, deal name, deal code and phone, as the
        // field asserted after each search shows.
        search(0, "5003", false);
        assertEquals(1, rows(0));
        assertTrue(cardShown(0, 5003));
        assertEquals("5003", last(LOAD).jsonObject().get("BookingCode").getAsString());
        // A search shows its keyword as a single chip.
        assertEquals(List.of("5003"), chips(0));

        // true makes search() fire the field's IME search action instead of tapping the search
        // button.
        search(1, "সিল্ক", true); // from the keyboard's search key
        assertEquals("সিল্ক", last(LOAD).jsonObject().get("DealTitle").getAsString());
        // The criterion not in use is sent as "-1", the value that marks a field as unset.
        assertEquals("-1", last(LOAD).jsonObject().get("BookingCode").getAsString());
        assertEquals(2, rows(0)); // 5002 and 5005, deal 102
        assertTrue(cardShown(0, 5005));

        search(2, "106", false);
        // The deal code is sent as text in DealId.
        assertEquals("106", last(LOAD).jsonObject().get("DealId").getAsString());
        assertEquals(3, rows(0)); // 5004, 5006 and 5102
        assertTrue(cardShown(0, 5006));

        search(3, "01911000101", false);
        assertEquals("01911000101", last(LOAD).jsonObject().get("Mobile").getAsString());
        assertEquals(1, rows(0));
        assertTrue(cardShown(0, 5001));
        assertEquals(List.of("01911000101"), chips(0));
    }

    /** Job 3: the filter sheet's choices, chips that remove a filter, clear all. */
    @Test
    public void filtersByNewTodayWeekMonthRangeLiveDealAndStatus() {
        openOrders();

        // The new-orders choice sends a comma-joined list of status codes rather than a single
        // code.
        filterSheetChoice(R.id.newBtnLinear);
        assertEquals("7,33", last(LOAD).jsonObject().get("OrderStatus").getAsString());
        assertEquals(2, rows(0));
        assertEquals(List.of("নতুন অর্ডার"), chips(0));
        // tapping the only chip drops the filter and shows every order again
        int before = loads();
        // The only chip is tapped; loads are counted first so that awaitLoad waits for the reload
        // that removing the chip causes.
        chipViews(0).get(0).performClick();
        awaitLoad(0, before);
        // Once the chip is removed, the status goes back to "-1" and all nine orders come back.
        assertEquals("-1", last(LOAD).jsonObject().get("OrderStatus").getAsString());
        assertEquals(9, rows(0));
        assertTrue(chips(0).isEmpty());

        // The preset ranges are expected with month and day padded to two digits, while the custom
        // range below is expected unpadded.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar calendar = Calendar.getInstance();
        String today = format.format(calendar.getTime());
        filterSheetChoice(R.id.todaysBtnLayout);
        // Today's choice sends today as both ends of the range.
        assertDates(today, today);

        filterSheetChoice(R.id.wkBtnLinear);
        // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so % 7 steps back to the last
        // Saturday: a Sunday (1) goes back 1 day, a Friday (6) goes back 6, and a Saturday (7 % 7
        // = 0) stays on today.
        calendar.add(Calendar.DATE, -(calendar.get(Calendar.DAY_OF_WEEK) % 7)); // today on a Saturday
        assertDates(format.format(calendar.getTime()), today);
        // The range chip joins its two dates with " - ".
        assertEquals(List.of(format.format(calendar.getTime()) + " - " + today), chips(0));

        calendar = Calendar.getInstance();
        // A fresh calendar is set to the first of this month, since the month choice sends the
        // first day through today.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        filterSheetChoice(R.id.monthBtnLayout);
        assertDates(format.format(calendar.getTime()), today);

        // a custom range: start and end from the sheet's date pickers
        OrderManagementFilterBottomSheet sheet = openFilterSheet();
        // from the day 5006 was booked to the day 5005 was (three days apart; 5004 and 5007 lie outside)
        Calendar start = bookingDay(5006);
        // Both days are read in UTC by bookingDay, so the picked year, month and day match the
        // days the server filters on.
        Calendar end = bookingDay(5005);
        sheet.requireView().findViewById(R.id.buttonDatePickerStart).performClick();
        pickDate(orders().getChildFragmentManager(), start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        // Loads are counted just before the end date, because the end pick and not the start pick
        // is what sends the load.
        before = loads();
        sheet.requireView().findViewById(R.id.buttonDatePickerEnd).performClick();
        pickDate(orders().getChildFragmentManager(), end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        awaitLoad(0, before);
        // Calendar months start at zero, so one is added, and the range is expected as M/d/yyyy
        // without padding.
        assertDates((start.get(Calendar.MONTH) + 1) + "/" + start.get(Calendar.DAY_OF_MONTH) + "/" + start.get(Calendar.YEAR),
                (end.get(Calendar.MONTH) + 1) + "/" + end.get(Calendar.DAY_OF_MONTH) + "/" + end.get(Calendar.YEAR));
        assertEquals(2, rows(0)); // 5005 and 5006
        assertTrue(cardShown(0, 5005));

        // a start date picked on a sheet that was then closed does not carry over to a new sheet
        sheet = openFilterSheet();
        sheet.requireView().findViewById(R.id.buttonDatePickerStart).performClick();
        pickDate(orders().getChildFragmentManager(), start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        // The sheet is closed while it still holds only a start date.
        sheet.dismiss();
        settle();
        sheet = openFilterSheet();
        // On the new sheet, tapping the end button with no start date shows a toast asking for the
        // start date and opens no picker.
        sheet.requireView().findViewById(R.id.buttonDatePickerEnd).performClick();
        settle();
        assertEquals(" শুরুর  তারিখ  দিন", ShadowToast.getTextOfLatestToast());
        assertTrue(orders().getChildFragmentManager().findFragmentByTag("datepicker") == null);
        sheet.dismiss();
        settle();

        // by live deal
        sheet = openFilterSheet();
        // The live-deal picker opens in the activity's fragment manager, not the orders fragment's
        // child manager, so it is looked up there.
        sheet.requireView().findViewById(R.id.layoutClickLiveDeal).performClick();
        settle();
        LiveDealFragment liveDeals = (LiveDealFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LiveDealFragment.getFragmentTag());
        RecyclerView deals = liveDeals.requireView().findViewById(R.id.recyclerViewLiveDeal);
        // The picker's rows arrive from the backend, so the test waits for them before tapping.
        backend.idleUntil(() -> deals.getAdapter() != null && deals.getAdapter().getItemCount() > 0);
        before = loads();
        clickRow(deals, "সুতি পাঞ্জাবি");
        awaitLoad(0, before);
        // A picked deal is sent by its id in DealId and shown as a chip with that id.
        assertEquals("101", last(LOAD).jsonObject().get("DealId").getAsString());
        assertEquals(4, rows(0)); // 5001, 5003, 5007, 5101
        assertEquals(List.of("101"), chips(0));

        // by status
        sheet = openFilterSheet();
        sheet.requireView().findViewById(R.id.layoutClickDealStatus).performClick();
        settle();
        DealStatusFragment statuses = (DealStatusFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DealStatusFragment.getFragmentTag());
        RecyclerView statusList = statuses.requireView().findViewById(R.id.recyclerViewDealStatus);
        backend.idleUntil(() -> statusList.getAdapter() != null && statusList.getAdapter().getItemCount() > 0);
        before = loads();
        // The status picker's rows are matched by their visible label.
        clickRow(statusList, "কনফার্ম");
        awaitLoad(0, before);
        assertEquals("15", last(LOAD).jsonObject().get("OrderStatus").getAsString());
        // Picking a status replaces the live-deal filter: DealId goes back to "-1" and only status
        // 15 is sent.
        assertEquals("-1", last(LOAD).jsonObject().get("DealId").getAsString());
        assertEquals(1, rows(0));
        assertTrue(cardShown(0, 5003));

        // clear all
        before = loads();
        tab(0).requireView().findViewById(R.id.order_management_filter_clear_layout).performClick();
        awaitLoad(0, before);
        JsonObject cleared = last(LOAD).jsonObject();
        assertEquals("-1", cleared.get("OrderStatus").getAsString());
        // Unset dates are sent as an empty string, while unset codes are sent as "-1".
        assertEquals("", cleared.get("FromDate").getAsString());
        assertEquals(9, rows(0));
        assertTrue(chips(0).isEmpty());
        // With no filters left, the clear-all control is hidden again.
        assertEquals(View.GONE, tab(0).requireView().findViewById(R.id.order_management_filter_clear_layout).getVisibility());

        // by status with the backend out of reach: the no-network message, and the picker closes
        backend.server().stop();
        openFilterSheet().requireView().findViewById(R.id.layoutClickDealStatus).performClick();
        backend.idleUntil(() -> "ইন্টারনেট সংযোগ নেই".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // After the failure the picker is no longer in the fragment manager.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(DealStatusFragment.getFragmentTag()) == null);
    }

    /**
     * Job 4: acknowledge a new order, confirm it, give it a new delivery date, hand it to a courier
     * with a POD number and record the delivered date, each from the action its card offers.
     */
    @Test
    public void acknowledgesAndUpdatesAnOrderThroughItsCardActions() {
        openOrders();
        // This is the store's own object, which the backend's update calls change in place;
        // awaitUpdate polls it and the asserts read it directly.
        JsonObject order = backend.store().require("orders", "CouponId", 5001);

        // The acknowledge action calls the backend without a confirmation dialog and then shows
        // its toast.
        clickAction(5001, "অবগত");
        backend.idleUntil(() -> "অবগত হয়েছে".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(order.get("IsAcknowledge").getAsBoolean());
        // The list refreshes after the acknowledgement, and the card's actions are only read again
        // once it has finished.
        awaitIdleList();
        assertFalse(actionNames(5001).contains("অবগত"));

        // Loads are counted after the action's tap but before yes on the dialog, so awaitUpdate
        // waits for the reload that follows the update.
        clickAction(5001, "কনফার্ম");
        int before = loads();
        confirmLatestDialog();
        // 15 is the same code that the status filter sent for the confirm status in job 3.
        awaitUpdate(order, 15, before);
        assertEquals(List.of("কুরিয়ারে দিন", "তারিখ পরিবর্তন", "প্রিন্ট"), actionNames(5001));
        // The Comments field is compared exactly as posted, with its N'' wrapping around the
        // status name.
        assertEquals("N'নতুন অর্ডার'", last("/api/Merchant/OrderUpdate").jsonObject().get("Comments").getAsString());

        // a new delivery date, at most RemainingDate days ahead
        clickAction(5001, "তারিখ পরিবর্তন");
        settle();
        // The date-change dialog is in the tab's child fragment manager under the tag "dialog".
        DialogFragment dateDialog = (DialogFragment) tab(0).getChildFragmentManager().findFragmentByTag("dialog");
        Calendar day = Calendar.getInstance();
        // Two days ahead, which this order's RemainingDate allows.
        day.add(Calendar.DATE, 2);
        DatePicker picker = dateDialog.getDialog().findViewById(R.id.datePicker);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dateDialog.getDialog().findViewById(R.id.buttonConfirm).performClick();
        before = loads();
        // The dialog's own confirm button is followed by a second yes/no dialog, and only yes
        // sends the update.
        confirmLatestDialog();
        awaitUpdate(order, 19, before);
        // The stored delivery date is in M/d/yyyy form without padding.
        String newDate = (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DAY_OF_MONTH) + "/" + day.get(Calendar.YEAR);
        assertEquals(newDate, order.get("DeliveryDate").getAsString());

        // handed to a courier with its POD number
        clickAction(5001, "কুরিয়ারে দিন");
        // A confirmation dialog comes before the courier picker opens.
        confirmLatestDialog();
        settle();
        CourierPickerDialogFragment courierPicker = (CourierPickerDialogFragment) tab(0).getChildFragmentManager()
                .findFragmentByTag(CourierPickerDialogFragment.getFragmentTag());
        // The picker fetches couriers with a GET; once that GET has been made, pause lets its
        // answer arrive before the list is opened.
        backend.idleUntil(() -> !backend.requests("GET", "/OrderAction/Couriers").isEmpty());
        pause(300);
        courierPicker.getDialog().findViewById(R.id.courierLinear).performClick();
        settle();
        // The courier list is a dialog nested in the picker's child manager under the tag
        // "dialog2".
        DialogFragment courierList = (DialogFragment) courierPicker.getChildFragmentManager().findFragmentByTag("dialog2");
        RecyclerView couriers = courierList.getDialog().findViewById(R.id.CourierListRecylerView);
        settle();
        clickRow(couriers, "Sundarban Courier");
        settle();
        assertEquals("Sundarban Courier", ((TextView) courierPicker.getDialog().findViewById(R.id.courierText)).getText().toString());
        ((EditText) courierPicker.getDialog().findViewById(R.id.editText_courer)).setText("POD-778");
        before = loads();
        courierPicker.getDialog().findViewById(R.id.buttonConfirm).performClick();
        // Handing the order to the courier moves it to status 111 and stores the picked courier's
        // id and the POD number.
        awaitUpdate(order, 111, before);
        assertEquals(2, order.get("CourierId").getAsInt());
        assertEquals("POD-778", order.get("PODNumber").getAsString());
        // The picked courier's contact number is sent along with the update.
        assertEquals("09612000002", last("/api/Merchant/OrderUpdate").jsonObject().get("CourierContactNo").getAsString());

        // the next order's courier dialog starts with no courier picked: a POD alone is refused
        clickAction(5003, "কুরিয়ারে দিন");
        confirmLatestDialog();
        CourierPickerDialogFragment second = (CourierPickerDialogFragment) tab(0).getChildFragmentManager()
                .findFragmentByTag(CourierPickerDialogFragment.getFragmentTag());
        ((EditText) second.getDialog().findViewById(R.id.editText_courer)).setText("POD-779");
        second.getDialog().findViewById(R.id.buttonConfirm).performClick();
        settle();
        assertEquals("Please give POD and Courier Name", ShadowToast.getTextOfLatestToast());
        // The refused handover leaves order 5003 at 15; it was already at that status from the
        // seed data.
        assertEquals(15, backend.store().require("orders", "CouponId", 5003).get("IsDone").getAsInt());
        second.dismiss();
        settle();

        // delivered on a date between the confirmation and today
        clickAction(5001, "ডেলিভারি হয়েছে");
        settle();
        DatePickerDialogFragment deliveredPicker = (DatePickerDialogFragment) tab(0).getChildFragmentManager()
                .findFragmentByTag(DatePickerDialogFragment.getFragmentTag());
        DatePickerDialog deliveredDialog = (DatePickerDialog) deliveredPicker.getDialog();
        Calendar now = Calendar.getInstance();
        // Today is picked, which lies between the confirmation and today.
        deliveredDialog.getDatePicker().updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        deliveredDialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
        before = loads();
        confirmLatestDialog();
        // Delivery moves the order to status 100, after which its card offers no actions.
        awaitUpdate(order, 100, before);
        String delivered = (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH) + "/" + now.get(Calendar.YEAR);
        // The delivered date is also sent as M/d/yyyy without padding.
        assertEquals(delivered, last("/api/Merchant/OrderUpdate").jsonObject().get("Delivered").getAsString());
        assertTrue(actionNames(5001).isEmpty());
        assertEquals("আপডেট হয়েছে", ShadowToast.getTextOfLatestToast());
    }

    /** Job 5: print an order's invoice to a PDF, which the card then shows printed, and open it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void printsAnInvoicePdfAndOpensItInAViewer() throws Exception {
        // a paid order carries the paid stamp into its invoice
        backend.store().require("orders", "CouponId", 5003).addProperty("PaymentType", "Online");
        // a customer written in Latin letters
        backend.store().require("orders", "CouponId", 5003).addProperty("CName", "Tahmina Akter");
        // Latin-letter customer fields, checked on the invoice page below.
        backend.store().require("orders", "CouponId", 5003).addProperty("CAddress", "House 9, Road 3, Uttara");
        // a second confirmed order, printed after it
        backend.store().require("orders", "CouponId", 5002).addProperty("IsDone", 16);
        // A viewer activity is registered for application/pdf ACTION_VIEW intents, so the package
        // manager resolves the intent the app starts once the invoice is written.
        Intent viewPdf = new Intent(Intent.ACTION_VIEW).setType("application/pdf");
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "org.example.pdfviewer";
        viewer.activityInfo.name = "org.example.pdfviewer.ViewerActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(viewPdf, viewer);
        openOrders();

        // Invoices are written to this folder; one file in it shows that the PDF is done.
        File folder = new File(Environment.getExternalStorageDirectory(), "ShopSeller/Invoice");
        clickAction(5003, "প্রিন্ট");
        confirmLatestDialog();
        backend.idleUntil(() -> folder.list() != null && folder.list().length == 1);
        settle();
        // The print call marks the order as printed in the store and posts the courier-package URL
        // built from its booking code.
        assertEquals(1, backend.store().require("orders", "CouponId", 5003).get("IsAlreadyPrint").getAsInt());
        assertEquals("https://bridge.shop.example/courier/5003",
                last("/api/Merchant/MerchantPrintCourierPackage").jsonObject().get("Url").getAsString());
        assertTrue(actionNames(5003).contains("প্রিন্ট করেছেন"));

        File[] invoices = folder.listFiles();
        // The written invoice is read back with the OpenPDF reader and its text is taken from page
        // 1.
        com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(invoices[0].getAbsolutePath());
        String page = new com.lowagie.text.pdf.parser.PdfTextExtractor(reader).getTextFromPage(1);
        assertEquals("Invoice/Money Receipt", reader.getInfo().get("Title"));
        assertTrue(page, page.contains("5003"));
        assertTrue(page, page.contains("1450"));
        // the deal's Bengali title in the product table
        assertTrue(page, page.contains("সুতি পাঞ্জাবি"));
        // the English headings and the customer block are drawn in the invoice's font
        assertTrue(page, page.contains("Invoice/Money Receipt"));
        assertTrue(page, page.contains("Customer:"));
        assertTrue(page, page.contains("Product Details:"));
        assertTrue(page, page.contains("Tahmina Akter"));
        assertTrue(page, page.contains("House 9, Road 3, Uttara"));
        // the courier label (the order's barcode) and the paid stamp
        assertEquals(2, images(reader));
        reader.close();
        // The barcode drawn on the invoice decodes to the booking code.
        assertEquals(Collections.singletonList("5003"), PdfBarcodes.read(invoices[0]));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        assertEquals("content", opened.getData().getScheme());
        // The viewer gets a content URI whose path ends in the invoice's file name.
        assertTrue(opened.getData().getPath().endsWith(invoices[0].getName()));

        // the other order's invoice carries its own barcode
        assertTrue(invoices[0].delete());
        clickAction(5002, "প্রিন্ট");
        confirmLatestDialog();
        backend.idleUntil(() -> folder.list().length == 1);
        invoices = folder.listFiles();
        assertEquals(Collections.singletonList("5002"), PdfBarcodes.read(invoices[0]));
    }

    /** Job 6: export the loaded orders to an Excel file, listed among the saved files. */
    @Test
    public void exportsTheLoadedOrdersToAnExcelFileListedInSavedFiles() throws Exception {
        openOrders();
        assertEquals(9, rows(0));

        // The save item writes the nine loaded orders at once and shows a toast.
        driver.pickMenuItem(R.id.action_save);
        assertEquals("আপনি সফলভাবে এক্সেল শীটে জমা করেছেন", ShadowToast.getTextOfLatestToast());
        File[] sheets = new File(Environment.getExternalStorageDirectory(), "ShopSeller/Excel").listFiles();
        assertNotNull(sheets);
        assertEquals(1, sheets.length);
        // The file name starts with the seller's shop name followed by an underscore.
        assertTrue(sheets[0].getName().startsWith("রহিম ফ্যাশন হাউস_"));
        try (FileInputStream in = new FileInputStream(sheets[0])) {
            HSSFSheet sheet = new HSSFWorkbook(in).getSheetAt(0);
            // getLastRowNum counts from zero, so one header row plus nine orders gives 9.
            assertEquals(9, sheet.getLastRowNum());
            for (int row = 1; row <= 9; row++) {
                // Column 0 holds a serial number equal to the row index, from 1 to 9.
                assertEquals(row, (int) sheet.getRow(row).getCell(0).getNumericCellValue());
            }
            // newest booking first: 5001 and 5002 (Dec 16), 5101 (Dec 15), then 5003
            assertTrue(sheet.getRow(4).getCell(2).getStringCellValue().contains("(5003)"));
            // rows tall enough for the seven-line payment cell, black text on a white fill
            assertEquals(8 * sheet.getDefaultRowHeightInPoints(), sheet.getRow(4).getHeightInPoints(), 0.01);
            // Fill index 9 is white in POI's indexed palette.
            assertEquals(9, sheet.getRow(4).getCell(3).getCellStyle().getFillForegroundColor());
        }

        // back to the home, then the drawer's saved files
        driver.pressBack();
        assertTrue(orders() == null || !orders().isAdded());
        driver.pickDrawerItem(R.id.nav_excel_sheet);
        ListView saved = activity.findViewById(R.id.list);
        // The saved-files list shows exactly the one sheet just written, by its file name.
        assertEquals(1, saved.getAdapter().getCount());
        assertEquals(sheets[0].getName(), saved.getAdapter().getItem(0));
    }

    /** Job 7: a card's note toggles, and the card opens the order's details. */
    @Test
    public void togglesACardsNoteAndOpensTheOrderDetails() {
        // Only order 5002 gets a note; 5001 keeps none as the control.
        backend.store().require("orders", "CouponId", 5002).addProperty("OrderNote", "সন্ধ্যার পরে ডেলিভারি দিন");
        openOrders();

        View card = card(0, 5002);
        View noteText = card.findViewById(R.id.item_order_note_text);
        // A card without a note hides the whole note row.
        assertEquals(View.GONE, card(0, 5001).findViewById(R.id.item_order_note).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.item_order_note).getVisibility());
        // With a note, the row shows but the text stays hidden until the row is tapped, and each
        // tap toggles it.
        assertEquals(View.GONE, noteText.getVisibility());
        card.findViewById(R.id.item_order_note).performClick();
        assertEquals(View.VISIBLE, noteText.getVisibility());
        assertEquals("সন্ধ্যার পরে ডেলিভারি দিন", ((TextView) noteText).getText().toString());
        card.findViewById(R.id.item_order_note).performClick();
        assertEquals(View.GONE, noteText.getVisibility());

        // Tapping the card itself opens the deal details in the activity's fragment manager.
        card.performClick();
        settle();
        Fragment details = activity.getSupportFragmentManager().findFragmentByTag(FragmentDetailsOfDeals.getFragmentTag());
        assertNotNull(details);
        assertTrue(details.isAdded());
        assertEquals(5002, details.requireArguments().getInt("couponId"));
        // The argument key is read as the code spells it.
        assertEquals(102, details.requireArguments().getInt("deadId"));
        assertEquals("সিল্ক পাঞ্জাবি", details.requireArguments().getString("dealTitle"));
    }

    /** The home's pending-order card of a deal opens the orders already filtered by both. */
    @Test
    public void opensFromTheHomesPendingOrderCardFilteredByStatusAndDeal() {
        // The activity is launched directly, without openOrders, because tapping the pending card
        // is what opens the orders screen.
        driver = MainActivityDriver.launch();
        activity = driver.activity;
        RecyclerView pending = activity.findViewById(R.id.item_view_home_order_recyclerView);
        backend.idleUntil(() -> pending.getAdapter().getItemCount() == 2);
        settle();
        // newest first: deal 102's new order (5002), then deal 101's (5001)
        pending.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The same readiness wait as openOrders.
        backend.idleUntil(() -> loads() >= 3 && tab(0) != null && tab(0).getView() != null
                && !swipe(0).isRefreshing() && list(0).getAdapter().getItemCount() > 0);
        settle();

        // The screen opens with two chips: the pending status and the deal's title.
        assertEquals(List.of("পেন্ডিং অর্ডার", "সিল্ক পাঞ্জাবি"), chips(0));
        JsonObject first = null;
        // Each tab posts its own load, so the last FilterType 1 request is the one the first tab
        // sent.
        for (BackendRequest request : backend.requests("POST", LOAD)) {
            if (request.jsonObject().get("FilterType").getAsInt() == 1) {
                first = request.jsonObject();
            }
        }
        assertEquals("102", first.get("DealId").getAsString());
        // Some status code is sent, rather than the unset "-1".
        assertFalse("-1".equals(first.get("OrderStatus").getAsString()));
        assertEquals(1, rows(0));
        assertTrue(cardShown(0, 5002));
        // the other tabs open unfiltered
        assertEquals(6, rows(1));
    }

    // ---- the running app

    private void openOrders() {
        // Readiness means at least three list posts, a first tab with a view that is not
        // refreshing, and at least one row; with no rows for this seller the wait would not end.
        driver = MainActivityDriver.launch();
        activity = driver.activity;
        driver.pickDrawerItem(R.id.nav_order_management);
        backend.idleUntil(() -> loads() >= 3 && tab(0) != null && tab(0).getView() != null
                && !swipe(0).isRefreshing() && list(0).getAdapter().getItemCount() > 0);
        settle();
    }

    private OrderManagementFragment orders() {
        // The orders fragment is added under its class name as its tag.
        return (OrderManagementFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(OrderManagementFragment.class.getName());
    }

    private OrderManagementAllFragment tab(int position) {
        OrderManagementFragment orders = orders();
        // Returns null when the screen is not open or has been removed, which the back-press check
        // in job 6 relies on.
        if (orders == null || !orders.isAdded()) {
            return null;
        }
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so each
        // tab is found by its position.
        return (OrderManagementAllFragment) orders.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.order_management_viewpager + ":" + position);
    }

    private RecyclerView list(int position) {
        return tab(position).requireView().findViewById(R.id.order_management_order_recyclerView);
    }

    private SwipeRefreshLayout swipe(int position) {
        return tab(position).requireView().findViewById(R.id.order_management_swipeRefreshLayout);
    }

    private int rows(int position) {
        return list(position).getAdapter().getItemCount();
    }

    /**
     * Only POSTs to the list endpoint are counted, and a count above a saved value is how each
     * wait recognises a new load.
     */
    private int loads() {
        return backend.requests("POST", LOAD).size();
    }

    private BackendRequest last(String path) {
        List<BackendRequest> requests = backend.requests("POST", path);
        // Fails with an index error if nothing has been posted to the path yet.
        return requests.get(requests.size() - 1);
    }

    /** Waits for the list request made after `before` requests to be answered and shown. */
    private void awaitLoad(int position, int before) {
        // Both conditions are needed: a new post alone can be seen before its answer arrives, and
        // not refreshing alone can hold before the request starts.
        backend.idleUntil(() -> loads() > before && !swipe(position).isRefreshing());
        settle();
    }

    private void awaitIdleList() {
        // Checks the first tab only, which is where every card action in these tests happens.
        backend.idleUntil(() -> !swipe(0).isRefreshing());
        settle();
    }

    private void awaitUpdate(JsonObject order, int status, int before) {
        // First waits for the store to reach the status, then for the list reload after it; before
        // must be counted ahead of the tap that sends the update.
        backend.idleUntil(() -> order.get("IsDone").getAsInt() == status);
        backend.idleUntil(() -> loads() > before && !swipe(0).isRefreshing());
        settle();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private View card(int position, int couponId) {
        RecyclerView list = list(position);
        // Cards show the booking code in Bengali digits, so the number is converted before
        // comparing.
        String code = DigitConverter.toBanglaDigit(couponId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position and settling binds its holder; a position whose holder is
            // still null is skipped.
            list.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && code.equals(((TextView) holder.itemView.findViewById(R.id.item_order_booking_code_text)).getText().toString())) {
                return holder.itemView;
            }
        }
        // Thrown when no card matches, which cardShown turns into false.
        throw new AssertionError("No card for order " + couponId);
    }

    private boolean cardShown(int position, int couponId) {
        try {
            card(position, couponId);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private List<View> actionViews(int couponId) {
        // Only the action rows currently laid out are read, taken as the child views of the card's
        // action list.
        RecyclerView actions = card(0, couponId).findViewById(R.id.item_order_action_recyclerView);
        List<View> views = new java.util.ArrayList<>();
        for (int i = 0; i < actions.getChildCount(); i++) {
            views.add(actions.getChildAt(i));
        }
        return views;
    }

    private List<String> actionNames(int couponId) {
        List<String> names = new java.util.ArrayList<>();
        for (View action : actionViews(couponId)) {
            names.add(((TextView) action.findViewById(R.id.item_view_order_action_text)).getText().toString());
        }
        return names;
    }

    private void clickAction(int couponId, String name) {
        for (View action : actionViews(couponId)) {
            if (name.equals(((TextView) action.findViewById(R.id.item_view_order_action_text)).getText().toString())) {
                action.performClick();
                settle();
                return;
            }
        }
        // The failure lists the actions the card does offer, to show what was there instead.
        throw new AssertionError("Order " + couponId + " offers no " + name + ": " + actionNames(couponId));
    }

    private List<View> chipViews(int position) {
        RecyclerView chips = tab(position).requireView().findViewById(R.id.order_management_filter_recyclerView);
        List<View> views = new java.util.ArrayList<>();
        // A hidden chip list counts as empty even if it still holds child views.
        if (chips.getVisibility() != View.VISIBLE) {
            return views;
        }
        for (int i = 0; i < chips.getChildCount(); i++) {
            views.add(chips.getChildAt(i));
        }
        return views;
    }

    private List<String> chips(int position) {
        List<String> tags = new java.util.ArrayList<>();
        for (View chip : chipViews(position)) {
            tags.add(((TextView) chip.findViewById(R.id.item_filter_tag_text)).getText().toString());
        }
        return tags;
    }

    private void search(int criterion, String keyword, boolean fromKeyboard) {
        View view = tab(0).requireView();
        ((AppCompatSpinner) view.findViewById(R.id.order_management_spinner)).setSelection(criterion);
        settle();
        EditText field = view.findViewById(R.id.order_management_search_text);
        field.setText(keyword);
        // Loads are counted after typing but before the search fires, so awaitLoad waits for the
        // search's post.
        int before = loads();
        if (fromKeyboard) {
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            view.findViewById(R.id.order_management_search_btn).performClick();
        }
        awaitLoad(0, before);
    }

    private OrderManagementFilterBottomSheet openFilterSheet() {
        // The filter button sits on the orders fragment, and the sheet opens in that fragment's
        // child manager.
        orders().requireView().findViewById(R.id.order_management_filter_fab).performClick();
        settle();
        return (OrderManagementFilterBottomSheet) orders().getChildFragmentManager()
                .findFragmentByTag(OrderManagementFilterBottomSheet.getFragmentTag());
    }

    private void filterSheetChoice(int choice) {
        OrderManagementFilterBottomSheet sheet = openFilterSheet();
        int before = loads();
        sheet.requireView().findViewById(choice).performClick();
        awaitLoad(0, before);
        // Each choice must close the sheet by itself.
        assertFalse(sheet.isAdded());
    }

    private void assertDates(String from, String to) {
        JsonObject body = last(LOAD).jsonObject();
        assertEquals(from, body.get("FromDate").getAsString());
        assertEquals(to, body.get("ToDate").getAsString());
    }

    /** The day the stand-in's order was booked, as the server counts days (UTC). */
    private Calendar bookingDay(int couponId) {
        // A UTC calendar, so its year, month and day fields are the booking's UTC day; BookingDate
        // is stored as an ISO-8601 instant, as job 1 writes it.
        Calendar day = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        day.setTimeInMillis(java.time.Instant.parse(BackendStore.str(backend.store().require("orders", "CouponId", couponId),
                "BookingDate")).toEpochMilli());
        return day;
    }

        /**
         * month is zero-based, as Calendar gives it and DatePicker.updateDate expects; the picker
         * is looked up under the tag "datepicker" in the given manager.
         */
        private void pickDate(FragmentManager manager, int year, int month, int day) {
        settle();
        DatePickerDialog dialog = (DatePickerDialog) ((DialogFragment) manager.findFragmentByTag("datepicker")).getDialog();
        dialog.getDatePicker().updateDate(year, month, day);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Taps the row of a list whose text is the given one. */
    private void clickRow(RecyclerView list, String text) {
        settle();
        // Only rows currently laid out are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (containsText(row, text)) {
                row.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("No row " + text);
    }

    /**
     * A depth-first search of the view tree that compares each TextView's text after trimming it.
     */
    private static boolean containsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Yes on the confirmation dialog shown last. */
    private void confirmLatestDialog() {
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog may be an AppCompat or a platform AlertDialog, and both are handled; any
        // other type fails the cast.
        Button yes = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE);
        yes.performClick();
        settle();
    }

    /** The swipe gesture's end: the layout's refresh listener, as the gesture calls it. */
    private static void pullToRefresh(Fragment tab) {
        SwipeRefreshLayout layout = tab.requireView().findViewById(R.id.order_management_swipeRefreshLayout);
        try {
            // Reads the layout's private listener by reflection so the same callback as a real
            // pull is called.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // Setting refreshing first makes the layout look like it does mid-gesture, so
            // awaitLoad's wait on isRefreshing ends only when the load clears it.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Counts the XObject entries in page 1's resources, which include images, and returns 0 when
     * the page has none.
     */
    private static int images(com.lowagie.text.pdf.PdfReader reader) {
        com.lowagie.text.pdf.PdfDictionary resources = reader.getPageN(1).getAsDict(com.lowagie.text.pdf.PdfName.RESOURCES);
        com.lowagie.text.pdf.PdfDictionary objects = resources.getAsDict(com.lowagie.text.pdf.PdfName.XOBJECT);
        return objects == null ? 0 : objects.size();
    }

    private void settle() {
        // Runs main-looper work due within the next 50 ms of looper time, including callbacks
        // posted with short delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void pause(long millis) {
        // Waits on wall-clock time while the backend keeps idling, so answers the backend sends
        // during those milliseconds reach the app.
        long end = System.currentTimeMillis() + millis;
        BooleanSupplier done = () -> System.currentTimeMillis() >= end;
        backend.idleUntil(done);
    }
}
