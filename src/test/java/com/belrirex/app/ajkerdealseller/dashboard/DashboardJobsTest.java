/*
 * Exercises the dashboard features from the signed-in seller's home, against the StandInBackend
 * rule. Before every test, openHome launches MainActivity and waits until the pending count, the
 * 12-month delivery row and the product requests have all loaded. Tests act on the current top
 * fragment through small helpers, advance the main looper with idle() or the backend's idleUntil,
 * and check both the screens and the rows and requests the backend recorded. Firebase writes
 * supply the bulletin and the chat preview. Several tests open the month's tracking screen through
 * openThisMonthsTracking, which first rebooks every order to now.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.backend.BackendStore;
import com.belrirex.app.ajkerdealseller.category_selection.CategorySelectionFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.RetriveUploadedDeal;
import com.belrirex.app.ajkerdealseller.dealmanagement.DealManagementFragment;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import co.m.belrirex.chat.activity_class.HomeActivityChat;

/**
 * The dashboard's jobs, each from the home the signed-in seller sees, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    /**
     * The rule holds the backend's rows and recorded requests, which the tests both edit and
     * assert on.
     */
    @Rule
    public final StandInBackend backend = new StandInBackend();

    /**
     * Both fields are set in openHome before each test, and every helper reaches the screens
     * through them.
     */
    private MainActivityDriver driver;
    private MainActivity activity;

    @Before
    public void openHome() {
        Context context = RuntimeEnvironment.getApplication();
        // The seller has to be stored before the launch, or the home would not open for this
        // profile.
        SignedInSeller.store(context, backend);
        driver = MainActivityDriver.launch();
        activity = driver.activity;
        assertTrue(top() instanceof MainContentNewFragment);
        // All three conditions must hold together, so that no test reads a figure, taps a month or
        // taps a product request before it has loaded.
        waitFor(() -> text(R.id.pending_order).length() > 0
                && list(R.id.item_home_delivery_recyclerView).getAdapter().getItemCount() == 12
                && list(R.id.item_home_product_request_recyclerView).getChildCount() > 0);
    }

    @Test
    public void homeShowsTheSellersFiguresAndRefreshReadsThemAgain() {
        // The seller's name is read from a static view on MainActivity rather than from the top
        // fragment.
        assertEquals("রহিম উদ্দিন", MainActivity.mTextViewName.getText().toString());
        assertEquals("২", text(R.id.pending_order));
        assertEquals("২", text(R.id.in_12_24_hr));
        assertEquals("রহিম ফ্যাশন হাউস", text(R.id.item_view_deal_details_merchant_panel_merchant_name));
        assertEquals("২", text(R.id.item_home_month_review_rating_good_rating));
        assertEquals("১", text(R.id.merchant_refuse_tv));
        assertEquals(12, list(R.id.item_home_delivery_recyclerView).getAdapter().getItemCount());
        // The seller banner appears later than the figures, so it is waited for separately.
        waitFor(() -> topView().findViewById(R.id.sellerBanner).getVisibility() == View.VISIBLE);

        // a bulletin posted for the sellers shows on the home
        java.util.Map<String, Object> bulletin = new java.util.HashMap<>();
        bulletin.put("heading", "ঈদের ছুটি");
        bulletin.put("body", "ঈদে তিন দিন ডেলিভারি বন্ধ থাকবে");
        bulletin.put("footer", "বেলরিরেক্স");
        // Pushing under merchantNotificationAD gives the bulletin a new key; the home shows its
        // heading once the listener has fired.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("Belrirex Seller")
                .child("SellerAppFirebaseData").child("merchantNotificationAD").push().setValue(bulletin);
        waitFor(() -> text(R.id.item_news_tv_heading).equals("ঈদের ছুটি"));

        // the ranking help opens over the home and closes
        click(R.id.item_view_deal_details_merchant_panel_question_mark);
        Dialog ranking = ShadowDialog.getLatestDialog();
        ranking.findViewById(R.id.btn_dissmiss).performClick();
        assertFalse(ranking.isShowing());

        // one of the two new orders is sent to the courier; a pull to refresh shows one pending
        backend.store().require("orders", "CouponId", 5001).addProperty("IsDone", 111);
        SwipeRefreshLayout swipe = topView().findViewById(R.id.main_content_swipeRefreshLayout);
        // The refresh listener is called directly, because setting the refreshing state in code
        // does not notify the listener.
        refreshListener(swipe).onRefresh();
        waitFor(() -> text(R.id.pending_order).equals("১"));
    }

    @Test
    public void promotionPopUpShowsOnOpen() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo.isShowing());
        assertNotNull(promo.findViewById(R.id.image_for));
        // The promotion banner must have been requested exactly once while the home opened.
        assertEquals(1, backend.requests("GET", "/Slider/PopupBanner").size());
        promo.findViewById(R.id.dialoge_close_ly).performClick();
        idle();
        assertFalse(promo.isShowing());
    }

    @Test
    public void liveProductRequestIsAcceptedFromTheHomeAndRejectedFromTheFullList() {
        RecyclerView requests = list(R.id.item_home_product_request_recyclerView);
        // The coupon is captured before accepting, because the pending transfer it names stops
        // being pending afterwards.
        int couponId = firstPendingTransfer();
        // the request's row opens its order's details
        requests.getChildAt(0).performClick();
        idle();
        assertTrue(top() instanceof FragmentDetailsOfDeals);
        waitFor(() -> text(R.id.tv_cName).length() > 0 && list(R.id.historyProduct).getChildCount() > 0);
        // The details screen shows the backend row's CName after the "নাম : " prefix.
        assertEquals("নাম : " + BackendStore.str(backend.store().require("orders", "CouponId", couponId), "CName"), text(R.id.tv_cName));
        driver.pressBack();
        assertTrue(top() instanceof MainContentNewFragment);
        requests.getChildAt(0).findViewById(R.id.item_view_product_req_accept).performClick();
        idle();
        // Accepting opens a confirmation dialog; nothing is sent until frmOk is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.frmOk).performClick();
        waitFor(() -> "accepted".equals(transferState(couponId)));
        // The accepted request leaves the home list, which goes from two rows to one.
        waitFor(() -> list(R.id.item_home_product_request_recyclerView).getAdapter().getItemCount() == 1);

        // the request left comes without a size: its row shows none
        backend.store().require("transfers", "CouponId", firstPendingTransfer()).remove("Sizes");
        click(R.id.item_home_product_request_more);
        assertTrue(top() instanceof LiveProductRequestFragment);
        waitFor(() -> list(R.id.live_product_request_recyclerView).getChildCount() == 1);
        assertEquals(View.GONE, list(R.id.live_product_request_recyclerView).getChildAt(0).findViewById(R.id.live_pro_size).getVisibility());
        // The coupon is read before rejecting, for the same reason as the accept above.
        int other = firstPendingTransfer();
        list(R.id.live_product_request_recyclerView).getChildAt(0).findViewById(R.id.item_view_product_req_reject).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.frmOk).performClick();
        waitFor(() -> "rejected".equals(transferState(other)));
    }

    @Test
    public void payableAmountGoesToTheWalletThroughTheTransferSheet() {
        assertEquals(View.VISIBLE, topView().findViewById(R.id.payment_parent).getVisibility());
        // The amount and the payment-row count are recorded first, so that the new request can be
        // found and compared with them.
        int before = BackendStore.num(backend.store().seller(SignedInSeller.PROFILE_ID), "PayableAmount");
        int paymentsBefore = payments().size();
        // The sheet asks for the payable amount again, so the earlier count lets the wait tell
        // that new call apart from the home's calls.
        int amountAsked = backend.requests("GET", "/Payment/GetPayableAmount/1").size();
        click(R.id.payment_card);
        // The transfer sheet is a child fragment of the home and is found there by its tag.
        DialogFragment sheet = (DialogFragment) top().getChildFragmentManager().findFragmentByTag(
                com.belrirex.app.ajkerdealseller.dashboard.sure_cash_bottom_sheet.SureCashBottomSheet.getFragmentTag());
        // the sheet asks for the seller's profile and the payable amount itself
        waitFor(() -> backend.requests("GET", "/MerchantAccess/MerchantInfo/1").size() == 1
                && backend.requests("GET", "/Payment/GetPayableAmount/1").size() > amountAsked);
        MainActivityDriver.settle();
        View sheetView = sheet.requireView();
        // Choosing the second option, the wallet, shows its filled check mark before the transfer
        // is sent.
        sheetView.findViewById(R.id.sure_cash_wallet_ly2).performClick();
        assertEquals(View.VISIBLE, sheetView.findViewById(R.id.ic_checkbox_circle_fill_2).getVisibility());
        sheetView.findViewById(R.id.transfer_bt).performClick();
        waitFor(() -> payments().size() == paymentsBefore + 1);
        // The new request is taken to be the row at index paymentsBefore, which relies on
        // rowsWhere keeping insertion order.
        JsonObject request = payments().get(paymentsBefore);
        assertEquals("wallet", BackendStore.str(request, "TransactionType"));
        // The whole payable amount is requested, so RequestAmount equals the amount read before.
        assertEquals(before, BackendStore.num(request, "RequestAmount"));
        // Once the request is made, the payment card on the home is hidden.
        waitFor(() -> topView().findViewById(R.id.payment_parent).getVisibility() == View.GONE);
    }

    @Test
    public void paymentAndReturnStatementOpensTheSellersPage() {
        click(R.id.home_payment_return_statement);
        assertTrue(top() instanceof WebViewFragment);
        WebView page = topView().findViewById(R.id.custom_event_web_view);
        // The statement page is loaded in a WebView, with the seller's profile id 1 as its query
        // parameter.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("balancestatement.aspx?ProfileId=1"));
    }

    @Test
    public void trackingForAMonthLeadsToOrderHistoryOrderDetailsAndExcelExport() {
        openThisMonthsTracking();
        // The collected figure starts empty or "০", so the wait lasts until the month's reply has
        // been shown.
        waitFor(() -> !text(R.id.CollectedFromMerchant).isEmpty() && !text(R.id.CollectedFromMerchant).equals("০"));
        String collected = text(R.id.CollectedFromMerchant);
        Calendar now = Calendar.getInstance();
        // The range runs month-first from day 01 to the month's last day; for example, February in
        // a non-leap year gives 02-01 to 02-28, each followed by the year.
        String month = String.format(Locale.US, "%02d-01-%d/%02d-%02d-%d", now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.YEAR));
        // Opening the month makes exactly one tracking request with that range and seller id 1.
        assertEquals(1, backend.requests("GET", "/Merchant/Home/MerchantOrderTrackInformationMonthWise/1/" + month).size());

        click(R.id.CollectedFromMerchant);
        assertTrue(top() instanceof MerchantOrderHistoryFragment);
        // the history lists as many orders as the tracking screen counted
        waitFor(() -> list(R.id.merchant_product_history_recycler).getChildCount() > 0);
        // The history's item count, in Bangla digits, must equal the collected figure that was
        // tapped.
        assertEquals(collected, com.belrirex.app.ajkerdealseller.utilities.DigitConverter.toBanglaDigit(
                list(R.id.merchant_product_history_recycler).getAdapter().getItemCount()));
        list(R.id.merchant_product_history_recycler).getChildAt(0).performClick();
        idle();
        assertTrue(top() instanceof FragmentDetailsOfDeals);
        waitFor(() -> text(R.id.tv_cName).length() > 0 && list(R.id.historyProduct).getChildCount() > 0);

        // The first back press leaves the details for the history, and the second leaves the
        // history for the tracking screen.
        driver.pressBack();
        driver.pressBack();
        assertTrue(top() instanceof MerchantDeliveryTrackingFragment);
        assertTrue(exportTrackingSheet().endsWith(".xls"));
    }

    @Test
    public void trackingExportWorksAfterOrderDetailsWereOpenedFromTheHome() {
        // Opening order details from the home first is the point of this test, so the
        // pending-query row is tapped before the tracking is opened.
        waitFor(() -> list(R.id.pending_query_rv).getChildCount() > 0);
        list(R.id.pending_query_rv).getChildAt(0).performClick();
        idle();
        assertTrue(top() instanceof FragmentDetailsOfDeals);
        driver.pressBack();

        openThisMonthsTracking();
        assertTrue(exportTrackingSheet().endsWith(".xls"));
    }

    @Test
    public void customDateSearchAsksForMonthFirstDates() {
        openThisMonthsTracking();
        // Months count from 0, so month 10 and day 5 show as "11-05" followed by the year.
        pickDate(R.id.buttonDatePickerStart, 2026, 10, 5);
        pickDate(R.id.buttonDatePickerEnd, 2026, 11, 20);
        assertEquals("11-05-2026", text(R.id.textViewStartDate));
        assertEquals("12-20-2026", text(R.id.textViewEndDate));

        click(R.id.orderTrackingCustomSearchButton);
        // The custom search sends the two displayed month-first dates as the range.
        waitFor(() -> backend.requests("GET", "/Merchant/Home/MerchantOrderTrackInformationMonthWise/1/11-05-2026/12-20-2026").size() == 1);
    }

    @Test
    public void anEndDatePickedAfterACancelledStartPickIsTheEndDate() {
        openThisMonthsTracking();
        String start = text(R.id.textViewStartDate);
        click(R.id.buttonDatePickerStart);
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle();
        pickDate(R.id.buttonDatePickerEnd, 2026, 11, 20);
        assertEquals("12-20-2026", text(R.id.textViewEndDate));
        // A cancelled start pick must leave the start text unchanged, and it must not catch the
        // end pick.
        assertEquals(start, text(R.id.textViewStartDate));
    }

    @Test
    public void trackingExportWithoutAReplyWritesNoSheet() {
        // no connection: the tracking figures never arrive
        backend.server().stop();
        openThisMonthsTracking();
        // The loading dialog closes after the request fails; exporting before that could race it.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        driver.pickMenuItem(R.id.downloadSheet);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(top() instanceof MerchantDeliveryTrackingFragment);
        // No reply means no data, so the export folder must not be created at all.
        assertFalse(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "BelriRexSeller/ad_delivery").exists());
    }

    @Test
    public void orderDetailsOpenedWithOneActionSendsItFromTheFooter() {
        // the deals feed opens an order's details with the actions the order allows
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("couponId", 5001);
        args.putInt("deadId", 101);
        args.putString("dealTitle", "সুতি পাঞ্জাবি");
        args.putInt("merchantId", SignedInSeller.PROFILE_ID);
        args.putInt("bussinessModel", 1);
        args.putInt("ActionFlag", 0);
        args.putIntegerArrayList("ActionStatus", new java.util.ArrayList<>(java.util.Collections.singletonList(17)));
        args.putStringArrayList("ActionStatusText", new java.util.ArrayList<>(java.util.Collections.singletonList("অর্ডার বাতিল")));
        FragmentDetailsOfDeals details = FragmentDetailsOfDeals.newInstance();
        details.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.containerHome, details, FragmentDetailsOfDeals.getFragmentTag())
                .addToBackStack(FragmentDetailsOfDeals.getFragmentTag()).commit();
        idle();

        // A single action shows as the footer button, labelled with the action's text.
        assertEquals(View.VISIBLE, topView().findViewById(R.id.footer_RelativeLayout).getVisibility());
        assertEquals("অর্ডার বাতিল", text(R.id.buttonFooter));
        String mobile = BackendStore.str(backend.store().require("orders", "CouponId", 5001), "CMobile");
        // The test waits for the customer's mobile number to load, because the update sends the
        // number shown on the details screen.
        waitFor(() -> text(R.id.tv_customer_mobile).endsWith(mobile));
        click(R.id.buttonFooter);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Confirming sets the order's IsDone status to the action's 17.
        waitFor(() -> BackendStore.num(backend.store().require("orders", "CouponId", 5001), "IsDone") == 17);
        // the update carries the customer's number that the details show
        assertEquals(mobile, BackendStore.str(backend.requests("POST", "/OrderAction/OrderUpdate").get(0).jsonObject(), "CustomerPhone"));
    }

    @Test
    public void questionIsAnsweredFromTheUnansweredTab() {
        click(R.id.more_ans_req);
        assertTrue(top() instanceof QuestionAnsMainFragment);
        // The unanswered tab's label carries the count in brackets: "(২)" for the seller's two
        // open questions.
        waitFor(() -> QuestionAnsMainFragment.notAnsweredTabTv.getText().toString().contains("(২)"));
        waitFor(() -> list(R.id.question_ans_rv).getChildCount() == 2);
        View first = list(R.id.question_ans_rv).getChildAt(0);
        ((EditText) first.findViewById(R.id.edit_answer)).setText("জি, আছে");
        first.findViewById(R.id.post_answer).performClick();
        // The answer is posted to a path with the seller id and the question's Id, and exactly
        // once.
        waitFor(() -> backend.requests("POST", "/Merchant/Home/MerchantQuestionAnswer/1/" + questionIdOf(0)).size() == 1);
        waitFor(() -> BackendStore.bool(backend.store().require("questions", "Id", questionIdOf(0)), "IsAnswer"));
        // The row's date is the question's InsertedDate, formatted by banglaDate.
        assertEquals(banglaDate(BackendStore.str(backend.store().require("questions", "Id", questionIdOf(0)), "InsertedDate")),
                ((TextView) first.findViewById(R.id.ques_date)).getText().toString());

        // the row left, now the first, opens its own deal and answers its own question
        waitFor(() -> list(R.id.question_ans_rv).getAdapter().getItemCount() == 1);
        // The row left is taken from adapter position 0, not from a child index.
        View second = list(R.id.question_ans_rv).findViewHolderForAdapterPosition(0).itemView;
        second.findViewById(R.id.product_image).performClick();
        idle();
        // questionIdOf lists all of the seller's questions whether answered or not, so position 1
        // still names the second question.
        int dealId = BackendStore.num(backend.store().require("questions", "Id", questionIdOf(1)), "DealId");
        // Tapping the product image opens the deal's marketplace page, with the question's DealId
        // in the URL.
        assertEquals("http://marketplace.example/product/" + dealId + "/title",
                shadowOf(activity).getNextStartedActivity().getDataString());
        ((EditText) second.findViewById(R.id.edit_answer)).setText("না, একটু হালকা");
        second.findViewById(R.id.post_answer).performClick();
        waitFor(() -> BackendStore.bool(backend.store().require("questions", "Id", questionIdOf(1)), "IsAnswer"));
        assertEquals("না, একটু হালকা", BackendStore.str(backend.store().require("questions", "Id", questionIdOf(1)), "Answer"));

        // the answered tab now holds them with the one answered before
        QuestionAnsMainFragment.answeredTabTv.performClick();
        // The answered tab counts both new answers plus the one answered earlier, which gives
        // "(৩)".
        waitFor(() -> QuestionAnsMainFragment.answeredTabTv.getText().toString().contains("(৩)"));

        // back on the home, a pull to refresh shows no question waiting
        driver.pressBack();
        assertTrue(top() instanceof MainContentNewFragment);
        refreshListener(topView().findViewById(R.id.main_content_swipeRefreshLayout)).onRefresh();
        // After the refresh the home shows the no-pending view and a count of "(০)".
        waitFor(() -> topView().findViewById(R.id.qa_no_pending_query).getVisibility() == View.VISIBLE);
        assertEquals("(০)", text(R.id.qa_count_individually));
    }

    @Test
    public void reviewDetailsListTheGoodReviews() {
        click(R.id.item_home_month_review_rating_good_review_layout);
        assertTrue(top() instanceof ReviewDetailsFragment);
        waitFor(() -> list(R.id.recyclerviewReviewDetails).getChildCount() == 2);
        // The total is worded in Bangla with the count in Bangla digits: two good reviews give
        // "মোট ২ টি ভাল রিভিউ".
        assertEquals("মোট ২ টি ভাল রিভিউ", text(R.id.total_count_tv));
    }

    @Test
    public void pendingComplaintsAndRefusalsAreListed() {
        // The complaint section appears only after its data arrives, so its count cannot be tapped
        // before then.
        waitFor(() -> topView().findViewById(R.id.pending_complain_main_lay).getVisibility() == View.VISIBLE);
        click(R.id.item_home_pending_complain_count_layout);
        assertTrue(top() instanceof PendingComplainFragment);
        waitFor(() -> list(R.id.pending_complain_rv).getChildCount() == 1);
        driver.pressBack();

        click(R.id.merchant_refuse_lay);
        assertTrue(top() instanceof RefuseAndComplainFragment);
        waitFor(() -> list(R.id.pending_complain_rv).getChildCount() == 1);
        // The refusal list's total reads "মোট ১ টি অর্ডার" for its single row.
        assertEquals("মোট ১ টি অর্ডার", text(R.id.pending_complain_total_tv));
    }

    @Test
    public void previewsAndUploadChooserOpenTheirScreens() {
        click(R.id.more_chat_req);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // The chat preview's "more" opens the chat home as a separate activity, not as a fragment.
        assertEquals(HomeActivityChat.class.getName(), chat.getComponent().getClassName());

        // a customer's unseen message shows in the chat preview after a pull to refresh; its row opens the conversation
        java.util.Map<String, Object> history = new java.util.HashMap<>();
        history.put("customerId", "9001");
        history.put("customerName", "করিম আহমেদ");
        history.put("lastMsg", "পণ্যটি কবে পাব?");
        history.put("seenStatus", "notDone");
        history.put("time", "10:30 AM");
        // The line is stored under seller id "1" and customer "9001", with an unseen status and a
        // last message.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("Belrirex Seller")
                .child("myCustomerHistoryListWithLastChat").child("1").child("9001").setValue(history);
        refreshListener(topView().findViewById(R.id.main_content_swipeRefreshLayout)).onRefresh();
        waitFor(() -> list(R.id.chat_req_rv).getChildCount() == 1);
        list(R.id.chat_req_rv).getChildAt(0).performClick();
        idle();
        Intent conversation = shadowOf(activity).getNextStartedActivity();
        assertEquals(co.m.belrirex.chat.activity_class.OTOChatActivity.class.getName(), conversation.getComponent().getClassName());
        // The conversation receives the line's customerId as its customerProId extra.
        assertEquals("9001", conversation.getStringExtra("customerProId"));

        // history lines written as 7301 read, 7302 unread, 7303 an older read one, 7303 a newer unread one: 7303 shows once
        historyLine("7301", "done");
        historyLine("7302", "notDone");
        historyLine("7303", "done");
        historyLine("7303", "notDone");
        refreshListener(topView().findViewById(R.id.main_content_swipeRefreshLayout)).onRefresh();
        waitFor(() -> list(R.id.chat_req_rv).getChildCount() > 0);
        idle();
        // The preview is expected to list 7303 before 7302; neither 7301's read line nor customer
        // 9001 appears.
        assertEquals(java.util.Arrays.asList("গ্রাহক 7303", "গ্রাহক 7302"), chatPreviewNames());

        // A row in the question preview opens that single question over the home.
        list(R.id.ans_req_rv).getChildAt(0).performClick();
        idle();
        assertTrue(top() instanceof MerchantSingleQuestionFragment);
        driver.pressBack();

        // The floating button opens a chooser dialog; each of its two options opens its own
        // screen.
        click(R.id.main_content_fab);
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.dealUpload).performClick();
        idle();
        assertTrue(top() instanceof CategorySelectionFragment);
        driver.pressBack();

        click(R.id.main_content_fab);
        ShadowDialog.getLatestDialog().findViewById(R.id.saveDeals).performClick();
        idle();
        assertTrue(top() instanceof RetriveUploadedDeal);
        driver.pressBack();

        // The deal-management shortcut opens its fragment in the same container.
        click(R.id.main_content_deal_management);
        assertTrue(top() instanceof DealManagementFragment);
    }

    @Test
    public void anOpenQuestionIsBuiltAgainWhenTheScreenTurns() {
        waitFor(() -> list(R.id.ans_req_rv).getChildCount() > 0);
        list(R.id.ans_req_rv).getChildAt(0).performClick();
        idle();
        assertTrue(top() instanceof MerchantSingleQuestionFragment);
        // the screen turns: the question screen is built again from its arguments, then the
        // recreated app opens its home
        driver.controller.recreate();
        idle();
        // After the recreate, the new activity's container holds the home rather than the question
        // screen.
        assertTrue(driver.controller.get().getSupportFragmentManager().findFragmentById(R.id.containerHome) instanceof MainContentNewFragment);
    }

    @Test
    public void trackingOffersAPaymentRequestWhenTheReplyAllowsOne() {
        // the seller has an amount to pay out, so the tracking reply allows a request
        openThisMonthsTracking();
        waitFor(() -> !text(R.id.CollectedFromMerchant).isEmpty() && !text(R.id.CollectedFromMerchant).equals("০"));
        View request = topView().findViewById(R.id.requestforPayment);
        assertEquals(View.VISIBLE, request.getVisibility());
        assertEquals(View.GONE, topView().findViewById(R.id.reQuestPendingText).getVisibility());

        // Tapping the request hides the button, sends one request and sets PaymentRequested on the
        // seller's backend row.
        request.performClick();
        waitFor(() -> request.getVisibility() == View.GONE);
        assertEquals(1, backend.requests("GET", "/Payment/Request/1").size());
        assertEquals("আপনার পেমেন্ট অনুরোধ গ্রহণ করা হয়েছে", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store().seller(SignedInSeller.PROFILE_ID).get("PaymentRequested").getAsBoolean());
    }

    @Test
    public void trackingCourierFigureListsOnlyTheOrdersWithACourier() {
        openThisMonthsTracking();
        waitFor(() -> !text(R.id.IsCourierProcessing).isEmpty());
        // Only one order is counted as being processed by a courier; its history row shows booking
        // code 5004 in Bangla digits.
        assertEquals("১", text(R.id.IsCourierProcessing));
        click(R.id.IsCourierProcessing);
        assertTrue(top() instanceof MerchantOrderHistoryFragment);
        waitFor(() -> list(R.id.merchant_product_history_recycler).getChildCount() > 0);
        assertEquals(1, list(R.id.merchant_product_history_recycler).getAdapter().getItemCount());
        assertEquals("৫০০৪", ((TextView) list(R.id.merchant_product_history_recycler).getChildAt(0)
                .findViewById(R.id.bookingCode)).getText().toString());
    }

    private List<JsonObject> payments() {
        // Payment requests are the rows whose MerchantId is the signed-in seller's.
        return backend.store().rowsWhere("paymentRequests", "MerchantId", SignedInSeller.PROFILE_ID);
    }

    // ---- helpers ----

    /** Books the seller's orders now, then taps this month on the home's yearly delivery row. */
    private void openThisMonthsTracking() {
        // Every order is moved to the current time, so that the current month's tracking has
        // figures to count.
        for (JsonObject order : backend.store().rows("orders")) {
            order.addProperty("BookingDate", BackendStore.now());
        }
        Calendar now = Calendar.getInstance();
        // Calendar months run from 0 to 11, the same as the adapter positions in the 12-item
        // delivery row.
        int month = now.get(Calendar.MONTH);
        RecyclerView months = list(R.id.item_home_delivery_recyclerView);
        // The list is scrolled, measured and laid out at a fixed width and a bounded height, so
        // the holder at that position exists before it is looked up; without a layout pass, the
        // lookup can return null.
        months.scrollToPosition(month);
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        months.layout(0, 0, 1080, months.getMeasuredHeight());
        months.findViewHolderForAdapterPosition(month).itemView.performClick();
        idle();
        assertTrue(top() instanceof MerchantDeliveryTrackingFragment);
        // The tracking header shows the Bangla month name and the year in Bangla digits.
        assertEquals(MONTHS[month] + " " + com.belrirex.app.ajkerdealseller.utilities.DigitConverter.toBanglaDigit(now.get(Calendar.YEAR)),
                text(R.id.delivery_month_date_tv));
    }

    /**
     * These names are indexed by Calendar.MONTH, so the order must run from January to December.
     */
    private static final String[] MONTHS = {"জানুয়ারি", "ফেব্রুয়ারি", "মার্চ", "এপ্রিল", "মে", "জুন",
            "জুলাই", "আগস্ট", "সেপ্টেম্বর", "অক্টোবর", "নভেম্বর", "ডিসেম্বর"};

    /** A stand-in date ("yyyy-MM-ddTHH:mm:ssZ", the server's day in UTC) as the screens show it: "১৬ ডিসেম্বর ২০২৬". */
    private static String banglaDate(String iso) {
        // A UTC calendar keeps the server's day: an instant at 23:30Z stays on that day and does
        // not roll over in a zone ahead of UTC.
        Calendar day = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        day.setTimeInMillis(java.time.Instant.parse(iso).toEpochMilli());
        return com.belrirex.app.ajkerdealseller.utilities.DigitConverter.toBanglaDigit(
                day.get(Calendar.DAY_OF_MONTH) + " " + MONTHS[day.get(Calendar.MONTH)] + " " + day.get(Calendar.YEAR));
    }

    /** The tracking screen's menu export, confirmed; the name of the one sheet it wrote. */
    private String exportTrackingSheet() {
        // a device with its shared storage mounted and the storage permission given
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        driver.pickMenuItem(R.id.downloadSheet);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // list() returns null when the folder is missing, which the next assertion rejects;
        // exactly one sheet file is expected.
        String[] files = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "BelriRexSeller/ad_delivery").list();
        assertNotNull(files);
        assertEquals(1, files.length);
        return files[0];
    }

    private int firstPendingTransfer() {
        // Returns the first of the seller's transfers, in store order, whose State is "pending";
        // it fails the test when there is none.
        for (JsonObject transfer : backend.store().rowsWhere("transfers", "ProfileId", SignedInSeller.PROFILE_ID)) {
            if ("pending".equals(BackendStore.str(transfer, "State"))) {
                return BackendStore.num(transfer, "CouponId");
            }
        }
        throw new AssertionError("no pending transfer");
    }

    private String transferState(int couponId) {
        return BackendStore.str(backend.store().require("transfers", "CouponId", couponId), "State");
    }

    private int questionIdOf(int position) {
        // Every question of the seller is copied regardless of its answer, so positions stay fixed
        // while answers change.
        List<JsonObject> open = new java.util.ArrayList<>();
        for (JsonObject q : backend.store().rowsWhere("questions", "ProfileId", SignedInSeller.PROFILE_ID)) {
            open.add(q);
        }
        return BackendStore.num(open.get(position), "Id");
    }

    /** A history line as the customer's app writes it, under a new push key. */
    private static void historyLine(String customerId, String seenStatus) {
        java.util.Map<String, Object> line = new java.util.HashMap<>();
        line.put("customerId", customerId);
        line.put("customerName", "গ্রাহক " + customerId);
        line.put("lastMsg", "দাম কত?");
        line.put("seenStatus", seenStatus);
        com.google.firebase.database.DatabaseReference lines = com.google.firebase.database.FirebaseDatabase.getInstance()
                .getReference("Belrirex Seller").child("myCustomerHistoryListWithLastChat").child("1");
        // The line is written under a new push key, so repeated lines for one customer become
        // separate children.
        lines.child(lines.push().getKey()).setValue(line);
    }

    private List<String> chatPreviewNames() {
        List<String> names = new java.util.ArrayList<>();
        RecyclerView preview = list(R.id.chat_req_rv);
        for (int i = 0; i < preview.getChildCount(); i++) {
            // Only the rows that are laid out are read, in their displayed order.
            names.add(((TextView) preview.getChildAt(i).findViewById(R.id.chat_auth_user_list_name)).getText().toString());
        }
        return names;
    }

    private Fragment top() {
        // The current screen is whatever fragment the driver reports on top; the helpers below all
        // read from its view.
        return driver.currentScreen();
    }

    private View topView() {
        return top().requireView();
    }

    private String text(int id) {
        return ((TextView) topView().findViewById(id)).getText().toString();
    }

    private RecyclerView list(int id) {
        return topView().findViewById(id);
    }

    private void click(int id) {
        topView().findViewById(id).performClick();
        // Every click is followed by idling the main looper, so the transactions and dialogs it
        // posts have run before the next check.
        idle();
    }

    /** Opens the date picker behind the button and confirms the given date (month from 0). */
    private void pickDate(int button, int year, int month, int day) {
        click(button);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument to updateDate counts from 0; the positive button then applies the
        // date.
        picker.updateDate(year, month, day);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(BooleanSupplier condition) {
        // Waits run through the backend rule, so replies to pending requests can be delivered
        // while the condition is polled.
        backend.idleUntil(condition);
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) {
        try {
            // The listener is private to SwipeRefreshLayout; if the field cannot be read, the test
            // fails with an AssertionError.
            Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) field.get(swipe);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
