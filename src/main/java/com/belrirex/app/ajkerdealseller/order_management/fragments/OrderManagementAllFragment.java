/*
 * Shows a merchant's orders in a paged, filterable list and lets the seller act on each order,
 * export the loaded orders and print an invoice. The filter state lives in string fields, where
 * "-1" or "" means unset. Every filter change ends in fetchOrderList, which posts all of those
 * fields and replaces mOrderList. Scrolling near the end calls fetchMoreOrderList to append
 * further pages. Row callbacks from OrderManagementAdapter open a confirmation or picker dialog
 * chosen by the button's status and then call updateOrderStatus, which reloads the list on
 * success. Printing posts the courier link, decodes the returned string as a Base64 image and
 * writes an iText PDF once write permission is held, while saveExcelFile writes mOrderList to an
 * Apache POI .xls sheet and records the file in Realm.
 */
package com.belrirex.app.ajkerdealseller.order_management.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.InputType;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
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
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.CourierUpdateRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.OMOrderUpdateRequest;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.OrderManagementRequestBody;
import com.belrirex.app.ajkerdealseller.dashboard.FragmentDetailsOfDeals;
import com.belrirex.app.ajkerdealseller.dealsfeed.FExcelFile;
import com.belrirex.app.ajkerdealseller.logger.UserLogger;
import com.belrirex.app.ajkerdealseller.order_management.adapters.CustomSpinnerAdapter;
import com.belrirex.app.ajkerdealseller.order_management.adapters.OrderManagementAdapter;
import com.belrirex.app.ajkerdealseller.order_management.adapters.OrderManagementFilterAdapter;
import com.belrirex.app.ajkerdealseller.order_management.anotations.FilterType;
import com.belrirex.app.ajkerdealseller.order_management.bottom_sheet.CourierPickerDialogFragment;
import com.belrirex.app.ajkerdealseller.order_management.bottom_sheet.DateChangeDialog;
import com.belrirex.app.ajkerdealseller.order_management.bottom_sheet.DatePickerDialogFragment;
import com.belrirex.app.ajkerdealseller.order_management.models.FilterDataModel;
import com.belrirex.app.ajkerdealseller.utilities.CustomTextView;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.GrayColor;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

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
 * Each instance keeps its own filter fields, chip list and order list. The mFilterType chosen at
 * creation is sent in every list request and appears in every search log tag, so several instances
 * can show differently scoped lists side by side.
 */
public class OrderManagementAllFragment extends Fragment {
    private final String TAG = "OrderMantAllFragment";

    private Context mContext;
    private FragmentActivity mActivity;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CustomTextView mTotalOrderTV;
    private RecyclerView mOrderRecyclerView;
    private RecyclerView mFilterRecyclerView;
    private ImageView mEmptyView;
    private AppCompatSpinner mSearchFilterSpinner;
    private EditText mSearchET;
    private ImageView mSearchBtn;
    private LinearLayout mClearFilterLayout;

    private List<OrderManagementResponseModel> mOrderList;
    private List<FilterDataModel> mFilterTagList;
    private OrderManagementAdapter mOrderManagementAdapter;
    private OrderManagementFilterAdapter mFilterAdapter;
    private LinearLayoutManager mLayoutManager;

    private OrderManagementInterface mOrderManagementInterface;
    private Retrofit mRetrofit;
    private SessionManager mSessionManager;
    private DealsfeedInterface mDealsFeedInterface;

    /**
     * Merchant id read from the session profile in onViewCreated. It is sent in every list request
     * and every status update.
     */
    private int mMerchantId;

    /**
     * Requested as a group with REQUEST_CODE_PERMISSION_STORAGE, and onRequestPermissionsResult
     * matches on that same code. Both invoice PDFs and Excel files are written under the external
     * storage root.
     */
    private static String[] PERMISSIONS_REQUIRED = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private final int REQUEST_CODE_PERMISSION_STORAGE = 15518;
    private ProgressDialog mProgressDialog;

    /**
     * Upper bound handed to DateChangeDialog for statuses 19 and 20. processOrderAction overwrites
     * it from the tapped row's remaining date and falls back to 3 when that value is zero or
     * negative.
     */
    private int maxDay=3;
    /**
     * Set by createFile as a side effect and saved into the Realm FExcelFile record after the
     * workbook has been written.
     */
    private String mCurrentFilePath = "";
    /**
     * Sent unchanged in every list request. The value 2 is both the starting value and the value
     * clearFilter restores, and nothing else in this class changes it.
     */
    private int mDateFieldType = 2;
    /**
     * Both dates stay empty while no date filter is active. fetchOrderListByDate sets them
     * together, and removing the date chip sets both to that chip's default value.
     */
    private String mFromDate = "";
    private String mToDate = "";
    /**
     * For these fields "-1" means no filter. clearFilter restores "-1" to all of them, and
     * removing a chip restores only the field that chip stands for.
     */
    private String mOrderStatus = "-1";
    private String mDealId = "-1";
    private String mBookingCode = "-1";
    private String mMobile = "-1";
    private String mDealTitle = "-1";
    private String mDeliveryDistrict = "-1";
    private String mBusinessModel = "-1";

    /**
     * Defaults to 1 and is replaced only by newInstance(int, Bundle). It goes into every request
     * body and every search log tag.
     */
    private int mFilterType = 1;
    /**
     * Shown only while fetchMoreOrderList runs. The first page uses the swipe-refresh spinner
     * instead.
     */
    private ProgressBar mProgressBar;

    //Total count from server and use it for api call freequently;
    private int firstCall = 0;
    /**
     * Total reported by the last successful first-page response. Extra pages are only requested
     * while firstCall is below it.
     */
    private int mTotalCount;
    /**
     * Keeps at most one extra-page request in flight. Both callbacks of fetchMoreOrderList clear
     * it, including for a response that is dropped as stale.
     */
    private boolean isLoading = false;
    // Bumped by every first-page load, so a next page asked for before it is dropped.
    private int mListRequestId = 0;
    /**
     * An extra page is requested once the last visible row is within this many positions of the
     * list's end.
     */
    private int visibleThreshold =10;

    public OrderManagementAllFragment() {
        // Required empty public constructor
    }


    /**
     * Builds the instance with no arguments, so the bundle filter is off and mFilterType stays 1.
     */
    public static OrderManagementAllFragment newInstance() {
        return new OrderManagementAllFragment();
    }

    /**
     * The Bundle is read in onViewCreated under the OM* keys and may be null.
     */
    public static OrderManagementAllFragment newInstance(@Nullable Bundle extras) {
        OrderManagementAllFragment orderManagementAllFragment =new OrderManagementAllFragment();
        orderManagementAllFragment.setArguments(extras);
        return orderManagementAllFragment;
    }

    /**
     * mFilterType is written straight onto the new instance's field, while the Bundle only carries
     * the initial filter values.
     */
    public static OrderManagementAllFragment newInstance(int mFilterType, @Nullable Bundle extras) {
        OrderManagementAllFragment orderManagementAllFragment =new OrderManagementAllFragment();
        orderManagementAllFragment.setArguments(extras);
        orderManagementAllFragment.mFilterType = mFilterType;
        return orderManagementAllFragment;
    }


    /**
     * Uses the fully qualified class name as the fragment manager tag.
     */
    public static String getFragmentTag() {
        return OrderManagementAllFragment.class.getName();
    }

    /**
     * Context and activity are kept for dialogs, toasts, keyboard hiding, navigation and the PDF
     * viewer lookup. mActivity can be null, which hideSoftKeyboard and goToDealDetails check for.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    //Bundle values
    private int mBundleDealId;
    /**
     * Filled from the arguments in onViewCreated. They are applied only when OMFilterFlag is true,
     * and missing keys default to 0, "" and false.
     */
    private String mBundleDealTitle;
    private String mBundleStatus;
    private String mBundleFilterTag;
    private boolean mBundleFilterFlag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_order_management_all, container, false);
    }

    /**
     * Binds every view and sets up the search spinner. onViewCreated calls it first because every
     * later step touches these fields.
     */
    private void init(View view) {

        mSwipeRefreshLayout = view.findViewById(R.id.order_management_swipeRefreshLayout);
        mTotalOrderTV = view.findViewById(R.id.order_management_count_text);
        mOrderRecyclerView = view.findViewById(R.id.order_management_order_recyclerView);
        mEmptyView = view.findViewById(R.id.order_management_emptyView);
        mSearchFilterSpinner = view.findViewById(R.id.order_management_spinner);
        mSearchET = view.findViewById(R.id.order_management_search_text);
        mSearchBtn = view.findViewById(R.id.order_management_search_btn);
        mClearFilterLayout = view.findViewById(R.id.order_management_filter_clear_layout);
        mFilterRecyclerView = view.findViewById(R.id.order_management_filter_recyclerView);
        mProgressBar = view.findViewById(R.id.order_management_progressBar);

        // Hides the keyboard as soon as the search box loses focus.
        mSearchET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    hideSoftKeyboard(v);
                }
            }
        });


        // Positions 0 to 3 of R.array.order_management_filter are booking code, deal name, deal id
        // and phone. searchOrderList switches on the same positions, so the array order and both
        // switches must stay in step. Any position above 3 leaves the input type unchanged.
        CustomSpinnerAdapter dealSpinnerAdapter = new CustomSpinnerAdapter(mContext,
                R.layout.item_view_spinner_item,
                Arrays.asList(getResources().getStringArray(R.array.order_management_filter)));
        mSearchFilterSpinner.setAdapter(dealSpinnerAdapter);
        mSearchFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0://By Booking Code
                        mSearchET.setInputType(InputType.TYPE_CLASS_NUMBER);
                        break;
                    case 1://Deals Name
                        mSearchET.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case 2://Deals Id
                        mSearchET.setInputType(InputType.TYPE_CLASS_NUMBER);
                        break;
                    case 3://Phone number
                        mSearchET.setInputType(InputType.TYPE_CLASS_PHONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * The order of steps matters: views are bound, arguments are read, API clients and session are
     * built, both adapters are created, bundle filters are applied, and only then is the first
     * page fetched and the listeners attached.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);

        //get bundle Values
        Bundle bundle = getArguments();
        // When there are no arguments, the bundle fields keep their Java defaults and
        // mBundleFilterFlag stays false, so none of them is used.
        if(bundle!=null){
            mBundleDealId = bundle.getInt("OMDealId",0);
            mBundleDealTitle = bundle.getString("OMDealTitle","");
            mBundleStatus = bundle.getString("OMStatus","");
            mBundleFilterTag = bundle.getString("OMFilterTag","");
            mBundleFilterFlag = bundle.getBoolean("OMFilterFlag",false);

        }

        //Retrofit instance object for All API endPoint
        mRetrofit = RetrofitClient.getInstance(mContext, RetrofitClient.MERCHANT_BASE);
        // Order list, status update and print calls go through the MERCHANT_BASE client. Only the
        // acknowledgement call uses the second client on MERCHANT_API_BASE.
        mOrderManagementInterface = mRetrofit.create(OrderManagementInterface.class);
        mDealsFeedInterface = RetrofitClient.getInstance(mContext, RetrofitClient.MERCHANT_API_BASE).create(DealsfeedInterface.class);
        mSessionManager = new SessionManager(mContext);
        mMerchantId = mSessionManager.getProfileId();

        // Chip row for active filters. It stays hidden until a search, a bundle filter or a public
        // fetchOrderListBy* call adds a chip.
        mFilterTagList = new ArrayList<>();
        mFilterRecyclerView.setHasFixedSize(true);
        mFilterRecyclerView.setLayoutManager
                (new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mFilterAdapter = new OrderManagementFilterAdapter(mContext, mFilterTagList);
        mFilterRecyclerView.setAdapter(mFilterAdapter);
        mFilterRecyclerView.setVisibility(View.GONE);
        // Tapping a chip removes that one filter. The matching field is set back to the chip's
        // default string, which is "-1" for chips built here and "" for the date chip. A date chip
        // resets both dates.
        mFilterAdapter.setOnItemClickLister(new OrderManagementFilterAdapter.OnItemClickLister() {
            @Override
            public void onItemClicked(View view, int position) {
                FilterDataModel filterDataModel = mFilterTagList.get(position);
                switch (filterDataModel.getFilterType()) {
                    case FilterType.TYPE_STATUS://Order Status
                        mOrderStatus = filterDataModel.getDefaultStringValue();
                        break;
                    case FilterType.TYPE_DEAL_CODE://Deal Id
                        mDealId = filterDataModel.getDefaultStringValue();
                        break;
                    case FilterType.TYPE_BOOKING_CODE://Booking Code
                        mBookingCode = filterDataModel.getDefaultStringValue();
                        break;
                    case FilterType.TYPE_DEAL_NAME://Deal Title
                        mDealTitle = filterDataModel.getDefaultStringValue();
                        break;
                    case FilterType.TYPE_PHONE_NUMBER://Mobile number
                        mMobile = filterDataModel.getDefaultStringValue();
                        break;
                    case FilterType.TYPE_DATE://Date
                        mFromDate = filterDataModel.getDefaultStringValue();
                        mToDate = filterDataModel.getDefaultStringValue();
                        break;
                }

                // The chip is read before it is removed, because its position is no longer valid
                // afterwards.
                mFilterTagList.remove(position);
                mFilterAdapter.notifyItemRemoved(position);
                // When the last chip goes, clicking the clear layout runs clearFilter, reloads and
                // hides the layout. Otherwise the list is reloaded with the filters that remain.
                if (mFilterTagList.isEmpty()) {
                    mClearFilterLayout.performClick();
                } else
                    fetchOrderList();
            }
        });

        // A single list object is shared with OrderManagementAdapter and is only changed in place
        // (clear, addAll), so the adapter always sees the current rows.
        mOrderList = new ArrayList<>();
        mOrderRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mOrderRecyclerView.setLayoutManager(mLayoutManager);
        mOrderManagementAdapter = new OrderManagementAdapter(mContext, mOrderList,1);
        // The animation adapter wraps the real one. Change notifications are still sent to
        // mOrderManagementAdapter directly.
        mOrderRecyclerView.setAdapter(new ScaleInAnimationAdapter(mOrderManagementAdapter));
        // listPosition indexes mOrderList, and itemPosition indexes that row's button list.
        // processOrderAction and printCourierPackaged read both.
        mOrderManagementAdapter.setOnItemClickLister(new OrderManagementAdapter.OnItemClickLister() {
            @Override
            public void onItemClicked(View view, int listPosition) {
                OrderManagementResponseModel model = mOrderList.get(listPosition);
                goToDealDetails(
                        model.getCouponId(),
                        model.getOrderInfo().getDealId(),
                        model.getOrderInfo().getDealTitle(),
                        model.getImageLink());
            }

            @Override
            public void onStatusUpdate(View view, int listPosition, int itemPosition) {
                processOrderAction(listPosition, itemPosition);
            }

            @Override
            public void onAcknowledgement(View view, int listPosition,int itemPosition) {
                int couponId = mOrderList.get(listPosition).getCouponId();
                updateAcknowledgement(couponId);
            }

            @Override
            public void onPrintPackaged(View view, int listPosition, int itemPosition) {
                new AlertDialog.Builder(mContext)
                        .setTitle("কনর্ফামেশন")
                        .setMessage("অর্ডারটির ইনভয়েস প্রিন্ট করতে চান?")
                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                printCourierPackaged(listPosition, itemPosition);
                            }
                        })
                        .setNegativeButton("না", null)
                        .show();
            }
        });


        // Bundle filters are applied before the first fetchOrderList, so the very first request
        // already carries them. Their chips default to "-1", so removing one clears that filter.
        if(mBundleFilterFlag){
            if(!mBundleStatus.isEmpty()){
                FilterDataModel filterDataModel = new FilterDataModel(
                        mBundleFilterTag, "-1", FilterType.TYPE_STATUS);
                mOrderStatus = mBundleStatus;

                mFilterTagList.add(filterDataModel);
            }

            // A deal id of 0 means the key was absent, so no deal chip is added.
            if(mBundleDealId > 0){
                FilterDataModel filterDataModel = new FilterDataModel(
                        mBundleDealTitle, "-1", FilterType.TYPE_DEAL_CODE);
                mDealId = String.valueOf(mBundleDealId);

                mFilterTagList.add(filterDataModel);
            }


            mFilterAdapter.notifyDataSetChanged();
            mFilterRecyclerView.setVisibility(View.VISIBLE);
            mClearFilterLayout.setVisibility(View.VISIBLE);
        }



        // First page load. It also bumps mListRequestId.
        fetchOrderList();

        // Only installs the search button's click listener. No request is made until the button is
        // clicked.
        searchOrderList();

        //On Refresh Listener
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                clearFilter();
                fetchOrderList();
            }
        });


        mClearFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilter();
                fetchOrderList();
                mClearFilterLayout.setVisibility(View.GONE);
            }
        });

        // The keyboard's search action runs exactly the same code as the search button.
        mSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i== EditorInfo.IME_ACTION_SEARCH){
                    mSearchBtn.performClick();
                    return true;
                }
                return false;
            }
        });

        // Infinite scroll. It only reacts to downward movement. With 20 rows and the last visible
        // row at position 10, 20 <= 10 + 10 holds, so it calls fetchMoreOrderList(20, 20), passing
        // the current size as the start value and 20 as the last request value.
        mOrderRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) {
                    int totalItemCount = mLayoutManager.getItemCount();
                    int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if(firstCall < mTotalCount) {
                            isLoading = true;
                            fetchMoreOrderList(mOrderList.size(), 20);
                        }
                    }
                }
            }
        });

    }

    /**
     * Resets the chips, the visibility of the chip row and total label, and every filter field. It
     * makes no request itself: each caller fetches afterwards. The total label stays hidden until
     * the next successful first page.
     */
    private void clearFilter() {
        mTotalOrderTV.setText("");
        mFilterTagList.clear();
        mFilterAdapter.notifyDataSetChanged();
        mFilterRecyclerView.setVisibility(View.GONE);
        mClearFilterLayout.setVisibility(View.GONE);
        mTotalOrderTV.setVisibility(View.GONE);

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
    }

    /**
     * Every search first clears all filters, so a search always replaces earlier filters with a
     * single chip. When the text is empty, the filters are already cleared, a toast is shown and
     * no request is sent.
     */
    private void searchOrderList() {
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearFilter();
                hideSoftKeyboard(null);
                String searchKeyword = mSearchET.getText().toString();
                if (searchKeyword != null && !searchKeyword.isEmpty()) {


                    mFilterRecyclerView.setVisibility(View.VISIBLE);
                    mClearFilterLayout.setVisibility(View.VISIBLE);

                    // For each spinner position the code adds one chip, sets the one matching
                    // field, reloads from the first page and logs an event named after the tab
                    // number, field and keyword.
                    int spinnerSelectedItem = mSearchFilterSpinner.getSelectedItemPosition();
                    switch (spinnerSelectedItem) {
                        case 0: //By Booking Code
                            FilterDataModel bookingFilterDataModel = new FilterDataModel(
                                    searchKeyword, "-1", FilterType.TYPE_BOOKING_CODE);
                            mFilterTagList.add(bookingFilterDataModel);
                            mFilterAdapter.notifyDataSetChanged();

                            mBookingCode = searchKeyword;
                            fetchOrderList();
                            UserLogger.logGenie("OrderManagement_tab"+
                                    mFilterType+"Search_Booking_"+searchKeyword);

                            break;

                        case 1: //Deals Name
                            FilterDataModel dealTitleFilterDataModel = new FilterDataModel(
                                    searchKeyword, "-1", FilterType.TYPE_DEAL_NAME);
                            mFilterTagList.add(dealTitleFilterDataModel);
                            mFilterAdapter.notifyDataSetChanged();

                            mDealTitle = searchKeyword;
                            fetchOrderList();
                            UserLogger.logGenie("OrderManagement_tab"+
                                    mFilterType+"Search_DealName_"+searchKeyword);

                            break;

                        case 2: //Deals Id
                            FilterDataModel dealIdFilterDataModel = new FilterDataModel(
                                    searchKeyword, "-1", FilterType.TYPE_DEAL_CODE);
                            mFilterTagList.add(dealIdFilterDataModel);
                            mFilterAdapter.notifyDataSetChanged();

                            mDealId = searchKeyword;
                            fetchOrderList();
                            UserLogger.logGenie("OrderManagement_tab"+
                                    mFilterType+"Search_DealCode_"+searchKeyword);

                            break;

                        case 3: //Phone number
                            FilterDataModel mobileFilterDataModel = new FilterDataModel(
                                    searchKeyword, "-1", FilterType.TYPE_PHONE_NUMBER);
                            mFilterTagList.add(mobileFilterDataModel);

                            mFilterAdapter.notifyDataSetChanged();

                            mMobile = searchKeyword;
                            fetchOrderList();
                            UserLogger.logGenie("OrderManagement_tab"+
                                    mFilterType+"Search_Phone_"+searchKeyword);
                            break;
                    }

                } else {
                    Toast.makeText(mContext, "কিছু লিখে সার্চ করুন", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Always requests the first block (0, 20) with the current filter fields. Bumping
     * mListRequestId first makes any extra-page response still in flight be discarded.
     */
    private void fetchOrderList() {
        mSwipeRefreshLayout.setRefreshing(true);
        mListRequestId++;
        OrderManagementRequestBody orderManagementRequestBody = new OrderManagementRequestBody(
                mMerchantId,
                mDateFieldType,
                mFromDate,
                mToDate,
                mOrderStatus,
                mDealId,
                mBookingCode,
                mMobile,
                mDealTitle,
                mDeliveryDistrict,
                mBusinessModel,
                mFilterType,
                0,
                20
        );

        mOrderManagementInterface.getOrderList(orderManagementRequestBody)
                .enqueue(new Callback<OrderManagementResponseBody>() {
                    @Override
                    public void onResponse(Call<OrderManagementResponseBody> call, Response<OrderManagementResponseBody> response) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // isAdded() is checked before touching views or resources, since the
                        // fragment may have been detached while the call ran.
                        if(response.isSuccessful() && response.body()!=null && isAdded()){
                            if(response.body().getData()!=null){
                                if(response.body().getData().getDealsFeedResponseModel()!=null
                                        && isAdded()){

                                    mTotalOrderTV.setVisibility(View.VISIBLE);
                                    mTotalCount = response.body().getTotalCount();
                                    // The total is shown with DigitConverter's Bangla digits
                                    // inside a fixed Bangla sentence.
                                    mTotalOrderTV.setText("মোট " + DigitConverter.toBanglaDigit(mTotalCount) + " টি অর্ডার পাওয়া গিয়েছে");

                                    // A non-empty page replaces the whole list and sets firstCall
                                    // to 20. An empty page clears the list, shows the empty view
                                    // and sets firstCall to 0, which stops infinite scroll.
                                    if(!response.body().getData().getDealsFeedResponseModel().isEmpty()){
                                        firstCall = 20;
                                        mEmptyView.setVisibility(View.GONE);
                                        mOrderList.clear();
                                        mOrderList.addAll(response.body().getData().getDealsFeedResponseModel());
                                        mOrderManagementAdapter.notifyDataSetChanged();
                                    }else {
                                        firstCall = 0;
                                        mEmptyView.setVisibility(View.VISIBLE);
                                        mOrderList.clear();
                                        mOrderManagementAdapter.notifyDataSetChanged();
                                    }

                                }else {
                                    Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                            }
                        }else if(isAdded()){
                            Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderManagementResponseBody> call, Throwable t) {
                        if(isAdded()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(mContext, getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Uses the same filter fields as fetchOrderList with the given from and to values. The current
     * mListRequestId is captured so the response can be matched to the first page that preceded
     * it.
     */
    private void fetchMoreOrderList(int from, int to) {
        mProgressBar.setVisibility(View.VISIBLE);
        final int requestId = mListRequestId;
        OrderManagementRequestBody orderManagementRequestBody = new OrderManagementRequestBody(
                mMerchantId,
                mDateFieldType,
                mFromDate,
                mToDate,
                mOrderStatus,
                mDealId,
                mBookingCode,
                mMobile,
                mDealTitle,
                mDeliveryDistrict,
                mBusinessModel,
                mFilterType,
                from,
                to
        );

        mOrderManagementInterface.getOrderList(orderManagementRequestBody)
                .enqueue(new Callback<OrderManagementResponseBody>() {
                    @Override
                    public void onResponse(Call<OrderManagementResponseBody> call, Response<OrderManagementResponseBody> response) {
                        isLoading = false;
                        mProgressBar.setVisibility(View.GONE);
                        // requestId == mListRequestId drops a page whose filters were replaced by
                        // a newer first-page load, so rows from an old query are never appended.
                        if (response.isSuccessful() && response.body() != null && isAdded()
                                && requestId == mListRequestId
                                && response.body().getData() != null) {
                            if(response.body().getData().getDealsFeedResponseModel() != null){
                                if(!response.body().getData().getDealsFeedResponseModel().isEmpty()){
                                    // Inserts at the old end. With 20 rows and 20 new ones the
                                    // change is notifyItemRangeInserted(20, 20), which keeps
                                    // existing rows from rebinding.
                                    int insertCount = response.body().getData().getDealsFeedResponseModel().size();
                                    int lastItem = mOrderList.size();
                                    mOrderList.addAll(response.body().getData().getDealsFeedResponseModel());
                                    mOrderManagementAdapter.notifyItemRangeInserted(lastItem, insertCount);
                                    firstCall += 20;
                                }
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
     * Sends the coupon id to the deals-feed acknowledgement endpoint. A returned count above 0
     * counts as success and reloads the first page. The event is logged for any successful HTTP
     * response, whatever the count.
     */
    private void updateAcknowledgement(int couponId){
        mDealsFeedInterface.acknowLadeMent(couponId)
                .enqueue(new Callback<CountPayloadModel>() {
                    @Override
                    public void onResponse(Call<CountPayloadModel> call, Response<CountPayloadModel> response) {
                        if (response.isSuccessful() && response.body() != null && isAdded()) {
                            if (response.body().getmCount() > 0){
                                fetchOrderList();
                                Toast.makeText(mContext, "অবগত হয়েছে", Toast.LENGTH_SHORT).show();
                            }else
                                Toast.makeText(mContext, "অবগত হয়নি", Toast.LENGTH_SHORT).show();

                            UserLogger.logGenie("updateAcknowledgement");
                        } else if(isAdded()){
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
     * Reads the status of the tapped button and shows the dialog or picker defined for it.
     * Statuses with no case in the switch do nothing. Every path that confirms ends in
     * updateOrderStatus with the same status.
     */
    private void processOrderAction(int listPosition, int itemPosition) {
        int status = mOrderList.get(listPosition).getButtonList().get(itemPosition).getStatus();
        maxDay=mOrderList.get(listPosition).getRemainingDate();
        // For example, a remaining date of 0 gives maxDay 3, while 5 stays 5.
        if(maxDay<=0)maxDay=3;
        switch (status) {
            // Statuses 15, 16, 17, 18, 26, 28, 41, 155, 324 and 31 each ask one yes/no question
            // and send no date and no courier data (courier id 0, empty strings).
            case 15:
                new AlertDialog.Builder(mContext)
                        .setTitle("কনর্ফামেশন")
                        .setMessage("আপনি কি অর্ডার কনফার্ম করবেন?")
                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateOrderStatus(listPosition, status, "",0,"","","");
                            }
                        })
                        .setNegativeButton("না", null)
                        .show();

                break;

            case 16:
                new AlertDialog.Builder(mContext)
                        .setTitle("কনর্ফামেশন")
                        .setMessage("আপনি কি অর্ডার কনফার্ম করবেন?")
                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateOrderStatus(listPosition, status, "",0,"","","");
                            }
                        })
                        .setNegativeButton("না", null)
                        .show();

                break;

            case 17:
                new AlertDialog.Builder(mContext)
                        .setTitle("কনর্ফামেশন")
                        .setMessage("কাস্টমার কি প্রোডাক্টটি নেয়নি?")
                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateOrderStatus(listPosition, status, "",0,"","","");
                            }
                        })
                        .setNegativeButton("না", null)
                        .show();
                break;

            case 18:
                new AlertDialog.Builder(mContext)
                        .setTitle("কনর্ফামেশন")
                        .setMessage("আপনার কাছে কি সত্যিই পণ্যটি নেই ?")
                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateOrderStatus(listPosition, status, "",0,"","","");
                            }
                        })
                        .setNegativeButton("না", null)
                        .show();
                break;

            case 19:
                // DateChangeDialog receives maxDay as its limit. The dialog is dismissed after its
                // callback whether or not the update was reported.
                DateChangeDialog dateChangeDialog = DateChangeDialog.newInstance(maxDay);
                dateChangeDialog.show(getChildFragmentManager(), "dialog");
                dateChangeDialog.setOnUpdateSuccessListener(new DateChangeDialog.onUpdateSuccessListener() {
                    @Override
                    public void onUpdateSuccess(boolean isUpdate, String updateDateTime) {
                        if(isUpdate){
                            // Status 19 forwards the date picked in the dialog as the
                            // scheduled delivery date.
                            updateOrderStatus(listPosition, status, updateDateTime,0,"","","");
                        }
                        dateChangeDialog.dismiss();
                    }
                });

                break;

            case 20:
                DateChangeDialog dateChangeDialog1 = DateChangeDialog.newInstance(maxDay);
                dateChangeDialog1.show(getChildFragmentManager(), "dialog");
                dateChangeDialog1.setOnUpdateSuccessListener(new DateChangeDialog.onUpdateSuccessListener() {
                    @Override
                    public void onUpdateSuccess(boolean isUpdate, String updateDateTime) {
                        if(isUpdate){
                            // Status 20 also sends the picked date as the scheduled delivery date.
                            updateOrderStatus(listPosition, status, updateDateTime,0,"","","");
                        }
                        dateChangeDialog1.dismiss();
                    }
                });

                break;

            case 26:
                new AlertDialog.Builder(mContext)
                        .setTitle("কনর্ফামেশন")
                        .setMessage("আপনার কাছে কি সত্যিই কালেক্টর আসেনি?")
                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateOrderStatus(listPosition, status, "",0,"","","");
                            }
                        })
                        .setNegativeButton("না", null)
                        .show();
                break;

            case 28:
                new AlertDialog.Builder(mContext)
                        .setTitle("কনর্ফামেশন")
                        .setMessage("আপনার কাছে কি সত্যিই পণ্যটি নেই ?")
                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateOrderStatus(listPosition, status, "",0,"","","");
                            }
                        })
                        .setNegativeButton("না", null)
                        .show();
                break;

            case 41:
                new AlertDialog.Builder(mContext)
                        .setTitle("কনর্ফামেশন")
                        .setMessage("আপনার কাছে কি সত্যিই পণ্যটি পেয়েছেন?")
                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateOrderStatus(listPosition, status, "",0,"","","");
                            }
                        })
                        .setNegativeButton("না", null)
                        .show();
                break;

            case 100:
                //Pick the delivery date between CRM confirmation and today
                long crmConfirmationTime = 0L;
                // If parsing fails, the earliest selectable time stays 0L. The quoted 'Z' is
                // matched as a literal character, so the text is read in the device's default time
                // zone.
                String crmConfirmationDate = mOrderList.get(listPosition).getOrderInfo().getCrmConfirmationDate();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                try {
                    crmConfirmationTime = dateFormat.parse(crmConfirmationDate).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The picker is bounded from the confirmation time up to the current moment.
                DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(crmConfirmationTime, new Date().getTime());
                datePickerDialogFragment.show(getChildFragmentManager(), DatePickerDialogFragment.getFragmentTag());
                datePickerDialogFragment.setDatePickerListener(new DatePickerDialogFragment.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int dayOfMonth) {
                        // The picker month is zero-based: month 0 and day 5 show as "1/5/"
                        // followed by the year.
                        String deliveryDate = (month + 1) + "/" + dayOfMonth + "/" + year;
                        new AlertDialog.Builder(mContext)
                                .setTitle("কনর্ফামেশন")
                                .setMessage(" আপনি কি সত্যিই " + deliveryDate + " তারিখে পণ্যটি  ডেলিভারি  করেছেন?")
                                .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        updateOrderStatus(listPosition, status, deliveryDate,0,"","","");
                                    }
                                })
                                .setNegativeButton("না", null)
                                .show();
                    }
                });
                break;

            // The update waits for two steps: a yes in the confirmation dialog, then a courier
            // choice in the picker. Its id, name, number and POD are passed on unchanged.
            case 111:
                new AlertDialog.Builder(mContext)
                        .setTitle("কনর্ফামেশন")
                        .setMessage("আপনি কি প্রোডাক্ট কুরিয়ারে দিয়েছেন?")
                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CourierPickerDialogFragment mCourierPickerDialogFragment = CourierPickerDialogFragment.newInstance();
                                mCourierPickerDialogFragment.show(getChildFragmentManager(), CourierPickerDialogFragment.getFragmentTag());
                                mCourierPickerDialogFragment.setOnCourierPickerListener(new CourierPickerDialogFragment.OnCourierPickerListener() {
                                    @Override
                                    public void onCourierPicked(int courierId, String courierName, String courierNumber, String pod) {
                                        // The courier number goes out as the request's
                                        // courierContactNo.
                                        updateOrderStatus(listPosition, status, "", courierId, courierName, courierNumber, pod);
                                        mCourierPickerDialogFragment.dismiss();
                                    }
                                });
                            }
                        })
                        .setNegativeButton("না", null)
                        .show();
                break;

            case 155:
                new AlertDialog.Builder(mContext)
                        .setTitle("কনর্ফামেশন")
                        .setMessage("প্রোডাক্টটি কি ডেলিভারি দেয়া সম্ভব হয়নি?")
                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateOrderStatus(listPosition, status, "",0,"","","");
                            }
                        })
                        .setNegativeButton("না", null)
                        .show();
                break;


            case 324:
                new AlertDialog.Builder(mContext)
                        .setTitle("কনর্ফামেশন")
                        .setMessage("কাস্টমার ফোন ধরে নি?")
                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateOrderStatus(listPosition, status, "",0,"","","");
                            }
                        })
                        .setNegativeButton("না", null)
                        .show();

                break;

            case 31:
                new AlertDialog.Builder(mContext)
                        .setTitle("কনর্ফামেশন")
                        .setMessage("আপনার কাছে কি সত্যিই পণ্যটি পেয়েছেন?")
                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateOrderStatus(listPosition, status, "",0,"","","");
                            }
                        })
                        .setNegativeButton("না", null)
                        .show();
        }

    }

    /**
     * A status of 0 returns before any dialog or request. Otherwise a non-cancelable progress
     * dialog blocks input until either callback dismisses it.
     */
    private void updateOrderStatus(int listPosition, int status, String schdeDeldate, int courierId, String courierName, String courierNumber, String pod) {
        if (status == 0) {
            return;
        }

        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("অপেক্ষা করুন...");
        progressDialog.show();

        OrderManagementResponseModel model = mOrderList.get(listPosition);

        // Wraps the row's Bangla status text, so the value X is sent as N'X'.
        String merchantStatusBng = "N'" + model.getMerchantStatusBng() + "'";

        // Most fields are copied from the tapped row. Only the status, date and courier arguments
        // come from the caller, and two fields are fixed at 1.
        OMOrderUpdateRequest orderUpdateRequest = new OMOrderUpdateRequest(
                model.getCouponId(),
                status,
                merchantStatusBng,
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
                courierName,
                schdeDeldate,
                model.getCustomerDeliveryMobile(),
                courierNumber
        );
        mOrderManagementInterface.updateOrderStatus(orderUpdateRequest)
                .enqueue(new Callback<UpdateResponse>() {
                    @Override
                    public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null && isAdded()) {
                            // A successful update reloads the first page instead of patching the
                            // row, so the button set the server returns replaces the old one.
                            if (response.body().isSuccess()) {
                                fetchOrderList();
                                Toast.makeText(getActivity(), "আপডেট হয়েছে", Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(getActivity(), "আপডেট হয়নি", Toast.LENGTH_SHORT).show();
                        }else if(isAdded()){
                            Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        if(isAdded()){
                            Toast.makeText(mContext, getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Posts the row's courier link. The String body that comes back is later decoded as a Base64
     * image for the invoice.
     */
    private void printCourierPackaged(int listPosition, int itemPosition) {

        String printLink = mOrderList.get(listPosition)
                .getCourierBarQRLink();
        CourierUpdateRequestBody courierUpdateRequestBody = new CourierUpdateRequestBody(printLink);
        mOrderManagementInterface.updatePrintCourierPackage(courierUpdateRequestBody)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful() && response.body() != null && isAdded()) {
                            // The button is marked as printed and its row redrawn before
                            // permission is checked, so the mark appears even when no PDF is
                            // written this time.
                            mOrderList.get(listPosition)
                                    .getButtonList()
                                    .get(itemPosition)
                                    .setIsAlreadyPrint(1);
                            mOrderManagementAdapter.notifyItemChanged(listPosition);


                            // Without permission, isStoragePermission starts the request and
                            // returns false. The PDF is then skipped, and the permission result
                            // asks the user to press the button again.
                            if (isStoragePermission()) {
                                try {
                                    // generatePDF runs inside this callback. The progress dialog
                                    // is hidden in finally whether the PDF succeeds or throws.
                                    showProgressDialog("");
                                    generatePDF(mOrderList.get(listPosition), response.body());

                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    Toast.makeText(mContext, "Invoice could not be created", Toast.LENGTH_SHORT).show();
                                } catch (DocumentException e) {
                                    e.printStackTrace();
                                    Toast.makeText(mContext, "Invoice could not be created", Toast.LENGTH_SHORT).show();
                                } finally {
                                    hideProgressDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if(isAdded()){
                            Toast.makeText(getContext(), getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Adds the details screen on top of R.id.containerHome instead of replacing this fragment, and
     * pushes it onto the back stack under its tag. The "deadId" key is spelled as the receiving
     * fragment reads it.
     */
    private void goToDealDetails(int couponId, int dealId, String dealTitle, String imagePath) {
        Bundle bundle = new Bundle();
        bundle.putInt("couponId", couponId);
        bundle.putString("dealTitle", dealTitle);
        bundle.putInt("deadId", dealId);
        bundle.putString("imageLink", imagePath);

        if(mActivity != null) {
            String tag = FragmentDetailsOfDeals.getFragmentTag();
            FragmentDetailsOfDeals fragmentDetailsOfDeals = FragmentDetailsOfDeals.newInstance();
            fragmentDetailsOfDeals.setArguments(bundle);

            FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
            ft.add(R.id.containerHome, fragmentDetailsOfDeals, tag);
            ft.addToBackStack(tag);
            ft.commit();

            UserLogger.logViewItem(dealId, dealTitle, "OrderManagement");
        }

    }

    /**
     * Hide Soft Keyboard.
     */
    private void hideSoftKeyboard(View view) {
        // If no view is given, the keyboard is hidden from the activity's focused view. Nothing
        // happens when nothing has focus.
        if(mActivity != null) {
            InputMethodManager imm =
                    (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } else {
                    view = mActivity.getCurrentFocus();
                    if (view != null)
                        (imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }


    /**
     * Public entry point that replaces every filter with a date range. The chip text is "A - B"
     * for dates A and B. Its default is "", so removing it clears both dates.
     */
    public void fetchOrderListByDate(String fromDate, String toDate) {
        clearFilter();
        FilterDataModel dateFilterDataModel = new FilterDataModel(
                fromDate+" - "+toDate, "", FilterType.TYPE_DATE);
        mFilterTagList.add(dateFilterDataModel);
        mFilterAdapter.notifyDataSetChanged();

        mFilterRecyclerView.setVisibility(View.VISIBLE);
        mClearFilterLayout.setVisibility(View.VISIBLE);

        mFromDate = fromDate;
        mToDate = toDate;
        fetchOrderList();
    }

    /**
     * Replaces all filters with a status filter. The chip shows the tab name instead of the raw
     * status value, and removing it sets mOrderStatus back to "-1".
     */
    public void fetchOrderListByStatus(String status, String triggerTabName) {
        clearFilter();
        FilterDataModel statusFilterDataModel = new FilterDataModel(
                triggerTabName, "-1", FilterType.TYPE_STATUS);
        mFilterTagList.add(statusFilterDataModel);
        mFilterAdapter.notifyDataSetChanged();

        mFilterRecyclerView.setVisibility(View.VISIBLE);
        mClearFilterLayout.setVisibility(View.VISIBLE);

        mOrderStatus = status;
        fetchOrderList();

    }

    /**
     * Replaces all filters with a deal id filter. The chip shows the id itself.
     */
    public void fetchOrderListByDealId(int dealId, String triggerTabName) {
        clearFilter();
        FilterDataModel dealIdFilterDataModel = new FilterDataModel(
                String.valueOf(dealId), "-1", FilterType.TYPE_DEAL_CODE);
        mFilterTagList.add(dealIdFilterDataModel);
        mFilterAdapter.notifyDataSetChanged();

        mFilterRecyclerView.setVisibility(View.VISIBLE);
        mClearFilterLayout.setVisibility(View.VISIBLE);

        mDealId = String.valueOf(dealId);
        fetchOrderList();
    }

    //Need to save in excel file
    private String fileName;
    /**
     * Exports only the rows currently in mOrderList, meaning the pages loaded so far, to a
     * timestamped .xls file, then records its name and path in Realm.
     */
    public void saveExcelFile(){

        // createFile runs before the empty check, so the folder is created and fileName and
        // mCurrentFilePath are updated even when the list is empty and nothing is written.
        File file = createFile();
        if (mOrderList.isEmpty()) return;

        // Creating Excel
        HSSFWorkbook hwb = new HSSFWorkbook();

        // A single CellStyle is shared by the header and every data cell. The repeated
        // setWrapText(true) calls all change that same object.
        CellStyle cellStyle = hwb.createCellStyle();

        Font font = hwb.createFont();
        font.setFontName("Arial");

        cellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        //White
        cellStyle.setFillForegroundColor(HSSFColor.WHITE.index);
        font.setBoldweight(Font.BOLDWEIGHT_BOLD);
        //Black
        font.setColor(HSSFColor.BLACK.index);

        cellStyle.setFont(font);

        cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        cellStyle.setVerticalAlignment(CellStyle.VERTICAL_CENTER);

        HSSFSheet hssfSheet;
        // The sheet is named with the current timestamp, and the pattern contains no colons.
        hssfSheet = hwb.createSheet(new SimpleDateFormat("yyyy-MM-dd'T'HHmmss'Z'", Locale.US).format(new Date()));
        Row rowCol;
        rowCol = hssfSheet.createRow(0);

        Cell tempCell;
        tempCell = rowCol.createCell(0);
        tempCell.setCellValue("ক্রমিক\nনং");
        cellStyle.setWrapText(true);//Set wordwrap
        tempCell.setCellStyle(cellStyle);
        // The header row gets twice the default height so the two-line first header fits.
        rowCol.setHeightInPoints((hssfSheet.getDefaultRowHeightInPoints() * 2));


        tempCell = rowCol.createCell(1);
        tempCell.setCellValue("ডিল ইনফরমেশন");
        tempCell.setCellStyle(cellStyle);

        tempCell = rowCol.createCell(2);
        tempCell.setCellValue("অর্ডার ইনফরমেশন");
        tempCell.setCellStyle(cellStyle);

        tempCell = rowCol.createCell(3);
        tempCell.setCellValue("পেমেন্ট ইনফরমেশন");
        tempCell.setCellStyle(cellStyle);

        tempCell = rowCol.createCell(4);
        tempCell.setCellValue("কাস্টমার ইনফরমেশন");
        tempCell.setCellStyle(cellStyle);

        //column width
        hssfSheet.setColumnWidth(0,2000);
        // Widths are in 1/256 of a character. The 2000 for column 0 is about 7.8 characters, and
        // 6000 is about 23.
        hssfSheet.setColumnWidth(1,6000);
        hssfSheet.setColumnWidth(2,6200);
        hssfSheet.setColumnWidth(3,6200);
        hssfSheet.setColumnWidth(4,7000);

        // index is both the sheet row (the header uses row 0) and the serial number written in
        // column 0, so the first order is row 1 with serial 1.
        int index = 1;
        for (OrderManagementResponseModel orderModel: mOrderList){

            rowCol = hssfSheet.createRow(index);

            tempCell = rowCol.createCell(0);
            tempCell.setCellValue(index);
            tempCell.setCellStyle(cellStyle);

            tempCell = rowCol.createCell(1);
            tempCell.setCellValue(
                    orderModel.getOrderInfo().getDealTitle() +
                            "\n( ডিল কোড : " +
                            DigitConverter.toBanglaDigit(String.valueOf(orderModel.getOrderInfo().getDealId())) + ")");
            cellStyle.setWrapText(true);//Set wordwrap
            tempCell.setCellStyle(cellStyle);
            // Each row's height is set several times and the last call wins, so data rows end at
            // eight times the default height.
            rowCol.setHeightInPoints((hssfSheet.getDefaultRowHeightInPoints() * 2));

            tempCell = rowCol.createCell(2);
            tempCell.setCellValue("বুকিং কোড : " +
                    DigitConverter.toBanglaDigit(orderModel.getCouponId()) +
                    " \n (" +orderModel.getCouponId()+ ")");
            cellStyle.setWrapText(true);//Set wordwrap
            tempCell.setCellStyle(cellStyle);
            rowCol.setHeightInPoints((hssfSheet.getDefaultRowHeightInPoints() * 2));


            tempCell = rowCol.createCell(3);
            // The payment cell derives its totals. With price 500, quantity 2, payment 1060 and
            // commission 100 it shows 1000 as the goods total and 960 as the seller's share (1060
            // - 100). All figures are shown in Bangla digits.
            int unitPrice = orderModel.getPriceInfo().getCouponPrice();
            int quantity = orderModel.getOrderInfo().getCouponQtn();
            int commissionPerCoupon =orderModel.getPriceInfo().getCommissionPerCoupon();
            int payTaka =orderModel.getPriceInfo().getPaymentAmount();
            tempCell.setCellValue(
                    "পণ্যের দাম : " + DigitConverter.toBanglaDigit(unitPrice) + "৳\n" +
                            "পণ্যের পরিমান : " + DigitConverter.toBanglaDigit(quantity) + "\n" +
                            "মোট টাকা : "+ DigitConverter.toBanglaDigit(unitPrice*quantity) + "৳\n"+
                            "ডেলিভারি চার্জ : "+DigitConverter.toBanglaDigit(orderModel.getOrderInfo().getDeliveryCharge())+"৳\n" +
                            "চার্জসহ মোট টাকা : "+DigitConverter.toBanglaDigit(payTaka)+"৳\n"+
                            "এক্সাম্পল শপ পাবে : "+DigitConverter.toBanglaDigit(commissionPerCoupon)+"৳\n" +
                            "আপনার টাকা : "+ DigitConverter.toBanglaDigit(String.valueOf(payTaka-commissionPerCoupon)) + "৳"
            );
            cellStyle.setWrapText(true);//Set wordwrap
            tempCell.setCellStyle(cellStyle);
            rowCol.setHeightInPoints((hssfSheet.getDefaultRowHeightInPoints() * 8));

            // Customer name, email, mobile and address are filled only when business model is 1.
            // Any other model gets the same labels with empty values.
            if(orderModel.getBusinessModel() == 1){
                tempCell = rowCol.createCell(4);
                tempCell.setCellValue(
                        "নাম : "+DigitConverter.toBanglaDigit(orderModel.getCustomerInfo().getcName()) + "\n"+
                                "ইমেইল : "+orderModel.getCustomerInfo().getcEmail() + "\n"+
                                "মোবাইল : "+orderModel.getCustomerInfo().getcMobile()+"\n"+
                                "ঠিকানা : "+orderModel.getCustomerInfo().getcAddress()
                );
                cellStyle.setWrapText(true);//Set wordwrap
                tempCell.setCellStyle(cellStyle);
                rowCol.setHeightInPoints((hssfSheet.getDefaultRowHeightInPoints() * 8));
            }else {
                tempCell = rowCol.createCell(4);
                tempCell.setCellValue(
                        "নাম : \n"+
                                "ইমেইল : \n"+
                                "মোবাইল : \n"+
                                "ঠিকানা : "
                );
                cellStyle.setWrapText(true);//Set wordwrap
                tempCell.setCellStyle(cellStyle);
                rowCol.setHeightInPoints((hssfSheet.getDefaultRowHeightInPoints() * 8));
            }

            index++;
        }

        // Covers the header and all data rows in columns 0 to 4. With three orders, index ends at
        // 4 and the range is rows 0 to 3.
        hssfSheet.setAutoFilter(new CellRangeAddress(0, index - 1, 0, 4));

        FileOutputStream fileOut;
        try {
            // The stream is closed in the inner finally even if writing fails. An IOException from
            // opening, writing or closing shows the failure toast and skips the Realm record.
            fileOut = new FileOutputStream(file);
            try {
                hwb.write(fileOut);
            } finally {
                fileOut.close();
            }
            // deleteRealmIfMigrationNeeded drops stored data instead of migrating when the schema
            // changes. The record is stored only after the workbook is written, and a Realm
            // failure is swallowed; close() ends a transaction left open.
            Realm realm = null;
            try {
                realm = Realm.getInstance(new RealmConfiguration.Builder()
                        .deleteRealmIfMigrationNeeded()
                        .build());
                realm.beginTransaction();
                FExcelFile fExcelFile = realm.createObject(FExcelFile.class);
                fExcelFile.setFileName(fileName);
                fExcelFile.setFilePath(mCurrentFilePath);

                //finally commit all above data to realm database.
                realm.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (realm != null) realm.close();
            }
            // The success toast is shown once the workbook is written, even when the Realm record
            // failed.
            Toast.makeText(mContext, "আপনি সফলভাবে এক্সেল শীটে জমা করেছেন", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Excel file could not be saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds ShopSeller/Excel under the external storage root and names the file
     * company_timestamp.xls. It also sets fileName and mCurrentFilePath, which saveExcelFile reads
     * later.
     */
    private File createFile() {
        File folder = new File(Environment.getExternalStorageDirectory().toString(), "ShopSeller/Excel");

        if (!folder.exists())
            folder.mkdirs();

        String timeStamp = new SimpleDateFormat("yyyy-MM-dd'T'HHmmss'Z'", Locale.US).format(Calendar.getInstance().getTime());
        String excelFileName = mSessionManager.getCompanyName()+"_" + timeStamp + ".xls";
        fileName = excelFileName;
        mCurrentFilePath = Environment.getExternalStorageDirectory().toString() + "/ShopSeller/Excel/" + fileName;

        return new File(folder, excelFileName);
     }

    /**
     * Writes one order's invoice to ShopSeller/Invoice/Invoice_<timestamp>.pdf, then opens it in a
     * PDF viewer. File and iText errors go to the caller, which shows a toast for them.
     */
    private void generatePDF(OrderManagementResponseModel model, String imageLink) throws FileNotFoundException, DocumentException {
        // Replaces the calling thread's StrictMode policy with one that permits everything, so the
        // file and asset I/O below does not trigger StrictMode on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        File folder = new File(Environment.getExternalStorageDirectory().toString(), "ShopSeller/Invoice");

        if (!folder.exists())
            folder.mkdirs();

        // Create time stamp
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd'T'HHmmss'Z'", Locale.US).format(Calendar.getInstance().getTime());
        File file = new File(folder.getAbsolutePath(),
                "Invoice" + "_" + timeStamp + ".pdf");

        FileOutputStream fileOutputStream;
        fileOutputStream = new FileOutputStream(file);

        //create document
        Document document = new Document();

        //create PdfWriter Instance
        PdfWriter.getInstance(document, fileOutputStream);

        //open document
        document.open();

        //Set page size
        document.setPageSize(PageSize.A4);

        //set document information
        document.addCreationDate();

        document.addTitle("Invoice/Money Receipt");

        document.addSubject("Invoice/Money");
        document.addKeywords("Invoice");
        document.addAuthor("Example Shop Seller App");
        document.addCreator("Example Shop Seller App");


        BaseFont font = null;
        try {
            // IDENTITY_H with an embedded font lets the Bangla customer and deal text render. An
            // IOException is only printed, and the fonts below are then built on a null base font.
            font = BaseFont.createFont("assets/fonts/SolaimanLipi.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        } catch (IOException e) {
            e.printStackTrace();
        }

        com.itextpdf.text.Font titleDetailsFont = new com.itextpdf.text.Font(font, 20f, com.itextpdf.text.Font.BOLD);


        com.itextpdf.text.Font titleValueFont = new com.itextpdf.text.Font(font, 18f, com.itextpdf.text.Font.BOLD);
        com.itextpdf.text.Font normalFont = new com.itextpdf.text.Font(font, 15f, com.itextpdf.text.Font.NORMAL, BaseColor.RED);
        com.itextpdf.text.Font normalValueFont = new com.itextpdf.text.Font(font, 12f, com.itextpdf.text.Font.BOLD);
        com.itextpdf.text.Font normalYellowFont = new com.itextpdf.text.Font(font, 14f, com.itextpdf.text.Font.BOLD);
        com.itextpdf.text.Font normalClientFont = new com.itextpdf.text.Font(font, 12f, com.itextpdf.text.Font.NORMAL);
        com.itextpdf.text.Font normalClientFontBold = new com.itextpdf.text.Font(font, 12f, com.itextpdf.text.Font.BOLD);

        // Add title details
        Paragraph titlePara = new Paragraph();
        titlePara.setAlignment(Element.ALIGN_CENTER);


        Paragraph customerNamePara = new Paragraph("Example Shop Limited", titleDetailsFont);
        customerNamePara.setAlignment(Element.ALIGN_CENTER);
        titlePara.add(customerNamePara);

        Paragraph invoiceMoneyPara = new Paragraph("Invoice/Money Receipt", titleValueFont);
        invoiceMoneyPara.setAlignment(Element.ALIGN_CENTER);
        titlePara.add(invoiceMoneyPara);

        document.add(titlePara);

        //Add empty line
        document.add(new Paragraph(" "));
        document.add(new Paragraph(" "));


        Paragraph todayPara = new Paragraph();
        todayPara.setAlignment(Element.ALIGN_LEFT);
        // The date header uses a 12-hour clock with AM/PM.
        String todayDate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.US).format(Calendar.getInstance().getTime());
        String todayDatePhrase = "Date: ";
        Chunk todayDateChunk = new Chunk(todayDatePhrase, normalYellowFont);
        todayPara.add(todayDateChunk);

        Chunk todayDateValueChunk = new Chunk(todayDate, normalClientFont);
        todayPara.add(todayDateValueChunk);

        document.add(todayPara);

        //Add empty line
        document.add(new Paragraph(" "));


        // Customer block: a label, then name, delivery address, and both mobile numbers on one
        // line separated by ";".
        Paragraph customerDetailsPara = new Paragraph();
        customerDetailsPara.setAlignment(Element.ALIGN_LEFT);
        customerDetailsPara.add(new Paragraph("Customer:", normalYellowFont));
        customerDetailsPara.add(new Paragraph(model.getCustomerInfo().getcName(), normalClientFontBold));
        customerDetailsPara.add(new Paragraph(model.getDeliveryAddress(), normalClientFontBold));

        Paragraph mobileNumPara = new Paragraph();
        mobileNumPara.add(new Chunk(model.getCustomerDeliveryMobile() + ";", normalClientFontBold));
        mobileNumPara.add(new Chunk(model.getCustomerInfo().getCustomerAlternateMobile(), normalClientFontBold));
        customerDetailsPara.add(mobileNumPara);

        document.add(customerDetailsPara);

        //Add empty line
        document.add(new Paragraph(" "));


        Paragraph productDetailsPara = new Paragraph();
        productDetailsPara.add(new Paragraph("Product Details:", normalYellowFont));

        productDetailsPara.add(new Paragraph(" ", normalClientFont));

        String[] productTableTitles = {"Product", "Booking Code", "Qtn", "Unit Price", "Delivery Charge", "Total"};


        //table with 6 columns
        Paragraph para = new Paragraph();
        para.setFont(normalClientFontBold);
        // Relative widths add up to 6, so the product column takes 2/6 of the page width and Qtn
        // and Total take 0.5/6 each.
        PdfPTable table = new PdfPTable(new float[]{2, 1, 0.50f, 1, 1, 0.50f});

        table.setWidthPercentage(100);
        table.getDefaultCell().setUseAscender(true);
        table.getDefaultCell().setUseDescender(true);

        // Each of the six header cells is grey, centred, 40 points high and spans two rows.
        PdfPCell cellProduct = new PdfPCell(new Phrase("Product", normalYellowFont));
        cellProduct.setBackgroundColor(new GrayColor(0.93f));
        cellProduct.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellProduct.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellProduct.setFixedHeight(40);
        cellProduct.setColspan(1);
        cellProduct.setRowspan(2);
        table.addCell(cellProduct);

        PdfPCell cellBookingCode = new PdfPCell(new Phrase("Booking Code", normalYellowFont));
        cellBookingCode.setBackgroundColor(new GrayColor(0.93f));
        cellBookingCode.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellBookingCode.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellBookingCode.setFixedHeight(40);
        cellBookingCode.setColspan(1);
        cellBookingCode.setRowspan(2);
        table.addCell(cellBookingCode);

        PdfPCell cellQtn = new PdfPCell(new Phrase("Qtn", normalYellowFont));
        cellQtn.setBackgroundColor(new GrayColor(0.93f));
        cellQtn.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellQtn.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellQtn.setFixedHeight(40);
        cellQtn.setColspan(1);
        cellQtn.setRowspan(2);
        table.addCell(cellQtn);

        PdfPCell cellUnitPrice = new PdfPCell(new Phrase("Unit Price", normalYellowFont));
        cellUnitPrice.setBackgroundColor(new GrayColor(0.93f));
        cellUnitPrice.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellUnitPrice.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellUnitPrice.setFixedHeight(40);
        cellUnitPrice.setRowspan(2);
        cellUnitPrice.setColspan(1);
        table.addCell(cellUnitPrice);

        PdfPCell cellDeliveryCharge = new PdfPCell(new Phrase("Delivery Charge", normalYellowFont));
        cellDeliveryCharge.setBackgroundColor(new GrayColor(0.93f));
        cellDeliveryCharge.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellDeliveryCharge.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellDeliveryCharge.setFixedHeight(40);
        cellDeliveryCharge.setColspan(1);
        cellDeliveryCharge.setRowspan(2);
        table.addCell(cellDeliveryCharge);

        PdfPCell cellTotal = new PdfPCell(new Phrase("Total", normalYellowFont));
        cellTotal.setBackgroundColor(new GrayColor(0.93f));
        cellTotal.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellTotal.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellTotal.setFixedHeight(40);
        cellTotal.setColspan(1);
        cellTotal.setRowspan(2);
        table.addCell(cellTotal);


        // Must hold exactly six values in header order, since the loop below reads indices 0 to 5.
        // The delivery charge is already a String, while the other numbers are converted.
        String[] productCellDetails = new String[]{
                model.getOrderInfo().getDealTitle(),
                String.valueOf(model.getCouponId()),
                String.valueOf(model.getOrderInfo().getCouponQtn()),
                String.valueOf(model.getPriceInfo().getCouponPrice()),
                model.getOrderInfo().getDeliveryCharge(),
                String.valueOf(model.getPriceInfo().getPaymentAmount())};

        for (int i = 0; i < 6; i++) {
            PdfPCell cell2 = new PdfPCell(new Phrase(productCellDetails[i], normalClientFont));
            cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell2.setFixedHeight(40);
            table.addCell(cell2);
        }

        // The summary row also fills six columns: 2 for the label, 1 for the fixed "1", 2 blank
        // and 1 for the payment amount.
        PdfPCell cell3 = new PdfPCell(new Phrase("Conditional Delivery", normalClientFontBold));
        cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell3.setFixedHeight(40);
        cell3.setColspan(2);
        table.addCell(cell3);

        PdfPCell cell4 = new PdfPCell(new Phrase("1", normalClientFontBold));
        cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell4.setFixedHeight(40);
        cell4.setColspan(1);
        table.addCell(cell4);

        PdfPCell cell5 = new PdfPCell(new Phrase(" ", normalClientFontBold));
        cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell5.setFixedHeight(40);
        cell5.setColspan(2);
        table.addCell(cell5);


        PdfPCell cell6 = new PdfPCell(new Phrase(String.valueOf(model.getPriceInfo().getPaymentAmount()), normalClientFontBold));
        cell6.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell6.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell6.setFixedHeight(40);
        cell6.setColspan(1);
        table.addCell(cell6);
        para.add(table);


        productDetailsPara.add(para);

        document.add(productDetailsPara);

        document.add(new Paragraph(" "));

        Paragraph termsConditionsPara = new Paragraph();

        String cName = model.getCourierInfo().getCourierName();
        String cNumber = model.getCourierInfo().getCourierNumber();

        PdfPTable additionalInfoTable = new PdfPTable(2);
        additionalInfoTable.setWidthPercentage(100);
        additionalInfoTable.getDefaultCell().setUseAscender(true);
        additionalInfoTable.getDefaultCell().setUseDescender(true);

        PdfPCell consignmentInfoCell = new PdfPCell();
        consignmentInfoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        consignmentInfoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        consignmentInfoCell.setBorder(Rectangle.NO_BORDER);

        // The courier name is trimmed, and the number is appended in brackets when present. A name
        // " X " with number "123" becomes "X ( 123 )". A null number leaves just the trimmed name.
        cName = cName != null? cName.trim():null;
        String courierWithConsignment = cNumber != null ? cName+" ( "+cNumber.trim()+" )":cName;

        consignmentInfoCell.addElement(new Phrase(courierWithConsignment));
        // The image comes from the print endpoint's response. A null link or an undecodable one
        // leaves the courier cell with only its text.
        if(imageLink != null) {
            Bitmap bitmap = StringToBitMap(imageLink);

            if (bitmap != null) {

                Image image = null;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                //Compress image to lower quality scale 1 - 100
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                byte[] byteArray = stream.toByteArray();

                try {
                    image = Image.getInstance(byteArray);
                    image.scaleToFit(100f,100f);
                } catch (BadElementException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                consignmentInfoCell.addElement(image);

            }
        }
        additionalInfoTable.addCell(consignmentInfoCell);

        PdfPCell stampCell = new PdfPCell();
        stampCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        stampCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        stampCell.setBorder(Rectangle.NO_BORDER);

        // A non-empty paid link only turns on the stamp. The image drawn is the local
        // R.drawable.ic_paid, not the link's content.
        String imagePath = model.getPaymentInfoForCourierDelivery().getPaidImageLink();
        if(imagePath != null && !imagePath.isEmpty()){
            //put paid stamp in pdf
            try {
                Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_paid);
                Image image2 = null;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                largeIcon.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                image2 = Image.getInstance(byteArray);
                image2.scaleToFit(100f, 50f);
                stampCell.addElement(image2);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // The POD number is placed under the stamp, or alone in the cell when there is no stamp.
        stampCell.addElement(new Phrase(model.getOrderInfo().getpODNumber(),titleValueFont));
        additionalInfoTable.addCell(stampCell);

        termsConditionsPara.add(additionalInfoTable);


        document.add(termsConditionsPara);

        //close document
        document.close();

        // The document is closed before the viewer is launched, so the file is complete when it
        // opens.
        previewPdf(file);


    }

    /**
     * Strips everything up to and including the first comma, as in a data URI. For
     * "data:image/png;base64,AAAA" only "AAAA" is decoded. With no comma, indexOf gives -1 and the
     * whole string is used. A Base64 error returns null, and so does data that BitmapFactory
     * cannot decode.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            String commpaString = encodedString.substring(encodedString.indexOf(",") + 1);
            byte[] encodeByte = Base64.decode(commpaString.getBytes(), Base64.NO_WRAP);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);

            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }



    /**
     * Opens the file only if some activity handles application/pdf. The file is shared through the
     * FileProvider authority with a read grant, so the viewer can open it without storage
     * permission.
     */
    private void previewPdf(File file) {

        PackageManager packageManager = mActivity.getPackageManager();
        Intent testIntent = new Intent(Intent.ACTION_VIEW);
        testIntent.setType("application/pdf");
        List list = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);

        if (list.size()>0) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            android.net.Uri uri = FileProvider.getUriForFile(mContext, getString(R.string.file_provider_authority), file);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);

        } else
        {
            Toast.makeText(mContext, "Download a PDF Viewer to see the generated PDF", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true at once below API 23 or when permission is already granted. Otherwise it starts
     * the request on both rationale branches alike and returns false, so the caller skips the
     * write this time.
     */
    private boolean isStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //ADD permission check
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    //Now add permission
                    requestPermissions(PERMISSIONS_REQUIRED, REQUEST_CODE_PERMISSION_STORAGE);


                } else {
                    //Now add permission
                    requestPermissions(PERMISSIONS_REQUIRED, REQUEST_CODE_PERMISSION_STORAGE);
                }
                return false;
            } else {//if permission already granted
                return true;
            }

        } else {//no runtime grant required
            return true;
        }
    }

    /**
     * Nothing is retried on grant: the toast asks the user to press the button again. A denial
     * with rationale requests again through the activity, and a permanent denial points to the app
     * settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //if permission grant.
                    Toast.makeText(mContext, "আবার বাটনে ক্লিক করুন", Toast.LENGTH_SHORT).show();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale
                            (mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        //here re- request for permission
                        ActivityCompat.requestPermissions
                                (mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION_STORAGE);

                    } else {
                        //Show Dialog who need permission
                        showDialog("Please go to Settings to enable Storage permission. (Settings-apps--permissions)");
                    }
                }
            }
        }
    }

    /**
     * The non-cancelable dialog offers the app's details settings screen, opened as a new task and
     * excluded from recents, or Deny, which just closes it.
     */
    private void showDialog(final String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setTitle("Permission Required!");
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Settings", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                final Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.addCategory(Intent.CATEGORY_DEFAULT);
                i.setData(Uri.parse("package:" + mActivity.getPackageName()));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(i);
            }
        });

        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Deny", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }

    /**
     * Each call creates a new dialog and overwrites mProgressDialog. An empty or null message
     * falls back to the fixed Bangla waiting text.
     */
    private void showProgressDialog(String msg) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCancelable(false);
        if (msg != null && !msg.isEmpty())
            mProgressDialog.setMessage(msg);
        else
            mProgressDialog.setMessage("অপেক্ষা করুন...");
        mProgressDialog.show();
    }

    /**
     * Dismisses whichever dialog showProgressDialog created last.
     */
    private void hideProgressDialog() {
        mProgressDialog.dismiss();
    }
}
