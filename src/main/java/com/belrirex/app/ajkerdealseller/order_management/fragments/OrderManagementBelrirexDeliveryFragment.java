/*
 * Shows a seller's delivery orders in a paged, pull-to-refresh list and lets the seller act on
 * each order. fetchOrderList loads the first 20 rows using the current filter fields and replaces
 * the list. Scrolling down calls fetchMoreOrderList, which appends further pages, and
 * mListRequestId makes it drop a page whose first-page load has since been replaced. Row buttons
 * go through processOrderAction, which shows the dialog that matches the button's status and then
 * calls updateOrderStatus; a successful update or acknowledgement reloads the first page. The
 * public filter methods each set one filter field and reload, and saveExcelFile writes the loaded
 * rows to an .xls workbook and records the file in Realm.
 */
package com.belrirex.app.ajkerdealseller.order_management.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.OrderManagementInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ButtonInfo;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CountPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderManagementResponseBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderManagementResponseModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.UpdateResponse;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.OMOrderUpdateRequest;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.OrderManagementRequestBody;
import com.belrirex.app.ajkerdealseller.dashboard.FragmentDetailsOfDeals;
import com.belrirex.app.ajkerdealseller.dealsfeed.FExcelFile;
import com.belrirex.app.ajkerdealseller.order_management.adapters.OrderManagementAdapter;
import com.belrirex.app.ajkerdealseller.order_management.bottom_sheet.CourierPickerDialogFragment;
import com.belrirex.app.ajkerdealseller.order_management.bottom_sheet.DateChangeDialog;
import com.belrirex.app.ajkerdealseller.order_management.bottom_sheet.DatePickerDialogFragment;
import com.belrirex.app.ajkerdealseller.utilities.CustomTextView;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.util.CellRangeAddress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OrderManagementBelrirexDeliveryFragment extends Fragment {

    private final String TAG = "OMADeliveryFragment";
    private Context mContext;
    private FragmentActivity mActivity;
    /**
     * Built in onViewCreated around mOrderList; every later change to the rows goes through that
     * list followed by a notify call on this adapter.
     */
    private OrderManagementAdapter mOrderManagementAdapter;
    private RecyclerView mOrderRecyclerView;
    private OrderManagementInterface mOrderManagementInterface;
    private SessionManager mSessionManager;
    private int mMerchantId;
    /**
     * Created once in onViewCreated and never reassigned after that; loads clear and refill it in
     * place, so the adapter keeps holding the same list object.
     */
    private List<OrderManagementResponseModel> mOrderList;
    private ImageView mEmptyView;
    private ProgressBar mProgressBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Retrofit mRetrofit;
    private LinearLayoutManager mLayoutManager;
    private CustomTextView mTotalOrderTV;
    /**
     * Total the server reports for the current filters, set by each first-page load. The scroll
     * listener stops asking for pages once firstCall is no longer below it.
     */
    private int mTotalCount;
    private DealsfeedInterface mDealsFeedInterface;
    /**
     * Day limit passed to DateChangeDialog. processOrderAction overwrites it with the tapped row's
     * remaining days and falls back to 3 when that value is zero or negative.
     */
    private int maxDay = 3;
    /**
     * Set by createFile together with fileName, and read by saveExcelFile when it stores the Realm
     * record, so createFile must run before that record is made.
     */
    private String mCurrentFilePath = "";
    private String fileName;
    /**
     * Sent unchanged with every list request; the constructor starts both at 2 and nothing in this
     * class changes them.
     */
    private int mDateFieldType, mFilterType;
    /**
     * Filter fields copied into every list request. They start as "-1" (the two dates as empty
     * strings) and keep their value until a filter method replaces one, so filters set one after
     * another add up.
     */
    private String mFromDate, mToDate, mOrderStatus, mDealId, mBookingCode, mMobile, mDealTitle,
            mDeliveryDistrict, mBusinessModel;
    /**
     * Set true by the scroll listener before it asks for a next page and cleared by that request's
     * callbacks, so only one next-page request is in flight at a time.
     */
    private boolean isLoading;
    // Bumped by every first-page load, so a next page asked for before it is dropped.
    private int mListRequestId = 0;
    /**
     * How close to the end the last visible row must be before a next page is asked for. Example:
     * with 20 rows held, scrolling so that index 10 is the last visible row gives 20 <= 10 + 10,
     * so a request is made.
     */
    private int visibleThreshold = 10;
    /**
     * Paging counter checked against mTotalCount. A non-empty first page sets it to 20, an empty
     * one sets it to 0, and each appended page adds 20.
     */
    private int firstCall = 0;


    /**
     * Sets the filter defaults that the first request sends. The framework recreates fragments
     * through this public no-argument constructor, so the defaults live here and not in arguments.
     */
    public OrderManagementBelrirexDeliveryFragment() {
        mDateFieldType = 2;
        mFromDate = "";
        mToDate = "";
        mOrderStatus = "-1";
        mDealId = "-1";
        mBookingCode = "-1";
        mMobile = "-1";
        mDealTitle = "-1";
        mDeliveryDistrict = "-1";
        mBusinessModel = "-1";
        mFilterType = 2;
        isLoading = false;
    }

    public static OrderManagementBelrirexDeliveryFragment newInstance() {
        return new OrderManagementBelrirexDeliveryFragment();
    }

    /**
     * The fully qualified class name, used as the tag when this fragment is added or looked up.
     */
    public static String getFragmentTag() {
        return OrderManagementBelrirexDeliveryFragment.class.getName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for dialogs, toasts, Retrofit and the session; the callbacks check isAdded before
        // they use it for UI.
        this.mContext = context;
        this.mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; views are looked up and wired in onViewCreated.
        return inflater.inflate(R.layout.fragment_order_management_belrirex_delivery, container, false);
    }

    /**
     * Must run before any other setup step, because the adapter, the listeners and fetchOrderList
     * all use these view fields.
     */
    private void init(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.order_management_belrirex_swipeRefreshLayout);
        mTotalOrderTV = view.findViewById(R.id.order_management_belrirex_count_text);
        mOrderRecyclerView = view.findViewById(R.id.order_management_belrirex_order_recyclerView);
        mEmptyView = view.findViewById(R.id.order_management_belrirex_emptyView);
        mProgressBar = view.findViewById(R.id.order_management_belrirex_progressBar);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init(view);

        // Uses two services on different bases: the order list and status updates go to
        // MERCHANT_BASE, and acknowledgements go through DealsfeedInterface on MERCHANT_API_BASE.
        mRetrofit = RetrofitClient.getInstance(mContext, RetrofitClient.MERCHANT_BASE);
        mOrderManagementInterface = mRetrofit.create(OrderManagementInterface.class);

        mDealsFeedInterface = RetrofitClient.getInstance(mContext, RetrofitClient.MERCHANT_API_BASE)
                .create(DealsfeedInterface.class);

        mSessionManager = new SessionManager(mContext);
        // The session's profile id, sent as the merchant id in every list request and every status
        // update.
        mMerchantId = mSessionManager.getProfileId();

        /*Setting order list up to show*/
        mOrderList = new ArrayList<>();
        mOrderRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mOrderRecyclerView.setLayoutManager(mLayoutManager);
        mOrderManagementAdapter = new OrderManagementAdapter(mContext, mOrderList, 2);
        mOrderRecyclerView.setAdapter(mOrderManagementAdapter);
        // Each callback gets an adapter position and uses it directly as an index into mOrderList.
        mOrderManagementAdapter.setOnItemClickLister(new OrderManagementAdapter.OnItemClickLister() {
            @Override
            public void onItemClicked(View view, int listPosition) {
                OrderManagementResponseModel model = mOrderList.get(listPosition);
                goToDealDetails(model.getCouponId(), model.getOrderInfo().getDealId(),
                        model.getOrderInfo().getDealTitle(), model.getImageLink());
            }

            @Override
            public void onStatusUpdate(View view, int listPosition, int buttonPosition) {
                processOrderAction(listPosition, buttonPosition);
            }

            @Override
            public void onAcknowledgement(View view, int listPosition, int buttonPosition) {
                // Sends the row's coupon id as the order id of the acknowledgement.
                updateAcknowledgement(mOrderList.get(listPosition).getCouponId());
            }

            @Override
            public void onPrintPackaged(View view, int listPosition, int buttonPosition) {

            }
        });

        // The first load happens when the view is created; after that, pull-to-refresh, the filter
        // methods and successful updates reload.
        fetchOrderList();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the first page, which replaces the rows and bumps mListRequestId so that
                // any older next-page response is discarded.
                fetchOrderList();
            }
        });

        mOrderRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Only downward scrolls can start a request; upward scrolls and layout passes with
                // dy of 0 are ignored.
                if (dy > 0) {
                    int totalItemCount = mLayoutManager.getItemCount();
                    int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                    // Example: with mTotalCount 45, the first page sets firstCall to 20 and a
                    // near-end scroll asks for the next page. After it is appended firstCall is
                    // 40, and since 40 < 45 one more page can be asked for. After that firstCall
                    // is 60 and paging stops.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)
                            && firstCall < mTotalCount) {
                        isLoading = true;
                        // Passes the number of rows now held as the offset and 20 as the limit.
                        fetchMoreOrderList(mOrderList.size(), 20);
                    }
                }
            }
        });
    }

    /**
     * Loads the first page (position 0, 20 rows) with every current filter field and replaces the
     * list with it. Incrementing mListRequestId first makes any next-page response still in flight
     * fail its id check, so rows loaded under old filters are never appended after the new first
     * page.
     */
    private void fetchOrderList() {

        mSwipeRefreshLayout.setRefreshing(true);
        mListRequestId++;

        int pageNo = 0, limit = 20;

        OrderManagementRequestBody body = new OrderManagementRequestBody(mMerchantId, mDateFieldType, mFromDate, mToDate, mOrderStatus,
                mDealId, mBookingCode, mMobile, mDealTitle, mDeliveryDistrict, mBusinessModel, mFilterType, pageNo, limit);

        mOrderManagementInterface.getOrderList(body).enqueue(new Callback<OrderManagementResponseBody>() {
            @Override
            public void onResponse(Call<OrderManagementResponseBody> call, Response<OrderManagementResponseBody> response) {

                // Stops the refresh spinner on every response, before the isAdded check, so it
                // cannot stay spinning after a reply.
                mSwipeRefreshLayout.setRefreshing(false);

                // isAdded guards every UI step: getString and the views need the fragment to still
                // be attached when the reply arrives.
                if (response.isSuccessful() && response.body() != null && isAdded()) {

                    if (response.body().getData() != null) {
                        if (response.body().getData().getDealsFeedResponseModel() != null && isAdded()) {

                            mTotalOrderTV.setVisibility(View.VISIBLE);
                            // The total comes from the body itself, not from its data object, and
                            // it is stored before the rows so that the scroll listener checks
                            // against the new total.
                            mTotalCount = response.body().getTotalCount();
                            // Shows the total in Bangla digits in the count line above the list.
                            String orderCount = "মোট " + DigitConverter.toBanglaDigit(mTotalCount) + " টি অর্ডার পাওয়া গিয়েছে";
                            mTotalOrderTV.setText(orderCount);

                            if (!response.body().getData().getDealsFeedResponseModel().isEmpty()) {
                                // Resets the paging counter to the size of one first page, so
                                // further scrolls continue after these 20 rows.
                                firstCall = 20;
                                /*Data found*/
                                mEmptyView.setVisibility(View.GONE);
                                // Clears before adding so that a refresh or a new filter replaces
                                // the rows instead of adding to them.
                                mOrderList.clear();
                                mOrderList.addAll(response.body().getData().getDealsFeedResponseModel());
                                mOrderManagementAdapter.notifyDataSetChanged();

                            } else {
                                /*No data found*/
                                firstCall = 0;
                                // An empty result shows the empty view and also clears the rows,
                                // so rows from earlier filters don't stay on screen.
                                mEmptyView.setVisibility(View.VISIBLE);
                                mOrderList.clear();
                                mOrderManagementAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Data present but with no order list counts as an API error: the
                            // count line has already been updated, but the rows are left as they
                            // were.
                            Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                    }

                } else {

                    if (isAdded()) {
                        Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<OrderManagementResponseBody> call, Throwable t) {

                // On a network failure the spinner is only stopped while the fragment is attached.
                if (isAdded()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(mContext, getString(R.string.error_internet), Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    /**
     * Asks for a further page and appends it. The request id taken here is compared when the reply
     * arrives; if a first-page load started in the meantime, the page is thrown away.
     */
    private void fetchMoreOrderList(int offset, int limit) {

        mProgressBar.setVisibility(View.VISIBLE);
        final int requestId = mListRequestId;

        OrderManagementRequestBody body = new OrderManagementRequestBody(mMerchantId, mDateFieldType, mFromDate, mToDate, mOrderStatus,
                mDealId, mBookingCode, mMobile, mDealTitle, mDeliveryDistrict, mBusinessModel, mFilterType, offset, limit);

        mOrderManagementInterface.getOrderList(body).enqueue(new Callback<OrderManagementResponseBody>() {
            @Override
            public void onResponse(Call<OrderManagementResponseBody> call, Response<OrderManagementResponseBody> response) {

                // Cleared on every reply, dropped ones included, so the next scroll can ask again.
                isLoading = false;
                mProgressBar.setVisibility(View.GONE);

                // A changed mListRequestId means the list was reloaded while this page was in
                // flight; appending it would put rows from the old filters after the new first
                // page.
                if (response.isSuccessful() && response.body() != null && isAdded()
                        && requestId == mListRequestId) {


                    if (response.body().getData() != null && response.body().getData().getDealsFeedResponseModel() != null) {
                        // An empty page appends nothing and leaves firstCall unchanged.
                        if (!response.body().getData().getDealsFeedResponseModel().isEmpty() && isAdded()) {

                            int size = response.body().getData().getDealsFeedResponseModel().size();
                            // The start index is taken before addAll so the insert notice covers
                            // exactly the new rows. Example: with 20 held and 20 received,
                            // positions 20 to 39 are inserted.
                            int start = mOrderList.size();

                            mOrderList.addAll(response.body().getData().getDealsFeedResponseModel());
                            mOrderManagementAdapter.notifyItemRangeInserted(start, size);
                            // Advances the counter by one page of 20 for each non-empty page
                            // appended.
                            firstCall += 20;
                        }


                    }
                }
            }

            @Override
            public void onFailure(Call<OrderManagementResponseBody> call, Throwable t) {
                // A failed page only clears the loading state and hides the progress bar; no toast
                // is shown, and the next qualifying scroll tries again.
                isLoading = false;
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends an acknowledgement for one order and judges the result by the returned count: above 0
     * reloads the list and shows the success toast, while 0 or less shows the failure toast and
     * leaves the list as it is.
     */
    private void updateAcknowledgement(int orderId) {

        mDealsFeedInterface.acknowLadeMent(orderId).enqueue(new Callback<CountPayloadModel>() {
            @Override
            public void onResponse(Call<CountPayloadModel> call, Response<CountPayloadModel> response) {

                if (response.isSuccessful() && response.body() != null && isAdded()) {
                    int count = response.body().getmCount();
                    if (count > 0) {
                        fetchOrderList();
                        Toast.makeText(mContext, "অবগত হয়েছে", Toast.LENGTH_SHORT).show();
                    } else {

                        Toast.makeText(mContext, "অবগত হয়নি", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    if (isAdded()) {
                        Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<CountPayloadModel> call, Throwable t) {
                if (isAdded()) {
                    Toast.makeText(mContext, getString(R.string.error_internet), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    private void processOrderAction(int listPosition, int buttonPosition) {

        // buttonPosition indexes this row's button list; the chosen button's status decides which
        // dialog flow runs below.
        List<ButtonInfo> buttonList = mOrderList.get(listPosition).getButtonList();
        int status = buttonList.get(buttonPosition).getStatus();

        // Example: a row with 5 remaining days gives a limit of 5, and a row with 0 or fewer falls
        // back to 3.
        maxDay = mOrderList.get(listPosition).getRemainingDate();

        if (maxDay <= 0) {
            maxDay = 3;
        }

        // Each handled status shows a confirmation first. Yes sends updateOrderStatus with that
        // same status, No closes the dialog without sending anything, and statuses not listed do
        // nothing. The row is read from mOrderList again when the update is built, not when the
        // button was tapped.
        switch (status) {

            case 15:
            case 16:

                new AlertDialog.Builder(mContext)
                .setTitle("কনর্ফামেশন")
                .setMessage("আপনি কি অর্ডার কনফার্ম করবেন?")
                .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        updateOrderStatus(listPosition, status, "", 0, "", "","");
                    }
                })
                .setNegativeButton("না", null).show();

                break;

            case 17:

                new AlertDialog.Builder(mContext)
                .setTitle("কনর্ফামেশন")
                .setMessage("কাস্টমার কি প্রোডাক্টটি নেয়নি?")
                .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        updateOrderStatus(listPosition, status, "", 0, "", "","");
                    }
                })
                .setNegativeButton("না", null).show();

                break;

            case 18:
            case 28:

                new AlertDialog.Builder(mContext)
                .setTitle("কনর্ফামেশন")
                .setMessage("আপনার কাছে কি সত্যিই পণ্যটি নেই ?")
                .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        updateOrderStatus(listPosition, status, "", 0, "", "","");
                    }
                })
                .setNegativeButton("না", null).show();

                break;

            // This case and 20 forward the date picked in DateChangeDialog as the update's date
            // argument.
            case 19: {

                // The dialog's range is limited by maxDay, which was just taken from this row.
                DateChangeDialog dateChangeDialog = DateChangeDialog.newInstance(maxDay);
                dateChangeDialog.show(getChildFragmentManager(), "dialog");
                dateChangeDialog.setOnUpdateSuccessListener(new DateChangeDialog.onUpdateSuccessListener() {
                    @Override
                    public void onUpdateSuccess(boolean isSuccess, String date) {
                        if (isSuccess) {
                            updateOrderStatus(listPosition, status, date, 0, "", "", "");
                        }
                        // The date dialog is dismissed whatever the outcome; when isSuccess is
                        // false no update is sent.
                        dateChangeDialog.dismiss();
                    }
                });

                break;
            }

            case 20: {

                DateChangeDialog dateChangeDialog = DateChangeDialog.newInstance(maxDay);
                dateChangeDialog.show(getChildFragmentManager(), "dialog");
                dateChangeDialog.setOnUpdateSuccessListener(new DateChangeDialog.onUpdateSuccessListener() {
                    @Override
                    public void onUpdateSuccess(boolean isSuccess, String date) {
                        if (isSuccess) {
                            updateOrderStatus(listPosition, status, date, 0, "", "", "");
                        }
                        dateChangeDialog.dismiss();
                    }
                });

                break;
            }

            case 26:

                new AlertDialog.Builder(mContext)
                .setTitle("কনর্ফামেশন")
                .setMessage("আপনার কাছে কি সত্যিই কালেক্টর আসেনি?")
                .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        updateOrderStatus(listPosition, status, "", 0, "", "","");
                    }
                })
                .setNegativeButton("না", null).show();

                break;

            case 31:
            case 41:

                new AlertDialog.Builder(mContext)
                .setTitle("কনর্ফামেশন")
                .setMessage("আপনার কাছে কি সত্যিই পণ্যটি পেয়েছেন?")
                .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        updateOrderStatus(listPosition, status, "", 0, "", "","");
                    }
                })
                .setNegativeButton("না", null).show();

                break;

            case 100:
                long min_value = 0;
                // The picker's earliest allowed date comes from the row's CRM confirmation date.
                String dateStr = mOrderList.get(listPosition).getOrderInfo().getCrmConfirmationDate();
                // The 'Z' is quoted as a literal, so it is not read as a zone: the text is
                // interpreted in the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

                try {
                    min_value = sdf.parse(dateStr).getTime();

                } catch (ParseException e) {
                    // If parsing fails, min_value stays 0, so the picker's lower bound becomes the
                    // epoch instead of the confirmation date.
                    e.printStackTrace();
                }

                DatePickerDialogFragment datePickerDialogFragment =
                        DatePickerDialogFragment.newInstance(min_value, new Date().getTime());
                datePickerDialogFragment.show(getChildFragmentManager(), DatePickerDialogFragment.getFragmentTag());
                datePickerDialogFragment.setDatePickerListener(new DatePickerDialogFragment.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {

                        // The month the picker reports is shifted by 1 before formatting. Example:
                        // month 2 and day 9 produce "3/9/" followed by the year.
                        int monthValue = month + 1;
                        String date = monthValue + "/" + day + "/" + year;

                        new AlertDialog.Builder(mContext)
                        .setTitle("কনর্ফামেশন")
                        .setMessage(" আপনি কি সত্যিই " + date + " তারিখে পণ্যটি  ডেলিভারি  করেছেন?")
                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The unpadded month/day/year string is sent as the update's date
                                // argument.
                                updateOrderStatus(listPosition, status, date, 0, "", "","");
                            }
                        })
                        .setNegativeButton("না", null).show();

                    }
                });

                break;

            // This is a two-step flow: a yes/no dialog, then the courier picker. The update is
            // sent only when a courier is picked, and it carries the courier id, name, number
            // and POD.
            case 111:

                new AlertDialog.Builder(mContext)
                .setTitle("কনর্ফামেশন")
                .setMessage("আপনি কি প্রোডাক্ট কুরিয়ারে দিয়েছেন?")
                .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The courier picker is only created after the seller confirms with Yes.
                        CourierPickerDialogFragment courierPickerDialogFragment = CourierPickerDialogFragment.newInstance();
                        courierPickerDialogFragment.show(getChildFragmentManager(), CourierPickerDialogFragment.getFragmentTag());
                        courierPickerDialogFragment.setOnCourierPickerListener(new CourierPickerDialogFragment.OnCourierPickerListener() {
                            @Override
                            public void onCourierPicked(int courierId, String courierName, String courierNumber, String pod) {
                                updateOrderStatus(listPosition, status, "", courierId, courierName, courierNumber, pod);
                                // The picker is closed after the update request has been started;
                                // if it is closed without a pick, no update is sent.
                                courierPickerDialogFragment.dismiss();
                            }
                        });
                    }
                })
                .setNegativeButton("না", null).show();

                break;

            case 155:

                new AlertDialog.Builder(mContext)
                .setTitle("কনর্ফামেশন")
                .setMessage("প্রোডাক্টটি কি ডেলিভারি দেয়া সম্ভব হয়নি?")
                .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        updateOrderStatus(listPosition, status, "", 0, "", "","");
                    }
                })
                .setNegativeButton("না", null).show();

                break;

            case 324:

                new AlertDialog.Builder(mContext)
                .setTitle("কনর্ফামেশন")
                .setMessage("কাস্টমার ফোন ধরে নি?")
                .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        updateOrderStatus(listPosition, status, "", 0, "", "","");
                    }
                })
                .setNegativeButton("না", null).show();

                break;

            default:
                break;

        }

    }

    /**
     * Sends a status change for the row at listPosition and, on success, reloads the list. A
     * status of 0 returns before any dialog or request. A progress dialog that cannot be cancelled
     * blocks the screen until the reply or the failure arrives.
     */
    private void updateOrderStatus(int listPosition, int status, String date, int courierId, String courierInfo, String courierNumber,String pod
                                   ) {

        if (status == 0)
            return;

        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("অপেক্ষা করুন...");
        progressDialog.show();

        // The row is read at send time, so the coupon, order, customer and business-model values
        // all come from whatever row is now at this position.
        OrderManagementResponseModel model = mOrderList.get(listPosition);

        // Wraps the row's Bengali merchant status as N'…'. Example: a status of S becomes N'S'; if
        // it is null, Java string concatenation yields N'null'.
        String mMerchantSatusBng = "N'" + model.getMerchantStatusBng() + "'";

        // Courier id, courier name, courier number and POD are 0 or empty except in the status 111
        // flow, and date is empty except for statuses 19, 20 and 100. The other values come from
        // the row or from mMerchantId.
        OMOrderUpdateRequest request = new OMOrderUpdateRequest(model.getCouponId(),
                status,
                "" +mMerchantSatusBng+"",
                mMerchantId,
                1,
                model.getBusinessModel(),
                courierId,
                model.getOrderInfo().getProductDeliveryDate(),
                pod,
                model.getOrderInfo().getBookingDate(),
                model.getOrderInfo().getCrmConfirmationDate(),
                model.getOrderInfo().getDealId(),
                model.getCustomerInfo().getCustomerId(),
                1,
                model.getOrderInfo().getCardType(),
                courierInfo,
                date,
                model.getCustomerInfo().getcMobile(),
                courierNumber);

        mOrderManagementInterface.updateOrderStatus(request).enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {

                // Dismissed before any check, so a response never leaves the dialog up.
                progressDialog.dismiss();

                if (response.isSuccessful() && response.body() != null && isAdded()) {

                    boolean updateStatus = response.body().isSuccess();

                    if (updateStatus) {
                        // A successful update reloads the first page so that the row shows the
                        // buttons for its new status.
                        fetchOrderList();
                        Toast.makeText(getActivity(), "আপডেট হয়েছে", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getActivity(), "আপডেট হয়নি", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    if(isAdded()) {
                        Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // Dismissed before the isAdded check, for the same reason as in onResponse.
                progressDialog.dismiss();
                if(isAdded()) {

                    Toast.makeText(mContext, getString(R.string.error_internet), Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

    /**
     * Opens the deal details screen for one order. The fragment is added, not replaced, into
     * containerHome with a back-stack entry, so Back returns here with this list still in place.
     * The target must read exactly these argument keys, "deadId" included. Nothing happens when
     * mActivity is null.
     */
    private void goToDealDetails(int couponNo, int dealId, String dealTitle, String imageLink) {
        Bundle args = new Bundle();
        args.putInt("couponId", couponNo);
        args.putString("dealTitle", dealTitle);
        args.putInt("deadId", dealId);
        args.putString("imageLink", imageLink);
        if (mActivity != null) {
            String tag = FragmentDetailsOfDeals.getFragmentTag();
            Fragment destination = FragmentDetailsOfDeals.newInstance();
            destination.setArguments(args);

            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.containerHome, destination, tag);
            transaction.addToBackStack(tag);
            transaction.commit();

        }
    }

    private void hideSoftKeyboard() {

        // Hides the keyboard for whichever view has focus; with no focused view it does nothing.
        // mActivity must already be set by onAttach.
        View view = mActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

    }

    /******************
     * Filter by Date
     *****************/
    public void fetchOrderListByDate(String fromDate, String toDate) {
        // The date range stays in place for every later reload and page request until it is
        // replaced.
        mFromDate = fromDate;
        mToDate = toDate;
        fetchOrderList();
    }

    /**********************
     * Filter by Status
     *********************/
    public void fetchOrderListByStatus(String status, String statusName) {
        // Only the status string is stored and sent; the other filters keep their values, so they
        // combine.
        mOrderStatus = status;
        fetchOrderList();
    }

    /*****************
     * Filter by Deal Id
     ****************/
    public void fetchOrderListByDealId(int dealId, String dealTitle) {
        // The id is stored as a string because the request carries every filter as text, with "-1"
        // as the starting value.
        mDealId = String.valueOf(dealId);
        fetchOrderList();
    }

    /**
     * Exports only the rows loaded so far, not every order the server reports, to an .xls
     * workbook. Row 0 holds the headers; each order gets one row with a serial number, deal,
     * booking code, payment breakdown and customer details in columns 0 to 4. After the file is
     * written, a Realm record stores its name and path.
     */
    public void saveExcelFile() {

        // Runs before the empty check, so the folder may be created and the name fields updated
        // even when no workbook gets written.
        File file = createFile();

        // With no rows loaded, no file is written, no record is stored and no toast is shown.
        if (mOrderList.isEmpty())
            return;

        HSSFWorkbook hssfWorkbook = new HSSFWorkbook();
        // This one style object is used for every cell, headers and data alike, so all cells are
        // bold, centred and white-filled, and each later setWrapText call changes that same shared
        // style.
        CellStyle headerCellStyle = hssfWorkbook.createCellStyle();
        Font headerCellFont = hssfWorkbook.createFont();
        headerCellFont.setFontName("Arial");
        headerCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        headerCellStyle.setFillForegroundColor(HSSFColor.WHITE.index);

        headerCellFont.setBoldweight(Font.BOLDWEIGHT_BOLD);
        headerCellFont.setColor(HSSFColor.BLACK.index);
        headerCellStyle.setFont(headerCellFont);
        headerCellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        headerCellStyle.setVerticalAlignment(CellStyle.VERTICAL_CENTER);

        // The sheet is named with the current time in a pattern without colons, since sheet names
        // may not contain them.
        HSSFSheet hssfSheet1 = hssfWorkbook.createSheet(new SimpleDateFormat("yyyy-MM-dd'T'HHmmss'Z'",
                Locale.US).format(new Date()));
        HSSFRow hssfRow0 = hssfSheet1.createRow(0);
        Cell cellSl = hssfRow0.createCell(0);
        cellSl.setCellValue("ক্রমিক\nনং");
        headerCellStyle.setWrapText(true);
        cellSl.setCellStyle(headerCellStyle);
        // Twice the default height leaves room for the two-line wrapped serial-number header.
        hssfRow0.setHeightInPoints(2 * hssfSheet1.getDefaultRowHeightInPoints());
        Cell cellDealInfo = hssfRow0.createCell(1);
        cellDealInfo.setCellValue("ডিল ইনফরমেশন");
        cellDealInfo.setCellStyle(headerCellStyle);
        Cell cellCouponInfo = hssfRow0.createCell(2);
        cellCouponInfo.setCellValue("অর্ডার ইনফরমেশন");
        cellCouponInfo.setCellStyle(headerCellStyle);
        Cell cellPayment = hssfRow0.createCell(3);
        cellPayment.setCellValue("পেমেন্ট ইনফরমেশন");
        cellPayment.setCellStyle(headerCellStyle);
        Cell cellCustomerHeader = hssfRow0.createCell(4);
        cellCustomerHeader.setCellValue("কাস্টমার ইনফরমেশন");
        cellCustomerHeader.setCellStyle(headerCellStyle);

        // Widths are in 1/256ths of a character, so 2000 is about 7.8 characters and 7000 about
        // 27.
        hssfSheet1.setColumnWidth(0, 2000);
        hssfSheet1.setColumnWidth(1, 6000);
        hssfSheet1.setColumnWidth(2, 6200);
        hssfSheet1.setColumnWidth(3, 6200);
        hssfSheet1.setColumnWidth(4, 7000);

        int listIndex = 1;
        for (OrderManagementResponseModel model : mOrderList) {

            // The same value serves as the sheet row and the serial number, starting at 1 directly
            // under header row 0.
            int rowIndex = listIndex++;
            HSSFRow hssfRow = hssfSheet1.createRow(rowIndex);
            Cell cellRowIndex = hssfRow.createCell(0);
            cellRowIndex.setCellValue(rowIndex);

            cellRowIndex.setCellStyle(headerCellStyle);

            Cell cellDealIndex = hssfRow.createCell(1);
            // The deal title goes on the first line and the deal id, in Bangla digits, on the
            // second.
            cellDealIndex.setCellValue( String.valueOf(model.getOrderInfo().getDealTitle() +
                    "\n( ডিল কোড : "+ DigitConverter.toBanglaDigit(String.valueOf(model.getOrderInfo().getDealId()))+")"));

            headerCellStyle.setWrapText(true);
            cellDealIndex.setCellStyle(headerCellStyle);
            hssfRow.setHeightInPoints(2 * hssfSheet1.getDefaultRowHeightInPoints());

            Cell cellCouponIndex = hssfRow.createCell(2);
            // The booking code is shown twice: in Bangla digits and then in brackets in Latin
            // digits.
            cellCouponIndex.setCellValue(String.valueOf("বুকিং কোড : "+ DigitConverter.toBanglaDigit(model.getCouponId()) +
                    " \n ("+ model.getCouponId()+")"));

            headerCellStyle.setWrapText(true);
            cellCouponIndex.setCellStyle(headerCellStyle);
            hssfRow.setHeightInPoints(2 * hssfSheet1.getDefaultRowHeightInPoints());

            Cell cellPriceIndex = hssfRow.createCell(3);

            int couponPrice = model.getPriceInfo().getCouponPrice();
            int couponQty = model.getOrderInfo().getCouponQtn();
            int commissionPerCoupon = model.getPriceInfo().getCommissionPerCoupon();
            int paymentAmount = model.getPriceInfo().getPaymentAmount();
            // Example: price 250 and quantity 2 give a product total of 500. With a payment amount
            // of 560 and a commission of 50, the last line shows the seller's share as 510, which
            // is payment amount minus commission.
            int productPrice = couponPrice * couponQty;

            cellPriceIndex.setCellValue(String.valueOf("পণ্যের দাম : "+ DigitConverter.toBanglaDigit(couponPrice) +"৳" +
                            "\nপণ্যের পরিমান : " + DigitConverter.toBanglaDigit(couponQty)
                            + "\nমোট টাকা : "+ DigitConverter.toBanglaDigit(productPrice)
                    + "৳\nডেলিভারি চার্জ : "+ DigitConverter.toBanglaDigit(model.getOrderInfo().getDeliveryCharge()) +"৳"
                            +"\nচার্জসহ মোট টাকা : "+ DigitConverter.toBanglaDigit(paymentAmount) +"৳"
                            +"\nমার্কেটপ্লেস পাবে : "+ DigitConverter.toBanglaDigit(commissionPerCoupon) +"৳"
                            +"\nআপনার টাকা : "+ DigitConverter.toBanglaDigit(String.valueOf(paymentAmount - commissionPerCoupon)+"")+"৳"));
            headerCellStyle.setWrapText(true);
            cellPriceIndex.setCellStyle(headerCellStyle);
            // Each setHeightInPoints replaces the earlier one for the same row. The customer block
            // below runs last and keeps these eight default heights.
            hssfRow.setHeightInPoints(8 * hssfSheet1.getDefaultRowHeightInPoints());

            // Customer details are filled in only when the business model is 1; every other model
            // gets the same labels with blank values.
            if (model.getBusinessModel() == 1) {
                Cell cellCustomerInfo = hssfRow.createCell(4);
                cellCustomerInfo.setCellValue(String.valueOf("নাম : "+ DigitConverter.toBanglaDigit(model.getCustomerInfo().getcName()) +
                        "\nইমেইল : " + model.getCustomerInfo().getcEmail()
                        + "\nমোবাইল : "+ model.getCustomerInfo().getcMobile()
                        + "\nঠিকানা : "+ model.getCustomerInfo().getcAddress()));

                headerCellStyle.setWrapText(true);
                cellCustomerInfo.setCellStyle(headerCellStyle);
                hssfRow.setHeightInPoints(8 * hssfSheet1.getDefaultRowHeightInPoints());
            } else {

                Cell cellCustomerInfo = hssfRow.createCell(4);
                cellCustomerInfo.setCellValue("নাম : "+
                        "\nইমেইল : "
                        + "\nমোবাইল : "
                        + "\nঠিকানা : ");

                headerCellStyle.setWrapText(true);
                cellCustomerInfo.setCellStyle(headerCellStyle);
                hssfRow.setHeightInPoints(8 * hssfSheet1.getDefaultRowHeightInPoints());
            }
        }

        // The filter range runs from header row 0 to the last data row, whose index equals the
        // list size. Example: 3 orders cover rows 0 to 3 and columns 0 to 4.
        CellRangeAddress cellRangeAddress = new CellRangeAddress(0, mOrderList.size(), 0, 4);
        hssfSheet1.setAutoFilter(cellRangeAddress);

        try {
            // The stream is closed in finally even when write throws; an IOException then reaches
            // the outer catch, which shows the failure toast and skips the Realm record.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                hssfWorkbook.write(fileOutputStream);
            } finally {
                fileOutputStream.close();
            }
            // deleteRealmIfMigrationNeeded makes a schema change wipe the stored file records
            // instead of migrating them. The record is stored only after the workbook is written;
            // Realm errors are only logged, and close() ends a transaction left open.
            Realm realm = null;
            try {
                RealmConfiguration config =
                        new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
                realm =
                        Realm.getInstance(config);
                realm.beginTransaction();
                FExcelFile fileInfo = realm.createObject(FExcelFile.class);
                fileInfo.setFileName(fileName);
                fileInfo.setFilePath(mCurrentFilePath);
                realm.commitTransaction();
            } catch (Exception e){
                e.printStackTrace();
            } finally {
                if (realm != null) realm.close();
            }
            // The success toast depends only on the file being written, since errors in the Realm
            // step are caught above it.
            Toast.makeText(mContext, "আপনি সফলভাবে এক্সেল শীটে জমা করেছেন", Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "এক্সেল ফাইল সংরক্ষণ করা যায়নি", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the export target under the MarketSeller folder at the external storage root, and
     * sets fileName and mCurrentFilePath as a side effect for the Realm record. The returned File
     * and mCurrentFilePath name the same location.
     */
    private File createFile() {
        File folder = new File(Environment.getExternalStorageDirectory().toString(), "MarketSeller");

        if (!folder.exists())
            folder.mkdir();

        String currentTime = new SimpleDateFormat("yyyy-MM-dd'T'HHmmss'Z'",
                Locale.US).format(Calendar.getInstance().getTime());

        // Example: a company name C gives C_ followed by the timestamp and .xls; the name from the
        // session is used exactly as stored.
        fileName = mSessionManager.getCompanyName() + "_" + currentTime + ".xls";

        mCurrentFilePath = Environment.getExternalStorageDirectory().toString() + "/MarketSeller" +
                "/" + fileName;
        File file = new File(folder, fileName);
        return file;
    }

}
