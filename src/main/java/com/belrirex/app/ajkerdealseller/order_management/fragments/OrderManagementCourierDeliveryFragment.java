/*
 * Shows the merchant's orders as a paged, filterable list, lets the seller act on each order
 * through dialogs, and exports the loaded orders to an .xls file. fetchOrderList asks the order
 * service for the first 20 rows and replaces mOrderList, while the scroll listener calls
 * fetchMoreOrderList to append further pages of 20 at the current list size. Row buttons go
 * through processOrderAction, which picks a confirmation, date or courier dialog by the button's
 * status code and then calls updateOrderStatus; a successful update or acknowledgement reloads the
 * first page. The filter fields, the shared mOrderList and the paging counters firstCall,
 * isLoading and mListVersion tie these methods together. saveExcelFile builds a workbook from
 * mOrderList, writes it to the path createFile picks and stores a file record in Realm.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.OrderManagementInterface;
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

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Setup runs in lifecycle order: onAttach stores the context and activity, onViewCreated binds the
 * views, creates the services and adapter and loads the first page, and the public
 * fetchOrderListBy methods and saveExcelFile are called from outside once the view exists.
 */
public class OrderManagementCourierDeliveryFragment extends Fragment {

    /**
     * Set in onAttach and used for the services, dialogs, toasts and the session; code that runs
     * before onAttach would see null.
     */
    private Context mContext;
    /**
     * Read once in onAttach; goToDealDetails checks it for null before opening the details screen.
     */
    private FragmentActivity mActivity;
    private OrderManagementAdapter mOrderManagementAdapter;
    /**
     * Built for the MERCHANT_BASE address and backs mOrderManagementInterface, which carries both
     * the list requests and the status updates.
     */
    private Retrofit mRetrofit;
    /**
     * Comes from a second Retrofit instance for MERCHANT_API_BASE and is used only for the
     * acknowledgement call.
     */
    private DealsfeedInterface mDealsFeedInterface;
    private OrderManagementInterface mOrderManagementInterface;
    private SessionManager mSessionManager;
    /**
     * The session's profile id, sent as the merchant id in every list request and every status
     * update.
     */
    private int mMerchantId;
    /**
     * One list object shared with the adapter, so every change is made in place (clear, addAll)
     * and followed by a notify call; replacing the reference would leave the adapter showing the
     * old list.
     */
    private List<OrderManagementResponseModel> mOrderList;
    private final String TAG = "OMCourierDeliveryFrag";

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mOrderRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private CustomTextView mTotalOrderTV;
    private ImageView mEmptyView;
    /**
     * Total reported by the server on the last first-page load; the scroll listener stops paging
     * once firstCall reaches it.
     */
    private int mTotalCount;
    /**
     * Passed to DateChangeDialog for status codes 19 and 20; processOrderAction overwrites it with
     * the row's remaining date before each action.
     */
    private int maxDay = 3;

    public OrderManagementCourierDeliveryFragment() {
    }

    public static OrderManagementCourierDeliveryFragment newInstance() {
        return new OrderManagementCourierDeliveryFragment();
    }

    /**
     * The fully qualified class name serves as the tag, so it is unique to this class.
     */
    public static String getFragmentTag() {
        return OrderManagementCourierDeliveryFragment.class.getName();
    }

    /**
     * The activity is captured here so later code can reach the activity's fragment manager and
     * system services without calling getActivity again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_management_courier_delivery, container, false);
    }

    /**
     * Must run before any other view access; it also fills mProgressBar, which is declared further
     * down the class and shown during page loads.
     */
    private void init(View view) {

        //initialize views
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.order_management_courier_swipeRefreshLayout);
        mTotalOrderTV = (CustomTextView) view.findViewById(R.id.order_management_courier_count_text);
        mOrderRecyclerView = (RecyclerView) view.findViewById(R.id.order_management_courier_order_recyclerView);
        mEmptyView = (ImageView) view.findViewById(R.id.order_management_courier_emptyView);
        mProgressBar = (ProgressBar) view.findViewById(R.id.order_management_courier_progressBar);
    }

    /**
     * The order of steps matters: views are bound first, the services and merchant id are ready
     * before fetchOrderList sends its first request, and the adapter is attached before results
     * arrive.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //initialize views
        init(view);

        //retrofit instance
        mRetrofit = RetrofitClient.getInstance(mContext, RetrofitClient.MERCHANT_BASE);
        // Uses the instance for MERCHANT_BASE; the local mRetrofit2 below is a separate instance
        // for MERCHANT_API_BASE.
        mOrderManagementInterface = mRetrofit.create(OrderManagementInterface.class);

        //dealsfeedInterface retrofit
        Retrofit mRetrofit2 = RetrofitClient.getInstance(mContext, RetrofitClient.MERCHANT_API_BASE);
        mDealsFeedInterface = mRetrofit2.create(DealsfeedInterface.class);

        //session manager ref
        mSessionManager = new SessionManager(mContext);

        //merchant-id
        mMerchantId = mSessionManager.getProfileId();

        //list initialization
        mOrderList = new ArrayList<>();

        // Lets RecyclerView skip re-measuring itself when adapter content changes, since item
        // changes here do not alter the list's own size.
        mOrderRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        // mLayoutManager is kept in a field because the scroll listener reads its item count and
        // last visible position.
        mOrderRecyclerView.setLayoutManager(mLayoutManager);

        //adapter initialization
        mOrderManagementAdapter = new OrderManagementAdapter(mContext, mOrderList, 3);
        //setting adapter to RecyclerView
        mOrderRecyclerView.setAdapter(mOrderManagementAdapter);

        //onItemClickListener for views
        mOrderManagementAdapter.setOnItemClickLister(new OrderManagementAdapter.OnItemClickLister() {
            @Override
            public void onItemClicked(View view, int position) {
                // The position is looked up in mOrderList at click time, so the row's coupon id,
                // deal id, title and image link reach the details screen.
                OrderManagementResponseModel model = mOrderList.get(position);
                goToDealDetails(model.getCouponId(), model.getOrderInfo().getDealId(), model.getOrderInfo().getDealTitle(), model.getImageLink());
            }

            @Override
            public void onStatusUpdate(View view, int position, int viewPosition) {
                // Both positions are forwarded: position picks the order, viewPosition picks which
                // of that order's buttons was tapped.
                processOrderAction(position, viewPosition);
            }

            @Override
            public void onAcknowledgement(View view, int position, int viewPosition) {
                // Only the coupon id of the tapped order is sent; the list is reloaded inside
                // updateAcknowledgement when the server confirms.
                updateAcknowledgement(mOrderList.get(position).getCouponId());
            }

            @Override
            public void onPrintPackaged(View view, int position, int viewPosition) {
                //do nothing
            }
        });

        // First load with the filter fields at their start values; it also turns on the refresh
        // spinner.
        fetchOrderList();

        //swipe to refresh
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchOrderList();
            }
        });

        //for pagination
        mOrderRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging; upward scrolls and layout passes with
                // dy of 0 are ignored.
                if (dy > 0) {
                    int totalItem = mLayoutManager.getItemCount();
                    int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                    // Three checks must all pass: no page request is in flight, the last visible
                    // index is within visibleThreshold of the end, and firstCall is below the
                    // total. Example: 20 items loaded and mTotalCount 45, the check passes once
                    // the last visible index reaches 10, since 20 <= 10 + 10.
                    if (!isLoading && (totalItem <= (lastVisibleItem + visibleThreshold))
                            && firstCall < mTotalCount) {
                        // Set before the request so further scroll events during the same fling do
                        // not start duplicate page requests; both callbacks of fetchMoreOrderList
                        // clear it.
                        isLoading = true;
                        // The offset is the number of rows already held, so the next page starts
                        // right after the last loaded row.
                        fetchMoreOrderList(mOrderList.size(), 20);
                    }
                }
            }
        });
    }

    /**
     * Filled by createFile and stored in the Realm record alongside fileName once a workbook is
     * written.
     */
    private String mCurrentFilePath = "";
    /**
     * These filter fields start at the values below and are sent unchanged in every list request
     * until a fetchOrderListBy method replaces one of them.
     */
    private int mDateFieldType = 2;
    private String mFromDate = "";
    private String mToDate = "";
    private String mOrderStatus = "-1";
    private String mDealId = "-1";
    private String mBookingCode = "-1";
    private String mMobile = "-1";
    private String mDealTitle = "-1";
    private String mDeliveryDistrict = "-1";
    private String mBusinessModel = "-1";
    private int mFilterType = 3;

    /**
     * Guards the scroll listener against starting a second page request while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Raised by each fetchOrderList; fetchMoreOrderList keeps the value it saw and drops its
     * response if a reload happened meanwhile.
     */
    private int mListVersion = 0;
    private ProgressBar mProgressBar;
    /**
     * How many rows from the end the last visible row may be before the next page is requested.
     */
    private int visibleThreshold = 10;
    /**
     * How many rows the loaded pages cover, counted in steps of 20 rather than actual rows.
     * Example: a first page of 7 rows with mTotalCount 7 sets it to 20, and since 20 is not below
     * 7, no more pages are requested.
     */
    private int firstCall = 0;

    /**
     * Reloads page one (offset 0, length 20) with the current filters and replaces the whole list;
     * it is called on first view, on pull-to-refresh, after a filter change and after a successful
     * update or acknowledgement.
     */
    private void fetchOrderList() {

        mSwipeRefreshLayout.setRefreshing(true);
        // Incremented before the request so any page request started earlier no longer matches and
        // its rows are not appended onto the new list.
        mListVersion++;

        //API SERVICE for order management
        OrderManagementRequestBody body =
                new OrderManagementRequestBody(mMerchantId,
                        mDateFieldType, mFromDate, mToDate,
                        mOrderStatus, mDealId, mBookingCode,
                        mMobile, mDealTitle, mDeliveryDistrict,
                        mBusinessModel, mFilterType, 0, 20);

        mOrderManagementInterface.getOrderList(body)
                .enqueue(new Callback<OrderManagementResponseBody>() {
                    @Override
                    public void onResponse(Call<OrderManagementResponseBody> call, Response<OrderManagementResponseBody> response) {
                        // The spinner is stopped before the checks, so it stops even if the
                        // fragment was detached or the body is unusable.
                        mSwipeRefreshLayout.setRefreshing(false);
                        // isAdded guards getString and the views, which need the fragment to be
                        // attached; on a failed or empty response the old list stays on screen.
                        if (response.isSuccessful() && response.body() != null && isAdded()) {
                            if (response.body().getData() != null) {
                                if (response.body().getData().getDealsFeedResponseModel() != null
                                        && isAdded()) {
                                    mTotalOrderTV.setVisibility(View.VISIBLE);
                                    // The total is taken from the body even when this page is
                                    // empty, and it shows in the count text through
                                    // DigitConverter.toBanglaDigit.
                                    mTotalCount = response.body().getTotalCount();
                                    String totalOrderCount = "\u09ae\u09cb\u099f " + DigitConverter.toBanglaDigit(mTotalCount) + " \u099f\u09bf \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09aa\u09be\u0993\u09df\u09be \u0997\u09bf\u09df\u09c7\u099b\u09c7";
                                    mTotalOrderTV.setText(totalOrderCount);

                                    // An empty page still clears the list and shows the empty
                                    // image, so stale rows from an earlier filter do not remain.
                                    if (!response.body().getData().getDealsFeedResponseModel().isEmpty()) {
                                        // Fixed at 20 whatever the page size, matching the length
                                        // requested above; the empty branch resets it to 0 so
                                        // paging stays off.
                                        firstCall = 20;
                                        mEmptyView.setVisibility(View.GONE);
                                        // Clearing before addAll on the same list object keeps the
                                        // adapter bound to it, and notifyDataSetChanged redraws
                                        // every row.
                                        mOrderList.clear();
                                        mOrderList.addAll(response.body().getData().getDealsFeedResponseModel());
                                        mOrderManagementAdapter.notifyDataSetChanged();
                                    } else {
                                        firstCall = 0;
                                        mEmptyView.setVisibility(View.VISIBLE);

                                        mOrderList.clear();
                                        mOrderManagementAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                            }
                        } else if (isAdded()) {
                            Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The spinner is stopped only while attached; a detached fragment leaves the
                    // views untouched.
                    @Override
                    public void onFailure(Call<OrderManagementResponseBody> call, Throwable t) {
                        if (isAdded()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(mContext, getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Appends one page of rows after the ones already loaded, using the same filters as
     * fetchOrderList but the offset and length given.
     */
    private void fetchMoreOrderList(int offSet, int length) {
        mProgressBar.setVisibility(View.VISIBLE);
        // Captured so the callback can tell whether fetchOrderList ran while this request was
        // pending. Example: a page request starts at version 3, the user pulls to refresh making
        // it 4, and the late page response is then discarded.
        final int listVersion = mListVersion;

        //API SERVICE for order management
        OrderManagementRequestBody body =
                new OrderManagementRequestBody(mMerchantId,
                        mDateFieldType, mFromDate, mToDate,
                        mOrderStatus, mDealId, mBookingCode,
                        mMobile, mDealTitle, mDeliveryDistrict,
                        mBusinessModel, mFilterType, offSet, length);

        mOrderManagementInterface.getOrderList(body)
                .enqueue(new Callback<OrderManagementResponseBody>() {
                    @Override
                    public void onResponse(Call<OrderManagementResponseBody> call, Response<OrderManagementResponseBody> response) {
                        // Reset first in both callbacks, even when the response is later ignored,
                        // so paging can resume on the next scroll.
                        isLoading = false;
                        mProgressBar.setVisibility(View.GONE);
                        // A version mismatch means the list was reloaded with possibly different
                        // filters after this request was sent, so its rows are dropped.
                        if (response.isSuccessful() && response.body() != null && isAdded()
                                && listVersion == mListVersion) {
                            if (response.body().getData() != null
                                    && response.body().getData().getDealsFeedResponseModel() != null &&
                                    !response.body().getData().getDealsFeedResponseModel().isEmpty()) {
                                // oldSize is read before addAll, so the inserted range starts
                                // where the old rows ended. Example: 20 rows held and 20 new ones
                                // give an insert of 20 items starting at index 20.
                                int itemCount = response.body().getData().getDealsFeedResponseModel().size();
                                int oldSize = mOrderList.size();

                                mOrderList.addAll(response.body().getData().getDealsFeedResponseModel());
                                mOrderManagementAdapter.notifyItemRangeInserted(oldSize, itemCount);
                                // Grows by 20 per appended page regardless of how many rows came
                                // back; an empty page leaves it unchanged, and paging then depends
                                // on it against mTotalCount.
                                firstCall = firstCall + 20;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderManagementResponseBody> call, Throwable t) {
                        isLoading = false;
                        mProgressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Sends the coupon id to the acknowledgement service; a count above 0 in the reply counts as
     * success and reloads the list, anything else shows the other message without reloading.
     */
    private void updateAcknowledgement(int couponId) {
        mDealsFeedInterface.acknowLadeMent(couponId)
                .enqueue(new Callback<CountPayloadModel>() {
                    @Override
                    public void onResponse(Call<CountPayloadModel> call, Response<CountPayloadModel> response) {
                        if (response.isSuccessful() && response.body() != null && isAdded()) {
                            if (response.body().getmCount() > 0) {
                                fetchOrderList();
                                Toast.makeText(mContext, "\u0985\u09ac\u0997\u09a4 \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "\u0985\u09ac\u0997\u09a4 \u09b9\u09df\u09a8\u09bf", Toast.LENGTH_SHORT).show();
                            }
                        } else if (isAdded()) {
                            Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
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

    /**
     * Reads the tapped button's status code, asks the user to confirm or supply extra data, and
     * only then calls updateOrderStatus with the same list position and code. Because
     * updateOrderStatus reads mOrderList when the dialog ends, the entry at listPosition must
     * still be there then.
     */
    private void processOrderAction(int listPosition, int viewPosition) {
        // Each order carries its own button list; viewPosition indexes that list, not mOrderList.
        int status = mOrderList.get(listPosition).getButtonList().get(viewPosition).getStatus();

        // A remaining date of 0 or less falls back to 3. Example: a row reporting -2 passes 3 to
        // the date dialog, while a row reporting 5 passes 5.
        maxDay = mOrderList.get(listPosition).getRemainingDate();
        if (maxDay <= 0) {
            maxDay = 3;
        }

        // Codes 15, 16, 17, 18, 26, 28, 31, 41, 155 and 324 each show a yes/no dialog and, on yes,
        // send the code with no date or courier data. 19 and 20 ask for a date, 100 asks for a
        // delivery date, 111 asks for a courier, and -1 or any other code does nothing.
        switch (status) {
            case -1:
                break;

            // Pressing no closes the dialog through a null listener and sends nothing.
            case 15:
                new AlertDialog.Builder(mContext)
                        .setTitle("\u0995\u09a8\u09b0\u09cd\u09ab\u09be\u09ae\u09c7\u09b6\u09a8")
                        .setMessage("\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u0995\u09a8\u09ab\u09be\u09b0\u09cd\u09ae \u0995\u09b0\u09ac\u09c7\u09a8?")
                        .setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                updateOrderStatus(listPosition, status, "", 0, "", "", "");

                            }

                        })
                        .setNegativeButton("\u09a8\u09be", null)
                        .show();

                break;

            case 16:
                new AlertDialog.Builder(mContext)
                        .setTitle("\u0995\u09a8\u09b0\u09cd\u09ab\u09be\u09ae\u09c7\u09b6\u09a8")
                        .setMessage("\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u0995\u09a8\u09ab\u09be\u09b0\u09cd\u09ae \u0995\u09b0\u09ac\u09c7\u09a8?")
                        .setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                updateOrderStatus(listPosition, status, "", 0, "", "", "");

                            }

                        })
                        .setNegativeButton("\u09a8\u09be", null)
                        .show();

                break;

            case 17:
                new AlertDialog.Builder(mContext)
                        .setTitle("\u0995\u09a8\u09b0\u09cd\u09ab\u09be\u09ae\u09c7\u09b6\u09a8")
                        .setMessage("\u0995\u09be\u09b8\u09cd\u099f\u09ae\u09be\u09b0 \u0995\u09bf \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f\u099f\u09bf \u09a8\u09c7\u09df\u09a8\u09bf?")
                        .setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                updateOrderStatus(listPosition, status, "", 0, "", "", "");
                            }

                        })
                        .setNegativeButton("\u09a8\u09be", null)
                        .show();

                break;

            case 18:
                new AlertDialog.Builder(mContext)
                        .setTitle("\u0995\u09a8\u09b0\u09cd\u09ab\u09be\u09ae\u09c7\u09b6\u09a8")
                        .setMessage("\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09be\u099b\u09c7 \u0995\u09bf \u09b8\u09a4\u09cd\u09af\u09bf\u0987 \u09aa\u09a3\u09cd\u09af\u099f\u09bf \u09a8\u09c7\u0987 ?")
                        .setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                updateOrderStatus(listPosition, status, "", 0, "", "", "");

                            }

                        })
                        .setNegativeButton("\u09a8\u09be", null)
                        .show();

                break;

            case 19:
                // The dialog gets maxDay and reports back through its listener; only a success
                // flag of true sends the update, and the dialog is dismissed either way.
                final DateChangeDialog dateChangeDialog = DateChangeDialog.newInstance(maxDay);
                dateChangeDialog.show(getChildFragmentManager(), "dialog");

                //get callback and update status
                dateChangeDialog.setOnUpdateSuccessListener(new DateChangeDialog.onUpdateSuccessListener() {
                    @Override
                    public void onUpdateSuccess(boolean success, String desiredDate) {
                        if (success) {
                            updateOrderStatus(listPosition, status, desiredDate, 0, "", "", "");
                        }
                        dateChangeDialog.dismiss();
                    }
                });
                break;

            case 20:

                final DateChangeDialog dateChangeDialog1 = DateChangeDialog.newInstance(maxDay);
                dateChangeDialog1.show(getChildFragmentManager(), "dialog");

                //get callback and update status
                dateChangeDialog1.setOnUpdateSuccessListener(new DateChangeDialog.onUpdateSuccessListener() {
                    @Override
                    public void onUpdateSuccess(boolean success, String desiredDate) {
                        if (success) {
                            updateOrderStatus(listPosition, status, desiredDate, 0, "", "", "");
                        }
                        dateChangeDialog1.dismiss();
                    }
                });
                break;

            case 26:
                new AlertDialog.Builder(mContext)
                        .setTitle("\u0995\u09a8\u09b0\u09cd\u09ab\u09be\u09ae\u09c7\u09b6\u09a8")
                        .setMessage("\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09be\u099b\u09c7 \u0995\u09bf \u09b8\u09a4\u09cd\u09af\u09bf\u0987 \u0995\u09be\u09b2\u09c7\u0995\u09cd\u099f\u09b0 \u0986\u09b8\u09c7\u09a8\u09bf?")
                        .setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                updateOrderStatus(listPosition, status, "", 0, "", "", "");

                            }

                        })
                        .setNegativeButton("\u09a8\u09be", null)
                        .show();

                break;

            case 28:
                new AlertDialog.Builder(mContext)
                        .setTitle("\u0995\u09a8\u09b0\u09cd\u09ab\u09be\u09ae\u09c7\u09b6\u09a8")
                        .setMessage("\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09be\u099b\u09c7 \u0995\u09bf \u09b8\u09a4\u09cd\u09af\u09bf\u0987 \u09aa\u09a3\u09cd\u09af\u099f\u09bf \u09a8\u09c7\u0987 ?")
                        .setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                updateOrderStatus(listPosition, status, "", 0, "", "", "");

                            }

                        })
                        .setNegativeButton("\u09a8\u09be", null)
                        .show();

                break;

            case 31:
                new AlertDialog.Builder(mContext)
                        .setTitle("\u0995\u09a8\u09b0\u09cd\u09ab\u09be\u09ae\u09c7\u09b6\u09a8")
                        .setMessage("\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09be\u099b\u09c7 \u0995\u09bf \u09b8\u09a4\u09cd\u09af\u09bf\u0987 \u09aa\u09a3\u09cd\u09af\u099f\u09bf \u09aa\u09c7\u09df\u09c7\u099b\u09c7\u09a8?")
                        .setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                updateOrderStatus(listPosition, status, "", 0, "", "", "");

                            }

                        })
                        .setNegativeButton("\u09a8\u09be", null)
                        .show();

                break;

            case 41:
                new AlertDialog.Builder(mContext)
                        .setTitle("\u0995\u09a8\u09b0\u09cd\u09ab\u09be\u09ae\u09c7\u09b6\u09a8")
                        .setMessage("\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09be\u099b\u09c7 \u0995\u09bf \u09b8\u09a4\u09cd\u09af\u09bf\u0987 \u09aa\u09a3\u09cd\u09af\u099f\u09bf \u09aa\u09c7\u09df\u09c7\u099b\u09c7\u09a8?")
                        .setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                updateOrderStatus(listPosition, status, "", 0, "", "", "");

                            }

                        })
                        .setNegativeButton("\u09a8\u09be", null)
                        .show();

                break;

            case 100:
                // The order's CRM confirmation time is turned into milliseconds for the picker; if
                // parsing throws ParseException the value stays 0.
                String date = mOrderList.get(listPosition).getOrderInfo().getCrmConfirmationDate();
                // The pattern reads the 'Z' as a literal letter, so the time is taken in the
                // device's default time zone rather than as UTC.
                SimpleDateFormat apiInputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                long milisecond = 0;
                try {
                    Date date1 = apiInputFormat.parse(date);
                    milisecond = date1.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The picker gets the parsed confirmation time and the current time; the chosen
                // day is confirmed once more before it is sent.
                final DatePickerDialogFragment datePickerDialogFragment =
                        DatePickerDialogFragment.newInstance(milisecond, new Date().getTime());
                datePickerDialogFragment
                        .show(getChildFragmentManager(), DatePickerDialogFragment.getFragmentTag());

                datePickerDialogFragment.setDatePickerListener(new DatePickerDialogFragment.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int monthOfYear, int day) {

                        // The +1 treats monthOfYear as zero-based, as in Android's DatePicker, so
                        // 0 becomes month 1. The text is built without zero padding and is used in
                        // the confirmation message and sent as the delivery date.
                        String date = (monthOfYear + 1) + "/" + day + "/" + year;

                        new AlertDialog.Builder(mContext)
                                .setTitle("\u0995\u09a8\u09b0\u09cd\u09ab\u09be\u09ae\u09c7\u09b6\u09a8")
                                .setMessage(" \u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09b8\u09a4\u09cd\u09af\u09bf\u0987 " + date + " \u09a4\u09be\u09b0\u09bf\u0996\u09c7 \u09aa\u09a3\u09cd\u09af\u099f\u09bf  \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf  \u0995\u09b0\u09c7\u099b\u09c7\u09a8?")
                                .setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        updateOrderStatus(listPosition, status, date, 0, "", "", "");

                                    }

                                })
                                .setNegativeButton("\u09a8\u09be", null)
                                .show();
                    }
                });
                break;

            // Same confirmation text and buttons as the other dialogs, but yes opens the courier
            // picker instead of sending at once.
            case 111:
                new AlertDialog.Builder(mContext)
                        .setTitle("\u0995\u09a8\u09b0\u09cd\u09ab\u09be\u09ae\u09c7\u09b6\u09a8")
                        .setMessage("\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u0995\u09c1\u09b0\u09bf\u09af\u09bc\u09be\u09b0\u09c7 \u09a6\u09bf\u09af\u09bc\u09c7\u099b\u09c7\u09a8?")
                        .setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // The courier picker opens only after the first confirmation. Its
                                // callback supplies the courier id, courier name, phone and
                                // POD sent with the update.
                                CourierPickerDialogFragment dialogFragment =
                                        CourierPickerDialogFragment.newInstance();
                                dialogFragment.show(getChildFragmentManager(),
                                        CourierPickerDialogFragment.getFragmentTag());

                                //get callback and update status
                                dialogFragment.setOnCourierPickerListener(new CourierPickerDialogFragment.OnCourierPickerListener() {
                                    @Override
                                    public void onCourierPicked(int courierId, String courierName, String phoneNum, String pod) {
                                        updateOrderStatus(listPosition, status, "", courierId, courierName, phoneNum, pod);
                                        dialogFragment.dismiss();
                                    }
                                });
                            }

                        })
                        .setNegativeButton("\u09a8\u09be", null)
                        .show();

                break;

            case 155:
                new AlertDialog.Builder(mContext)
                        .setTitle("\u0995\u09a8\u09b0\u09cd\u09ab\u09be\u09ae\u09c7\u09b6\u09a8")
                        .setMessage("\u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f\u099f\u09bf \u0995\u09bf \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u09a6\u09c7\u09af\u09bc\u09be \u09b8\u09ae\u09cd\u09ad\u09ac \u09b9\u09df\u09a8\u09bf?")
                        .setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                updateOrderStatus(listPosition, status, "", 0, "", "", "");

                            }

                        })
                        .setNegativeButton("\u09a8\u09be", null)
                        .show();

                break;

            case 324:
                new AlertDialog.Builder(mContext)
                        .setTitle("\u0995\u09a8\u09b0\u09cd\u09ab\u09be\u09ae\u09c7\u09b6\u09a8")
                        .setMessage("\u0995\u09be\u09b8\u09cd\u099f\u09ae\u09be\u09b0 \u09ab\u09cb\u09a8 \u09a7\u09b0\u09c7 \u09a8\u09bf?")
                        .setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                updateOrderStatus(listPosition, status, "", 0, "", "", "");

                            }

                        })
                        .setNegativeButton("\u09a8\u09be", null)
                        .show();

                break;

            default:
                break;
        }

    }

    /**
     * Sends one status change for the order at listPosition, mixing the arguments from the dialog
     * with data copied from the order. A status of 0 sends nothing.
     */
    private void updateOrderStatus(int listPosition, int status, String date,
                                   int courierId, String courierName, String phoneNum, String pod) {
        if (status == 0) {
            return;
        }

        // Not cancelable, so the user cannot act on the list again until the server replies; both
        // callbacks dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("\u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8...");
        progressDialog.show();

        OrderManagementResponseModel model = mOrderList.get(listPosition);

        // The order's stored status text is wrapped in N'...'. Example: a value abc becomes
        // N'abc'.
        String merchantStatusBng = "N'" + model.getMerchantStatusBng() + "'";
        // Dates for booking, CRM confirmation and product delivery come from the order as
        // received, while the date argument carries the date picked in the dialog, or an empty
        // string when none was asked for.
        OMOrderUpdateRequest orderUpdateRequest = new OMOrderUpdateRequest(
                model.getCouponId(), status, merchantStatusBng, mMerchantId, 1,
                model.getBusinessModel(), courierId, model.getOrderInfo().getProductDeliveryDate(),
                pod, model.getOrderInfo().getBookingDate(), model.getOrderInfo().getCrmConfirmationDate(),
                model.getOrderInfo().getDealId(), model.getCustomerInfo().getCustomerId(), 1,
                model.getOrderInfo().getCardType(), courierName, date, model.getCustomerInfo().getcMobile(),
                phoneNum);

        mOrderManagementInterface.updateOrderStatus(orderUpdateRequest)
                .enqueue(new Callback<UpdateResponse>() {
                    @Override
                    public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                        // Dismissed before the isAdded check, so the dialog closes even if the
                        // fragment left the screen meanwhile.
                        progressDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null && isAdded()) {
                            // A 2xx reply is not enough: the body's own success flag decides
                            // whether the list is reloaded.
                            if (response.body().isSuccess()) {
                                fetchOrderList();
                                Toast.makeText(getActivity(), "\u0986\u09aa\u09a1\u09c7\u099f \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "\u0986\u09aa\u09a1\u09c7\u099f \u09b9\u09df\u09a8\u09bf", Toast.LENGTH_SHORT).show();
                            }
                        } else if (isAdded()) {
                            Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        if (isAdded()) {
                            Toast.makeText(mContext, getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Opens the deal details screen on top of this one, passing the order's coupon id, deal id,
     * title and image link as arguments.
     */
    private void goToDealDetails(int couponId, int dealId, String title, String link) {
        Bundle bundle = new Bundle();
        bundle.putInt("couponId", couponId);
        bundle.putString("dealTitle", title);
        // The deal id goes under the key deadId; the receiving fragment must read that exact key.
        bundle.putInt("deadId", dealId);
        bundle.putString("imageLink", link);
        // With no activity the call does nothing, since the transaction needs the activity's
        // fragment manager.
        if (mActivity != null) {
            String tag = FragmentDetailsOfDeals.getFragmentTag();
            FragmentDetailsOfDeals fragmentDetailsOfDeals = FragmentDetailsOfDeals.newInstance();
            fragmentDetailsOfDeals.setArguments(bundle);
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            // add keeps this fragment underneath instead of replacing it, and the back stack entry
            // lets back return here with the list intact.
            transaction.add(R.id.containerHome, fragmentDetailsOfDeals, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        }

    }

    /**
     * Hides the keyboard for whatever view in the activity has focus; if nothing has focus,
     * nothing happens.
     */
    private void hideSoftKeyboard() {
        View view = mActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Sets both ends of the date range and reloads page one; other filters set earlier stay in
     * effect, since no field is reset.
     */
    public void fetchOrderListByDate(String startDate, String endDate) {
        mFromDate = startDate;
        mToDate = endDate;
        fetchOrderList();
    }

    /**
     * Only the status filter changes here; the date range and deal id keep their current values.
     */
    public void fetchOrderListByStatus(String orderStatus, String startDate) {
        mOrderStatus = orderStatus;
        fetchOrderList();
    }

    /**
     * The deal id is sent as text, like the other filter values.
     */
    public void fetchOrderListByDealId(int dealId, String startDate) {
        mDealId = String.valueOf(dealId);
        fetchOrderList();
    }

    /**
     * Exports only the rows loaded so far, which is the pages fetched by scrolling, not every
     * order on the server. Row 0 holds five headers and each order adds one row below it.
     */
    public void saveExcelFile() {
        //init File
        File excelFile = createFile();

        // With an empty list the method returns before any workbook is built: no file is written,
        // no Realm record is stored and no toast shows, though createFile has already changed
        // fileName and mCurrentFilePath.
        if (mOrderList.isEmpty()) return;

        // HSSFWorkbook produces the binary .xls format, matching the extension createFile gives
        // the file.
        HSSFWorkbook workbook = new HSSFWorkbook();

        // One style object serves every cell, so its bold centered font, white fill and wrap
        // setting apply to the whole sheet.
        CellStyle style = workbook.createCellStyle();
        Font font = workbook.createFont();
        font.setFontName("Arial");
        style.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
        style.setFillForegroundColor(HSSFColor.WHITE.index);
        font.setBoldweight(Font.BOLDWEIGHT_BOLD);
        font.setColor(HSSFColor.BLACK.index);
        style.setFont(font);
        style.setAlignment(CellStyle.ALIGN_CENTER);
        style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);

        // The sheet name is a timestamp with no colons, which Excel does not allow in sheet names.
        HSSFSheet sheet = workbook.createSheet(new SimpleDateFormat("yyyy-MM-dd'T'HHmmss'Z'", Locale.US)
                .format(new Date()));

        Row row = sheet.createRow(0);
        Cell cell = row.createCell(0);
        cell.setCellValue("\u0995\u09cd\u09b0\u09ae\u09bf\u0995\n\u09a8\u0982");
        style.setWrapText(true);
        cell.setCellStyle(style);
        // The header text holds a line break, so the header row is made two default heights tall
        // to show both lines.
        row.setHeightInPoints((1 * sheet.getDefaultRowHeightInPoints() * 2));

        cell = row.createCell(1);
        cell.setCellValue("\u09a1\u09bf\u09b2 \u0987\u09a8\u09ab\u09b0\u09ae\u09c7\u09b6\u09a8");
        cell.setCellStyle(style);

        cell = row.createCell(2);
        cell.setCellValue("\u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u0987\u09a8\u09ab\u09b0\u09ae\u09c7\u09b6\u09a8");
        cell.setCellStyle(style);

        cell = row.createCell(3);
        cell.setCellValue("\u09aa\u09c7\u09ae\u09c7\u09a8\u09cd\u099f \u0987\u09a8\u09ab\u09b0\u09ae\u09c7\u09b6\u09a8");
        cell.setCellStyle(style);

        cell = row.createCell(4);
        cell.setCellValue("\u0995\u09be\u09b8\u09cd\u099f\u09ae\u09be\u09b0 \u0987\u09a8\u09ab\u09b0\u09ae\u09c7\u09b6\u09a8");
        cell.setCellStyle(style);

        // POI measures widths in 1/256 of a character, so 2000 is about 7.8 characters and 7000
        // about 27.
        sheet.setColumnWidth(0, 2000);
        sheet.setColumnWidth(1, 6000);
        sheet.setColumnWidth(2, 6200);
        sheet.setColumnWidth(3, 6200);
        sheet.setColumnWidth(4, 7000);

        // count is both the sheet row index and the serial number in column 0, so order n lands in
        // row n under the header.
        int count = 0;
        for (OrderManagementResponseModel model : mOrderList) {
            count++;
            row = sheet.createRow(count);
            cell = row.createCell(0);
            cell.setCellValue(count);
            cell.setCellStyle(style);

            cell = row.createCell(1);
            // The deal title and, on a second line, the deal id run through
            // DigitConverter.toBanglaDigit.
            cell.setCellValue(String.valueOf(model.getOrderInfo().getDealTitle() + "\n( \u09a1\u09bf\u09b2 \u0995\u09cb\u09a1 : " + DigitConverter.toBanglaDigit(String.valueOf(model.getOrderInfo().getDealId())) + ")"));
            style.setWrapText(true);
            cell.setCellStyle(style);
            row.setHeightInPoints((sheet.getDefaultRowHeightInPoints() * 2));

            cell = row.createCell(2);
            // The coupon id appears twice, once through toBanglaDigit and once in plain digits in
            // brackets.
            cell.setCellValue(String.valueOf("\u09ac\u09c1\u0995\u09bf\u0982 \u0995\u09cb\u09a1 : " + DigitConverter.toBanglaDigit(model.getCouponId()) + " \n (" + model.getCouponId() + ")"));
            style.setWrapText(true);
            cell.setCellStyle(style);
            row.setHeightInPoints((sheet.getDefaultRowHeightInPoints() * 2));

            cell = row.createCell(3);
            int price = model.getPriceInfo().getCouponPrice();
            int qty = model.getOrderInfo().getCouponQtn();
            int commission = model.getPriceInfo().getCommissionPerCoupon();
            int payment = model.getPriceInfo().getPaymentAmount();
            // The product total is price times quantity, and the seller's share is payment minus
            // commission; payment itself is taken as given. Example: price 250 and quantity 4 give
            // 1000; payment 1060 with commission 60 gives 1000.
            cell.setCellValue(String.valueOf("\u09aa\u09a3\u09cd\u09af\u09c7\u09b0 \u09a6\u09be\u09ae : " + DigitConverter.toBanglaDigit(price) + "\u09f3" + "\n" + "\u09aa\u09a3\u09cd\u09af\u09c7\u09b0 \u09aa\u09b0\u09bf\u09ae\u09be\u09a8 : " + DigitConverter.toBanglaDigit(qty) + "\n" + "\u09ae\u09cb\u099f \u099f\u09be\u0995\u09be : " + DigitConverter.toBanglaDigit((price * qty)) + "\u09f3" + "\n" + "\u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u099a\u09be\u09b0\u09cd\u099c : " + DigitConverter.toBanglaDigit(model.getOrderInfo().getDeliveryCharge()) + "\u09f3" + "\n" + "\u099a\u09be\u09b0\u09cd\u099c\u09b8\u09b9 \u09ae\u09cb\u099f \u099f\u09be\u0995\u09be : " + DigitConverter.toBanglaDigit(payment) + "\u09f3" + "\n" + "\u09ae\u09be\u09b0\u09cd\u0995\u09c7\u099f\u09aa\u09cd\u09b2\u09c7\u09b8 \u09aa\u09be\u09ac\u09c7 : " + DigitConverter.toBanglaDigit(commission) + "\u09f3" + "\n" + "\u0986\u09aa\u09a8\u09be\u09b0 \u099f\u09be\u0995\u09be : " + DigitConverter.toBanglaDigit(String.valueOf(payment - commission)) + "\u09f3"));
            style.setWrapText(true);
            cell.setCellStyle(style);
            row.setHeightInPoints((sheet.getDefaultRowHeightInPoints() * 8));

            // Only business model 1 fills in the customer's name, email, mobile and address; other
            // models get the same four labels with empty values.
            if (model.getBusinessModel() == 1) {
                cell = row.createCell(4);
                cell.setCellValue(String.valueOf("\u09a8\u09be\u09ae : " + DigitConverter.toBanglaDigit(model.getCustomerInfo().getcName()) + "\n" + "\u0987\u09ae\u09c7\u0987\u09b2 : " + model.getCustomerInfo().getcEmail() + "\n" + "\u09ae\u09cb\u09ac\u09be\u0987\u09b2 : " + model.getCustomerInfo().getcMobile() + "\n" + "\u09a0\u09bf\u0995\u09be\u09a8\u09be : " + model.getCustomerInfo().getcAddress()));
                style.setWrapText(true);
                cell.setCellStyle(style);
                // Within one row, the last setHeightInPoints call decides the height, so it keeps
                // the eight default heights of the payment cell whichever branch runs.
                row.setHeightInPoints((sheet.getDefaultRowHeightInPoints() * 8));
            } else {
                cell = row.createCell(4);
                cell.setCellValue(String.valueOf("\u09a8\u09be\u09ae : " + "\n" + "\u0987\u09ae\u09c7\u0987\u09b2 : " + "\n" + "\u09ae\u09cb\u09ac\u09be\u0987\u09b2 : " + "\n" + "\u09a0\u09bf\u0995\u09be\u09a8\u09be : "));
                style.setWrapText(true);
                cell.setCellStyle(style);
                row.setHeightInPoints((sheet.getDefaultRowHeightInPoints() * 8));
            }
        }

        // The filter spans the header and every data row across columns 0 to 4. Example: 3 orders
        // give rows 0 to 3.
        sheet.setAutoFilter(new CellRangeAddress(0, count, 0, 4));

        try {

            // The stream is closed in finally even if write throws; that IOException then reaches
            // the catch below and shows the failure toast.
            FileOutputStream fileOutputStream = new FileOutputStream(excelFile);
            try {
                workbook.write(fileOutputStream);
            } finally {
                fileOutputStream.close();
            }
            // The file record is stored only after the workbook is written. Any failure here is
            // only logged, and close() ends a transaction left open. deleteRealmIfMigrationNeeded
            // wipes the stored records when the schema no longer matches.
            Realm realm = null;
            try {
                realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
                realm.beginTransaction();
                // Realm lets createObject run only inside a write transaction, so beginTransaction
                // must come first.
                FExcelFile file = realm.createObject(FExcelFile.class);
                file.setFileName(fileName);
                file.setFilePath(mCurrentFilePath);
                realm.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (realm != null) realm.close();
            }
            // The toast shows only after the write and close both succeed. A failed write shows
            // a message; any other exception is only logged.
            Toast.makeText(mContext, "\u0986\u09aa\u09a8\u09bf \u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u098f\u0995\u09cd\u09b8\u09c7\u09b2 \u09b6\u09c0\u099f\u09c7 \u099c\u09ae\u09be \u0995\u09b0\u09c7\u099b\u09c7\u09a8", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "\u098f\u0995\u09cd\u09b8\u09c7\u09b2 \u09ab\u09be\u0987\u09b2 \u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09a3 \u0995\u09b0\u09be \u09af\u09be\u09df\u09a8\u09bf", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by createFile and read afterwards by saveExcelFile for the Realm record, so createFile
     * must run first.
     */
    private String fileName;

    /**
     * Builds the target path under the external storage root and records the name and full path in
     * fields as a side effect; no file is opened or created here.
     */
    private File createFile() {
        // The folder is created only when it is missing; an existing folder is reused.
        File direct = new File(Environment.getExternalStorageDirectory().toString(), "SellerHub");

        if (!direct.exists()) {
            direct.mkdir();
        }

        // Same colon-free timestamp pattern as the sheet name, so the file name stays valid.
        String date = new SimpleDateFormat("yyyy-MM-dd'T'HHmmss'Z'", Locale.US)
                .format(Calendar.getInstance().getTime());
        // The name is the session's company name, an underscore, the timestamp and .xls, so two
        // exports within the same second get the same name.
        fileName = mSessionManager.getCompanyName() + "_" + date + ".xls";
        // Built as a string with the same folder and name as excelFile, for storing in the Realm
        // record.
        mCurrentFilePath = Environment.getExternalStorageDirectory().toString() + "/SellerHub/" + fileName;
        File excelFile = new File(direct, fileName);

        return excelFile;
    }
}
