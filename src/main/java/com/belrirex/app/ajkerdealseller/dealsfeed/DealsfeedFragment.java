/*
 * Shows a merchant's order feed in a RecyclerView, loading it in pages from a Retrofit service and
 * filtering it by date, deal, status and search values. Each order row can open confirmation
 * dialogs that post an order update. The filter fields feed every request: onCreateView copies
 * them from the arguments and calls filterDatewise, or calls dealsFeedInitialLoad when there are
 * none, and each successful load refills the one shared list, builds a new adapter and reattaches
 * its listeners through clickRV and endlessScrolling. Action handlers write the order-update
 * fields first and only then show a dialog whose Yes button calls orderUpdate, which sends those
 * fields and reloads the feed when the update is accepted. mBundleSend mirrors the active filters
 * for the bottom sheet, and a confirmed export writes the loaded list to an .xls file with Apache
 * POI and records the file in Realm.
 */
package com.belrirex.app.ajkerdealseller.dealsfeed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.InterfaceTrackingLog;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CountPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealsfeedPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.DealsfeedCountRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.DealsfeedRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.OrderUpdateRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RequestBodyTrackLog;
import com.belrirex.app.ajkerdealseller.dashboard.FragmentDetailsOfDeals;
import com.belrirex.app.ajkerdealseller.dealsfeed.adapter.AdapterDealsfeed;
import com.belrirex.app.ajkerdealseller.dealsfeed.adapter.AdapterSpinner;
import com.belrirex.app.ajkerdealseller.dealsfeed.adapter.OnLoadMoreListener;
import com.belrirex.app.ajkerdealseller.dialogfragment.DialogForCourier;
import com.belrirex.app.ajkerdealseller.dialogfragment.DialogForDateChange;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.CellRangeAddress;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements OnItemSelectedListener so that the search-type spinner reports its choice to
 * onItemSelected, which turns the position into the mSearchFor code sent with every feed and count
 * request.
 */
public class DealsfeedFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    public final String TAG = "dealsfeed";
    /**
     * Public and static, so code without a reference to this fragment can reach the last sheet
     * opened from the floating button; each press of that button replaces it with a new instance.
     */
    public static BottomSheetFragment sBottomSheet;
    /**
     * Total number of matching orders as reported by the count call. endlessScrolling requests
     * another page only while the list is shorter than this, so it stays 0 and no further pages
     * load until a count response has arrived.
     */
    private int mDealsfeedTotalCount;
    private DealsfeedInterface mDealsfeedInterface;
    /**
     * The one list behind the adapter, the row click handlers and the export. Loads clear and
     * refill this same object rather than replacing it, loadMore appends to it, and
     * endlessScrolling briefly adds a null placeholder row to its end.
     */
    private List<DealsfeedPayloadModel> mDealsfeedPayloadModelList;
    private RecyclerView mDealsfeedRecyclerview;
    private FloatingActionButton mFloatingActionButton;
    private ImageView mImageViewCancelFirst, mImageViewCancelSecond, mImageViewCancelThird, mImageViewSearchSpinner;
    private LinearLayout mLayoutFeedCount, mLayoutThirdFilter, mLayoutFirstFilter, mLayoutSecondFilter, mLayoutActiveFilterTitle, mLayoutClearAll;
    private ProgressBar mProgressBar;
    private AdapterDealsfeed mAdapterDealsfeed;
    private Handler mHandler;
    private RecyclerView.LayoutManager mLayoutManager;
    private LinearLayoutManager mLinearlayoutManager;
    private TextView mTextViewDealsfeedCount, mTextViewDealsfeedFirst, mTextViewDealsfeedThird, mTextViewFirstFilter, mTextViewSecondFilter, mTextViewThirdFilter, mTextViewNoProduct;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private DialogForCourier mDialogForCourier;
    private TextView mSearchBarTextView;
    private EditText mEditTextForSearch;
    private InterfaceTrackingLog interfaceTrackingLog;
    /**
     * Filter state handed to BottomSheetFragment as its arguments; every filter change and cancel
     * writes the new value here so the sheet opens with the current selection.
     */
    private Bundle mBundleSend = new Bundle();
    private SessionManager mSessionManager;
    private HashMap<String, String> mUserInformation;
    /**
     * An empty string means no date range. filterDatewise treats both being empty as one of the
     * conditions for hiding the active-filter title.
     */
    private String mFromDate = "", mToDate = "";
    /**
     * -1 means no deal filter; the cancel icon and Clear All both set it back to -1.
     */
    private int mDealId = -1;
    private String mBookingCode = "";
    /**
     * Paging bounds for the first page sent by dealsFeedInitialLoad and filterDatewise; Clear All
     * restores 0 and 20, while loadMore sends its own values instead of these.
     */
    private int mLowerLimit = 0;
    private int mUpperLimit = 20;
    /**
     * "-1" means no status filter. It is passed to both network calls beside the request body, not
     * inside it.
     */
    private String mStatus = "-1";
    /**
     * Stays at 2 unless the arguments carry a positive "dateFieldType"; Clear All sets it back to
     * 2.
     */
    private int mDateFieldType = 2;
    private Bundle mBundleForRecieve, mBundleFromHome;
    /**
     * "0" until the user picks a search type; the spinner then sets "1" to "4", and the search
     * icon turns any other value into "1".
     */
    private String mSearchFor = "0";
    private String mSearchData = "";
    /**
     * "-1" means no district or business model filter; onCreateView overwrites them only with
     * non-negative argument values.
     */
    private String mDeliveryDistrict = "-1";
    private String mBusinessModel = "-1";
    /**
     * Shared with the order-update fields below; each action handler sets it to "0" before calling
     * orderUpdate.
     */
    private String mPOD = "0";
    /**
     * Order-update fields from here down to mSize are filled by an action handler just before its
     * confirmation dialog and read by orderUpdate when Yes is pressed, so the request carries
     * whatever the most recent handler stored.
     */
    private int mCouponId;
    private String mComments;
    private int mStatus2;
    private int mCommentedBy;
    private int mIsConfirmedByMerchant;
    private String mDelivered;
    private int mDealId2;
    private String mDeliveryDateGiven;
    private int mCourierCharge;
    private int mMerchantId;
    private String mCourierName;
    private String mContactNo;
    private int mCourierId;
    private String mCustomerPhone;
    private String mSize;
    /**
     * mFlagClearAll is set to true by Clear All and to false by any single cancel icon; while it
     * is true, filterDatewise hides the active-filter title and the Clear All layout whatever
     * filters remain.
     */
    private boolean mFlagFilteredLoad, mFlagClearAll;
    /**
     * Last visible row position, refreshed on every scroll event; loadMore scrolls back to it
     * after resetting the adapter so the user stays near the rows they were reading.
     */
    private int mDisplayPosition;
    private SharedPreferences pref;
    private Snackbar mSnackBar;
    private Spinner mSpinner;
    /**
     * Opened in onCreateView and closed in onDestroy; only saveExcelFile writes to it, storing one
     * record per exported file.
     */
    private Realm realm;

    private Date date = new Date();
    /**
     * Text between apostrophes is copied literally and the date and time parts are joined with
     * underscores, so the result contains no slash, which would split the file path, and no colon,
     * which a sheet name cannot hold. Locale.US keeps digits and the AM/PM marker in Latin form
     * before DigitConverter.toBanglaDigit rewrites the digits.
     */
    private SimpleDateFormat fileTimestampFormat = new SimpleDateFormat("'\u09a4\u09be\u09b0\u09bf\u0996 'dd_MM_yyyy'   \u09b8\u09ae\u09df  'hh_mm_ss aa",
            Locale.US);
    private String date_to_string;

    public DealsfeedFragment() {
        // Each confirmed export takes the timestamp again, so exports from the same instance get
        // their own file name and sheet name.
        date_to_string = fileTimestampFormat.format(date);
    }

    /**
     * Returns a fragment without arguments, so onCreateView takes the branch that calls
     * dealsFeedInitialLoad with all default filters.
     */
    public static DealsfeedFragment newInstance() {
        return new DealsfeedFragment();
    }

    /**
     * The fully qualified class name, used as the tag when this fragment is added to a
     * transaction.
     */
    public static String getFragmentTag() {
        return DealsfeedFragment.class.getName();
    }

    /**
     * Binds every view first, then sets up the toolbar, the services, the session data and Realm,
     * reads any arguments into the filter fields, starts a load, and finally attaches the
     * listeners. The loads are enqueued before the layout manager is set, but Retrofit on Android
     * delivers callbacks on the main thread, so they cannot run before this method has returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dealsfeed, container, false);
        mDealsfeedRecyclerview = view.findViewById(R.id.dealsfeedRecyclerview);
        mProgressBar = view.findViewById(R.id.progressBarDealsfeed);
        mFloatingActionButton = view.findViewById(R.id.floatingActgionBar);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mLayoutFeedCount = view.findViewById(R.id.layoutFeedCount);
        mLayoutFirstFilter = view.findViewById(R.id.layoutFistFilter);
        mLayoutSecondFilter = view.findViewById(R.id.layoutSecondFilter);
        mLayoutThirdFilter = view.findViewById(R.id.layoutThirdFilter);
        mTextViewDealsfeedFirst = view.findViewById(R.id.textViewDealsfeedCountFirst);
        mTextViewDealsfeedCount = view.findViewById(R.id.textViewDealsfeedCount);
        mTextViewDealsfeedThird = view.findViewById(R.id.textViewDealsfeedThird);
        mTextViewFirstFilter = view.findViewById(R.id.textViewFirstFilter);
        mTextViewSecondFilter = view.findViewById(R.id.textViewSecondFilter);
        mTextViewThirdFilter = view.findViewById(R.id.textViewThirdFilter);
        mLayoutActiveFilterTitle = view.findViewById(R.id.layoutActiveFilter);
        mLayoutClearAll = view.findViewById(R.id.layoutAllClear);
        mImageViewCancelFirst = view.findViewById(R.id.imageViewCancelFirst);
        mImageViewCancelSecond = view.findViewById(R.id.imageViewCancelSecond);
        mImageViewCancelThird = view.findViewById(R.id.imageViewCancelThird);
        mTextViewNoProduct = view.findViewById(R.id.textViewNoProduct);
        mSpinner = view.findViewById(R.id.Spinnerdealsfeed);
        mImageViewSearchSpinner = view.findViewById(R.id.imageSearchSpinner);
        mEditTextForSearch = view.findViewById(R.id.editTextForSearch);
        Button mButton = view.findViewById(R.id.buttonSaveExcel);

        // The casts assume the host activity is MainActivity; any other host throws
        // ClassCastException here.
        Toolbar mToolbar = view.findViewById(R.id.toolbar);
        ((MainActivity) getActivity()).setSupportActionBar(mToolbar);
        ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both service interfaces are created from the same Retrofit object, so they share its
        // base URL and client settings.
        Retrofit mRetrofit = RetrofitClient.getInstance(getActivity());
        interfaceTrackingLog = mRetrofit.create(InterfaceTrackingLog.class);
        mDealsfeedInterface = mRetrofit.create(DealsfeedInterface.class);
        mDealsfeedPayloadModelList = new ArrayList<>();
        mSessionManager = new SessionManager(getActivity());
        mHandler = new Handler();
        mBundleForRecieve = new Bundle();
        mBundleFromHome = new Bundle();
        mUserInformation = new HashMap<>();
        // Every request reads "userProfileId" from this map through Integer.parseInt, which throws
        // NumberFormatException when the value is absent or not a whole number.
        mUserInformation = mSessionManager.getMerchantInformation();

        // Null when the fragment was made with newInstance, which sends onCreateView to the else
        // branch below; otherwise this is the same bundle that getArguments() returns further
        // down.
        mBundleForRecieve = getArguments();
        // onCreateView can run again on the same instance when its view is recreated, so any
        // earlier Realm is closed before a new one is opened and assigned.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        // Realm.init must come before getInstance. deleteRealmIfMigrationNeeded makes a schema
        // change wipe the stored export records instead of failing with a migration error.
        Realm.init(getActivity());
        realm = Realm.getInstance(new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build());


        // shows the network snackbar when the fragment already has a view
        netWorkCheck();

        if (mBundleForRecieve != null) {
            // getInt returns 0 for a missing key, so the deal filter and its chip apply only to a
            // positive dealId.
            if (getArguments().getInt("dealId") > 0) {
                mDealId = mBundleForRecieve.getInt("dealId");
                mLayoutSecondFilter.setVisibility(View.VISIBLE);
                mTextViewSecondFilter.setText("প্রোডাক্টের  নাম : " + mBundleForRecieve.getString("livedealTitle"));

            }
            if (mBundleForRecieve.getInt("dateFieldType") > 0) {
                mDateFieldType = mBundleForRecieve.getInt("dateFieldType");
            }

            // The status is read only when the arguments come from one of these two sources, and
            // "-1" shows no chip; if both flags are set, the homenewProduct text wins.
            if (getArguments().getBoolean("fromSFragmet") || getArguments().getBoolean("homenewProduct")) {
                mStatus = getArguments().getString("status");

                if (!mStatus.equals("-1")) {

                    if (mBundleForRecieve.getBoolean("homenewProduct")) {
                        mTextViewThirdFilter.setText("স্ট্যাটাস :  আজকের ");
                        mLayoutThirdFilter.setVisibility(View.VISIBLE);
                    } else if (mBundleForRecieve.getBoolean("fromSFragmet")) {
                        mTextViewThirdFilter.setText("স্ট্যাটাস : " + mBundleForRecieve.getString("statusTitle"));
                        mBundleSend.putString("statusTitle", mBundleForRecieve.getString("statusTitle"));
                        mBundleSend.putBoolean("fromSFragmet", mBundleForRecieve.getBoolean("fromSFragmet"));
                        mLayoutThirdFilter.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Both dates must be present; one date alone leaves the range empty.
            if (getArguments().getString("startDate") != null && getArguments().getString("endDate") != null) {
                mFromDate = mBundleForRecieve.getString("startDate");
                mToDate = mBundleForRecieve.getString("endDate");
            }
            // This check has to follow the date copy above, because flag 5 prints mFromDate and
            // mToDate as the chip text. Flags 1 to 4 get fixed labels, and any other non-zero
            // value shows the chip without changing its text.
            if (getArguments().getInt("feedFlag") != 0) {
                mLayoutFirstFilter.setVisibility(View.VISIBLE);
                if (mBundleForRecieve.getInt("feedFlag") == 1) {
                    mTextViewFirstFilter.setText("অর্ডার : নতুন");
                    mBundleSend.putInt("feedFlag", 1);
                } else if (mBundleForRecieve.getInt("feedFlag") == 2) {
                    mTextViewFirstFilter.setText("অর্ডার : আজকের");
                    mBundleSend.putInt("feedFlag", 2);
                } else if (mBundleForRecieve.getInt("feedFlag") == 3) {
                    mTextViewFirstFilter.setText("অর্ডার : এই  সপ্তাহের ");
                    mBundleSend.putInt("feedFlag", 3);
                } else if (mBundleForRecieve.getInt("feedFlag") == 4) {
                    mTextViewFirstFilter.setText("অর্ডার : এই  মাসের");
                    mBundleSend.putInt("feedFlag", 4);
                } else if (mBundleForRecieve.getInt("feedFlag") == 5) {
                    mTextViewFirstFilter.setText(DigitConverter.toBanglaDate(mFromDate) + " থেকে " + DigitConverter.toBanglaDate(mToDate));
                    mBundleSend.putInt("feedFlag", 5);
                }
            }
            if (mBundleForRecieve.getString("searchFor") != null) {
                mSearchFor = String.valueOf(mBundleForRecieve.getString("searchFor", "0"));
            }
            if (mBundleForRecieve.getString("searchdata") != null) {
                mSearchData = String.valueOf(mBundleForRecieve.getString("searchdata", ""));
            }
            // An absent DeliveryDistrict reads as -1, so the default "-1" (no district) stays.
            if (mBundleForRecieve.getInt("DeliveryDistrict", -1) > -1) {
                mDeliveryDistrict = String.valueOf(mBundleForRecieve.getInt("DeliveryDistrict", -1));
            }
            // Same as the district check for BusinessModel.
            if (mBundleForRecieve.getInt("BusinessModel", -1) > -1) {
                mBusinessModel = String.valueOf(mBundleForRecieve.getInt("BusinessModel", -1));
            }
            // Loads the feed with every filter read above; mBundleSend is filled afterwards, which
            // the load does not depend on.
            filterDatewise();
            // Copies the raw argument, so when no deal was passed the bundle holds 0 while mDealId
            // stays -1.
            mBundleSend.putInt("dealId", mBundleForRecieve.getInt("dealId"));
            mBundleSend.putString("startDate", mFromDate);
            mBundleSend.putString("endDate", mToDate);
            mBundleSend.putInt("dateFieldType", mDateFieldType);
            mBundleSend.putString("livedealTitle", getArguments().getString("livedealTitle"));
            mBundleSend.putString("statusTitle", mBundleForRecieve.getString("statusTitle"));
            mBundleSend.putString("status", mStatus);

        } else {
            // No arguments: the feed loads with the field defaults and only the status goes into
            // mBundleSend.
            dealsFeedInitialLoad();
            mBundleSend.putString("status", mStatus);
        }
        searchByImageIcon();
        spinner();
        bottomSheetInFActionButton();
        sendLogData();
        // A one-column grid is a plain vertical list, and GridLayoutManager extends
        // LinearLayoutManager, which is what lets the scroll listener and loadMore cast it to
        // LinearLayoutManager.
        mLayoutManager = new GridLayoutManager(getActivity(), 1);
        mDealsfeedRecyclerview.setLayoutManager(mLayoutManager);
        mDealsfeedRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLinearlayoutManager = (LinearLayoutManager) mDealsfeedRecyclerview.getLayoutManager();
                // Recorded on every scroll so that loadMore can return to this row after it resets
                // the adapter.
                mDisplayPosition = mLinearlayoutManager.findLastVisibleItemPosition();

            }
        });
        // Attaches the listeners for the three filter cancel icons and for Clear All.
        filterCancel();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // mFlagFilteredLoad is true after a successful filterDatewise and false after a
                // successful dealsFeedInitialLoad, so pull-to-refresh repeats whichever kind of
                // load last succeeded.
                if (mFlagFilteredLoad) {
                    filterDatewise();
                } else {
                    dealsFeedInitialLoad();
                }
            }
        });

        // save the current feed to an excel file after confirmation
        mButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Asks for confirmation first; only Yes writes the currently loaded rows, and No
                // just closes the dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle(" কনর্ফামেশন ")
                        .setMessage(" আপনি কি তথ্যগুলো এক্সেল শীটে জমা রাখতে চান ?")

                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                date_to_string = fileTimestampFormat.format(new Date());
                                // The name is the timestamp with Bangla digits followed by "
                                // .xls", with a space before the extension; the boolean result is
                                // ignored because saveExcelFile shows its own toasts.
                                saveExcelFile(getActivity(),DigitConverter.toBanglaDigit(date_to_string)+" .xls",
                                        mDealsfeedPayloadModelList);
                            }
                        })

                        // A null listener allows the button to dismiss the dialog and take no further action.
                        .setNegativeButton(android.R.string.no, null)
                        .show();
            }
        });

        return view;
    }

    /**
     * Closes the Realm opened by the latest onCreateView; earlier instances were already closed
     * there when the view was recreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Opens SearchByCodeFragment as a dialog each time the search bar text is tapped.
     */
    private void searchBar() {
        mSearchBarTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                SearchByCodeFragment searchByCodeFragment = new SearchByCodeFragment();
                searchByCodeFragment.show(transaction, "");
            }
        });
    }

    /**
     * The items are listed in the order of the search codes, so position 0 to 3 becomes mSearchFor
     * "1" to "4" in onItemSelected.
     */
    private void spinner() {
        final String[] items = new String[]{"বুকিং কোড", "ডিল নাম", "ডিল কোড", "ফোন নাম্বার"};
        AdapterSpinner adapter = new AdapterSpinner(getActivity(), Arrays.asList(items));
        mSpinner.setAdapter(adapter);
        // Selected before the listener is set, so the spinner's first layout calls no
        // onItemSelected and a searchFor from the arguments stays until the user picks a type.
        mSpinner.setSelection(0, false);
        mSpinner.setOnItemSelectedListener(this);
        // Codes 2 to 4 rewrite the third filter's text without changing its visibility; any other
        // code, including "0" from the defaults, becomes "1". A search runs only when the text box
        // is not empty, otherwise mSearchData keeps its previous value and nothing reloads.
        mImageViewSearchSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("2".equals(mSearchFor)) {
                    mTextViewThirdFilter.setText("স্ট্যাটাস : ডিল নাম");
                } else if ("3".equals(mSearchFor)) {
                    mTextViewThirdFilter.setText("স্ট্যাটাস : ডিল কোড");
                } else if ("4".equals(mSearchFor)) {
                    mTextViewThirdFilter.setText("স্ট্যাটাস : ফোন নাম্বার");
                } else {
                    mSearchFor = "1";
                }
                if (!mEditTextForSearch.getText().toString().equals("")) {
                    mSearchData = mEditTextForSearch.getText().toString();
                    filterDatewise();
                }
            }
        });
    }

    /**
     * Each tap creates a new sheet, stores it in sBottomSheet, and gives it mBundleSend so it
     * opens with the current filters.
     */
    private void bottomSheetInFActionButton() {
        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sBottomSheet = new BottomSheetFragment();
                sBottomSheet.setArguments(mBundleSend);
                sBottomSheet.show(((MainActivity) getActivity()).getSupportFragmentManager(), "BottomBar");
            }
        });
    }

    /**
     * Binds to the current mAdapterDealsfeed only, so it has to run again after every new adapter,
     * which both load methods do.
     */
    private void clickRV() {
        mAdapterDealsfeed.setOnItemClickListener(new AdapterDealsfeed.RVClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A negative position is turned into 0, so the first order is used instead of get
                // throwing IndexOutOfBoundsException.
                if (position < 0) {
                    position = 0;
                }
                Bundle bundle = new Bundle();
                // The casts to ArrayList succeed only when the model returns ArrayList instances;
                // any other List type throws ClassCastException and the details screen does not
                // open.
                bundle.putInt("isDone", mDealsfeedPayloadModelList.get(position).getmIsDone());
                bundle.putString("dealTitle", mDealsfeedPayloadModelList.get(position).getmDealTitle());
                bundle.putString("imageLink", mDealsfeedPayloadModelList.get(position).getmImageLink());
                bundle.putInt("deadId", mDealsfeedPayloadModelList.get(position).getmDealId());
                bundle.putInt("couponId", mDealsfeedPayloadModelList.get(position).getmCouponId());
                bundle.putStringArrayList("ActionStatusText", (ArrayList<String>) mDealsfeedPayloadModelList.get(position).getmActionStatusText());
                bundle.putIntegerArrayList("ActionStatus", (ArrayList<Integer>) mDealsfeedPayloadModelList.get(position).getmActionStatus());
                bundle.putStringArrayList("DropDownStatusText", (ArrayList<String>) mDealsfeedPayloadModelList.get(position).getmDropDownStatusText());
                bundle.putIntegerArrayList("DropDownStatus", (ArrayList<Integer>) mDealsfeedPayloadModelList.get(position).getmDropDownStatus());
                bundle.putInt("ActionFlag", mDealsfeedPayloadModelList.get(position).getmActionFlag());
                bundle.putInt("merchantId", Integer.parseInt(mUserInformation.get("userProfileId")));
                bundle.putInt("bussinessModel", mDealsfeedPayloadModelList.get(position).getBusinessModel());


                // The details fragment is added on top of containerHome instead of replacing it
                // and is pushed on the back stack, so this feed stays underneath with its list and
                // scroll position and Back returns to it.
                FragmentDetailsOfDeals mFragmentDetailsOfDeals = FragmentDetailsOfDeals.newInstance();
                String tag = FragmentDetailsOfDeals.getFragmentTag();

                mFragmentDetailsOfDeals.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.containerHome, mFragmentDetailsOfDeals, tag);
                fragmentTransaction.addToBackStack(tag);
                fragmentTransaction.commit();
            }

            // The checks run in order and the first match wins: buttonSingle goes by action flag
            // 3, then by the first action status 100, 20 or 31; then the more-options button; then
            // the size of the action-status list picks the two-, three- or many-button layouts.
            // For example, flag 2 with statuses [20] on buttonSingle calls deliveryDateFixAgain.
            // Any exception, such as get(0) on an empty status list, is printed by the catch below
            // and the tap does nothing.
            @Override
            public void onButtonClick(int position, Button v) {
                try {
                    if (position < 0) {
                        position = 0;
                    }
                    if (v.getId() == R.id.buttonSingle && mDealsfeedPayloadModelList.get(position).getmActionFlag() == 3) { // for acknowledgement
                        acknowledged(mDealsfeedPayloadModelList.get(position).getmCouponId());
                    } else if (v.getId() == R.id.buttonSingle && mDealsfeedPayloadModelList.get(position).getmActionStatus().get(0) == 100) {
                        deliveryCompleteForSingleButton(position);

                    } else if (v.getId() == R.id.buttonSingle && mDealsfeedPayloadModelList.get(position).getmActionStatus().get(0) == 20) {
                        deliveryDateFixAgain(position);

                    } else if (v.getId() == R.id.buttonSingle && mDealsfeedPayloadModelList.get(position).getmActionStatus().get(0) == 31) {
                        // Unlike the other handlers, this one sends the row's sizes instead of "0"
                        // and sends the first action status itself.
                        mCouponId = mDealsfeedPayloadModelList.get(position).getmCouponId();
                        mComments = "a";
                        mStatus2 = mDealsfeedPayloadModelList.get(position).getmActionStatus().get(0);
                        mCommentedBy = Integer.parseInt(mUserInformation.get("userProfileId"));
                        mIsConfirmedByMerchant = 1;
                        mPOD = "0";
                        mDelivered = "";
                        mCourierCharge = 0;
                        mDeliveryDateGiven = " ";
                        mDealId2 = mDealsfeedPayloadModelList.get(position).getmDealId();
                        mMerchantId = Integer.parseInt(mUserInformation.get("userProfileId"));
                        mCourierName = "";
                        mContactNo = "";
                        mCourierId = 0;
                        mCustomerPhone = " ";
                        mSize = mDealsfeedPayloadModelList.get(position).getmSizes();

                        new AlertDialog.Builder(getActivity())
                                .setTitle(" কনর্ফামেশন  ")
                                .setMessage("  \u0986\u09aa\u09a8\u09be\u09b0  \u0995\u09be\u099b\u09c7  \u0995\u09bf  \u09b8\u09a4\u09cd\u09af\u09bf\u0987  \u09aa\u09a3\u09cd\u09af\u099f\u09bf \u09aa\u09c7\u09df\u09c7\u099b\u09c7\u09a8 ?")

                                // Specifying a listener allows you to take an action before dismissing the dialog.
                                // The dialog is automatically dismissed when a dialog button is clicked.
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        orderUpdate();
                                    }
                                })

                                // A null listener allows the button to dismiss the dialog and take no further action.
                                .setNegativeButton(android.R.string.no, null)
                                .show();
                    } else if (v.getId() == R.id.buttonlayoutThripleThree) {
                        // The sheet receives the row's action texts and codes together with the
                        // row position, and the chosen code comes back to buttonMoreClick along
                        // with that position.
                        OptionMoreFragment optionMoreFragment = OptionMoreFragment.newInstance(mDealsfeedPayloadModelList.get(position).getmActionStatusText(),
                                mDealsfeedPayloadModelList.get(position).getmActionStatus(), position);
                        optionMoreFragment.show(getChildFragmentManager(), "");
                        optionMoreFragment.setOnOptionMoreClick(new OptionMoreFragment.OptionMoreClickListener() {
                            @Override
                            public void onItemClick(int actionCode, int position) {
                                buttonMoreClick(actionCode, position);
                            }
                        });
                    } else if (mDealsfeedPayloadModelList.get(position).getmActionStatus().size() == 2) {
                        // want to date show and done the order
                        if (v.getId() == R.id.buttonDoubleOne) {

                            DatePickerFragmentDeelsfeed datePickerFragment = DatePickerFragmentDeelsfeed.newInstance();
                            datePickerFragment.show(getChildFragmentManager(), "datepicker");
                            // The date callback runs later, so it needs a final copy of the
                            // position, which may have been changed to 0 above.
                            final int finalPosition = position;
                            datePickerFragment.setDatePickerListener(new DatePickerFragmentDeelsfeed.OnDatePickedListener() {
                                @Override
                                public void onDatePicked(int year, int month, int day) {
                                    // month + 1 is evaluated first as int addition and only then
                                    // joined to the strings, turning the 0-based picker month into
                                    // 1 to 12; month 11 with day 3 gives "12/3/" followed by the
                                    // year.
                                    final String s = month + 1 + "/" + day + "/" + year;

                                    mCouponId = mDealsfeedPayloadModelList.get(finalPosition).getmCouponId();
                                    mComments = "a";
                                    mStatus2 = mDealsfeedPayloadModelList.get(finalPosition).getmActionStatus().get(0);
                                    mCommentedBy = Integer.parseInt(mUserInformation.get("userProfileId"));
                                    mIsConfirmedByMerchant = 1;
                                    mPOD = "0";
                                    mDelivered = "";
                                    mCourierCharge = 0;
                                    mDeliveryDateGiven = s;
                                    mDealId2 = mDealsfeedPayloadModelList.get(finalPosition).getmDealId();
                                    mMerchantId = Integer.parseInt(mUserInformation.get("userProfileId"));
                                    mCourierName = "";
                                    mContactNo = "";
                                    mCourierId = 0;
                                    mCustomerPhone = " ";
                                    mSize = "0";

                                    new AlertDialog.Builder(getActivity())
                                            .setTitle(" কনর্ফামেশন ")
                                            .setMessage(" \u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09b8\u09a4\u09cd\u09af\u09bf\u0987 " +
                                                    s + " \u09a4\u09be\u09b0\u09bf\u0996\u09c7 \u09aa\u09a3\u09cd\u09af\u099f\u09bf  \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf  \u09a6\u09bf\u09a4\u09c7 \u099a\u09be\u099a\u09cd\u099b\u09c7\u09a8 ?")

                                            // Specifying a listener allows you to take an action before dismissing the dialog.
                                            // The dialog is automatically dismissed when a dialog button is clicked.
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    orderUpdate();
                                                }
                                            })

                                            // A null listener allows the button to dismiss the dialog and take no further action.
                                            .setNegativeButton(android.R.string.no, null)
                                            .show();
                                }
                            });
                        }

                        if (v.getId() == R.id.buttonDoubleTwo) {
                            mCouponId = mDealsfeedPayloadModelList.get(position).getmCouponId();
                            mComments = "a";
                            mStatus2 = mDealsfeedPayloadModelList.get(position).getmActionStatus().get(1);
                            mCommentedBy = Integer.parseInt(mUserInformation.get("userProfileId"));
                            mIsConfirmedByMerchant = 1;
                            mPOD = "0";
                            mDelivered = "";
                            mCourierCharge = 0;
                            mDeliveryDateGiven = " ";
                            mDealId2 = mDealsfeedPayloadModelList.get(position).getmDealId();
                            mMerchantId = Integer.parseInt(mUserInformation.get("userProfileId"));
                            mCourierName = "";
                            mContactNo = "";
                            mCourierId = 0;
                            mCustomerPhone = " ";
                            mSize = "0";

                            new AlertDialog.Builder(getActivity())
                                    .setTitle(" কনর্ফামেশন  ")
                                    .setMessage("  \u0986\u09aa\u09a8\u09be\u09b0  \u0995\u09be\u099b\u09c7  \u0995\u09bf  \u09b8\u09a4\u09cd\u09af\u09bf\u0987  \u09aa\u09a3\u09cd\u09af\u099f\u09bf  \u09a8\u09c7\u0987 ?")

                                    // Specifying a listener allows you to take an action before dismissing the dialog.
                                    // The dialog is automatically dismissed when a dialog button is clicked.
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            orderUpdate();
                                        }
                                    })

                                    // A null listener allows the button to dismiss the dialog and take no further action.
                                    .setNegativeButton(android.R.string.no, null)
                                    .show();
                        }
                    } else if (mDealsfeedPayloadModelList.get(position).getmActionStatus().size() == 3) {
                        // one button want  to show date and done order
                        if (v.getId() == R.id.buttonThreeFirst) {
                            DatePickerFragmentDeelsfeed datePickerFragment = DatePickerFragmentDeelsfeed.newInstance();
                            datePickerFragment.show(getChildFragmentManager(), "datepicker");
                            final int finalPosition = position;
                            datePickerFragment.setDatePickerListener(new DatePickerFragmentDeelsfeed.OnDatePickedListener() {
                                @Override
                                public void onDatePicked(int year, int month, int day) {
                                    final String s = month + 1 + "/" + day + "/" + year;

                                    mCouponId = mDealsfeedPayloadModelList.get(finalPosition).getmCouponId();
                                    mComments = "a";
                                    mStatus2 = mDealsfeedPayloadModelList.get(finalPosition).getmActionStatus().get(1);
                                    mCommentedBy = Integer.parseInt(mUserInformation.get("userProfileId"));
                                    mIsConfirmedByMerchant = 1;
                                    mPOD = "0";
                                    mDelivered = s;
                                    mCourierCharge = 0;
                                    mDeliveryDateGiven = mDealsfeedPayloadModelList.get(finalPosition).getmDeliveryDate();
                                    mDealId2 = mDealsfeedPayloadModelList.get(finalPosition).getmDealId();
                                    mMerchantId = Integer.parseInt(mUserInformation.get("userProfileId"));
                                    mCourierName = "";
                                    mContactNo = "";
                                    mCourierId = 0;
                                    mCustomerPhone = " ";
                                    mSize = "0";

                                    new AlertDialog.Builder(getActivity())
                                            .setTitle(" কনর্ফামেশন ")
                                            .setMessage(" \u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09b8\u09a4\u09cd\u09af\u09bf\u0987 " +
                                                    s + " \u09a4\u09be\u09b0\u09bf\u0996\u09c7 \u09aa\u09a3\u09cd\u09af\u099f\u09bf  \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf  \u0995\u09b0\u09c7\u099b\u09c7\u09a8?")

                                            // Specifying a listener allows you to take an action before dismissing the dialog.
                                            // The dialog is automatically dismissed when a dialog button is clicked.
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    orderUpdate();
                                                }
                                            })

                                            // A null listener allows the button to dismiss the dialog and take no further action.
                                            .setNegativeButton(android.R.string.no, null)
                                            .show();
                                }
                            });
                        }
                        else if (v.getId() == R.id.buttonThreeSecond) {
                            mCouponId = mDealsfeedPayloadModelList.get(position).getmCouponId();
                            mComments = "a";
                            mStatus2 = mDealsfeedPayloadModelList.get(position).getmActionStatus().get(0);
                            mCommentedBy = Integer.parseInt(mUserInformation.get("userProfileId"));
                            mIsConfirmedByMerchant = 1;
                            mPOD = "0";
                            mDelivered = "";
                            mCourierCharge = 0;
                            mDeliveryDateGiven = " ";
                            mDealId2 = mDealsfeedPayloadModelList.get(position).getmDealId();
                            mMerchantId = Integer.parseInt(mUserInformation.get("userProfileId"));
                            mCourierName = "";
                            mContactNo = "";
                            mCourierId = 0;
                            mCustomerPhone = " ";
                            mSize = "0";

                            new AlertDialog.Builder(getActivity())
                                    .setTitle(" কনর্ফামেশন  ")
                                    .setMessage(" \u0986\u09aa\u09a8\u09be\u09b0 \u09aa\u09a3\u09cd\u09af\u099f\u09bf  \u0995\u09bf  \u09b8\u09a4\u09cd\u09af\u09bf\u0987  \u0995\u09cd\u09b0\u09c7\u09a4\u09be \u09ac\u09be\u09a4\u09bf\u09b2  \u0995\u09b0\u09c7\u099b\u09c7\u09a8 ?")

                                    // Specifying a listener allows you to take an action before dismissing the dialog.
                                    // The dialog is automatically dismissed when a dialog button is clicked.
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            orderUpdate();
                                        }
                                    })

                                    // A null listener allows the button to dismiss the dialog and take no further action.
                                    .setNegativeButton(android.R.string.no, null)
                                    .show();
                        } else if (v.getId() == R.id.buttonThreeThird) {
                            mCouponId = mDealsfeedPayloadModelList.get(position).getmCouponId();
                            mComments = "a";
                            mStatus2 = mDealsfeedPayloadModelList.get(position).getmActionStatus().get(2);
                            mCommentedBy = Integer.parseInt(mUserInformation.get("userProfileId"));
                            mIsConfirmedByMerchant = 1;
                            mPOD = "0";
                            mDelivered = "";
                            mCourierCharge = 0;
                            mDeliveryDateGiven = "";
                            mDealId2 = mDealsfeedPayloadModelList.get(position).getmDealId();
                            mMerchantId = Integer.parseInt(mUserInformation.get("userProfileId"));
                            mCourierName = "";
                            mContactNo = "";
                            mCourierId = 0;
                            mCustomerPhone = " ";
                            mSize = "0";

                            new AlertDialog.Builder(getActivity())
                                    .setTitle(" কনর্ফামেশন  ")
                                    .setMessage(" \u0986\u09aa\u09a8\u09be\u09b0  \u0995\u09cd\u09b0\u09c7\u09a4\u09be \u0995\u09bf  \u09b8\u09a4\u09cd\u09af\u09bf\u0987  \u09aa\u09be\u0993\u09df\u09be  \u09af\u09be\u09df\u09a8\u09bf  ?")

                                    // Specifying a listener allows you to take an action before dismissing the dialog.
                                    // The dialog is automatically dismissed when a dialog button is clicked.
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            orderUpdate();

                                        }
                                    })

                                    // A null listener allows the button to dismiss the dialog and take no further action.
                                    .setNegativeButton(android.R.string.no, null)
                                    .show();
                        }
                    } else if (mDealsfeedPayloadModelList.get(position).getmActionStatus().size() > 3) {
                        if (v.getId() == R.id.buttonlayoutThripleOne) {
                            // first button for date show for deaddelivery
                            DatePickerFragmentDeelsfeed datePickerFragment = DatePickerFragmentDeelsfeed.newInstance();
                            datePickerFragment.show(getChildFragmentManager(), "datepicker");
                            final int finalPosition = position;
                            datePickerFragment.setDatePickerListener(new DatePickerFragmentDeelsfeed.OnDatePickedListener() {
                                @Override
                                public void onDatePicked(int year, int month, int day) {

                                    final String s = month + 1 + "/" + day + "/" + year;

                                    mCouponId = mDealsfeedPayloadModelList.get(finalPosition).getmCouponId();
                                    mComments = "a";
                                    mStatus2 = mDealsfeedPayloadModelList.get(finalPosition).getmActionStatus().get(1);
                                    mCommentedBy = Integer.parseInt(mUserInformation.get("userProfileId"));
                                    mIsConfirmedByMerchant = 1;
                                    mPOD = "0";
                                    mDelivered = s;
                                    mCourierCharge = 0;
                                    mDeliveryDateGiven = mDealsfeedPayloadModelList.get(finalPosition).getmDeliveryDate();
                                    mDealId2 = mDealsfeedPayloadModelList.get(finalPosition).getmDealId();
                                    mMerchantId = Integer.parseInt(mUserInformation.get("userProfileId"));
                                    mCourierName = "";
                                    mContactNo = "";
                                    mCourierId = 0;
                                    mCustomerPhone = " ";
                                    mSize = "0";

                                    new AlertDialog.Builder(getActivity())
                                            .setTitle(" কনর্ফামেশন ")
                                            .setMessage(" \u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09b8\u09a4\u09cd\u09af\u09bf\u0987 " +
                                                    s + " \u09a4\u09be\u09b0\u09bf\u0996\u09c7 \u09aa\u09a3\u09cd\u09af\u099f\u09bf  \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf  \u0995\u09b0\u09c7\u099b\u09c7\u09a8?")

                                            // Specifying a listener allows you to take an action before dismissing the dialog.
                                            // The dialog is automatically dismissed when a dialog button is clicked.
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    orderUpdate();
                                                }
                                            })

                                            // A null listener allows the button to dismiss the dialog and take no further action.
                                            .setNegativeButton(android.R.string.no, null)
                                            .show();
                                }
                            });
                        }// for courrieer destails show
                        else if (v.getId() == R.id.buttonlayoutThripleTwo) {
                            mDialogForCourier = DialogForCourier.newInstance(mDealsfeedPayloadModelList.get(position).getmActionStatus().get(3),
                                    mDealsfeedPayloadModelList.get(position).getmCouponId(),
                                    Integer.parseInt(mUserInformation.get("userProfileId")), mDealsfeedPayloadModelList.get(position).getmDealId(),
                                    mDealsfeedPayloadModelList.get(position).getmCrmConfirmationDate(), 1
                            );
                            mDialogForCourier.show(getActivity().getSupportFragmentManager(), "dialog");
                            mDialogForCourier.setOnUpdateFeed(new DialogForCourier.CallBackForUpdate() {
                                @Override
                                public void updateFeed() {
                                    // Reloads through dealsFeedInitialLoad, which still sends the
                                    // current filter fields but hides the active-filter layouts
                                    // and makes the next pull-to-refresh take this path too.
                                    dealsFeedInitialLoad();
                                }
                            });
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions 0 to 3 map to "1" to "4", so the third item gives "3".
        mSearchFor = String.valueOf(position + 1);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Posts one tracking record, with the merchant id and a fixed screen name, each time the view
     * is created; both the response and any failure are ignored.
     */
    private void sendLogData() {
        RequestBodyTrackLog body = new RequestBodyTrackLog(Integer.parseInt(mUserInformation.get("userProfileId")),
                "Order Management", "", 0);
        interfaceTrackingLog.sendLogData(body).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
            }

        });
    }

    /**
     * Sends the page request and the count request independently, so their responses can arrive in
     * either order. Only a successful, non-empty page refills the list and replaces the adapter;
     * an empty one just hides the progress bar and shows the no-product text, leaving the list and
     * adapter as they were, and a failure changes nothing.
     */
    private void dealsFeedInitialLoad() {
        DealsfeedRequestBody body = new DealsfeedRequestBody(Integer.parseInt(mUserInformation.get("userProfileId")),
                mFromDate, mToDate, mDealId, mBookingCode, mLowerLimit, mUpperLimit, mSearchFor, mSearchData, mDeliveryDistrict, mBusinessModel);
        mDealsfeedInterface
                .dealfeedNetworkCall(body, mStatus, mDateFieldType)
                .enqueue(new Callback<List<DealsfeedPayloadModel>>() {
                    @Override
                    public void onResponse(Call<List<DealsfeedPayloadModel>> call, Response<List<DealsfeedPayloadModel>> response) {
                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                if (response.body().size() != 0) {
                                    mProgressBar.setVisibility(View.GONE);
                                    mTextViewNoProduct.setVisibility(View.GONE);
                                    mDealsfeedRecyclerview.setVisibility(View.VISIBLE);
                                    mDealsfeedPayloadModelList.clear();
                                    // Clearing and refilling keeps the same list object that the
                                    // click handlers and the export read from.
                                    mDealsfeedPayloadModelList.addAll(response.body());
                                    // A new adapter is built on every load, which is why clickRV
                                    // and endlessScrolling must run right after it; the animation
                                    // wrapper only decorates it.
                                    mAdapterDealsfeed = new AdapterDealsfeed(mDealsfeedPayloadModelList, mDealsfeedRecyclerview, getActivity());
                                    mDealsfeedRecyclerview.setAdapter(new ScaleInAnimationAdapter(mAdapterDealsfeed));
                                    clickRV();
                                    endlessScrolling();
                                    mFlagFilteredLoad = false;
                                    mLayoutFeedCount.setVisibility(View.VISIBLE);
                                    // INVISIBLE hides the first filter text and its cancel icon
                                    // while keeping their space in the layout, unlike the GONE
                                    // used for the filter title below.
                                    mTextViewFirstFilter.setVisibility(View.INVISIBLE);
                                    mImageViewCancelFirst.setVisibility(View.INVISIBLE);
                                    mLayoutActiveFilterTitle.setVisibility(View.GONE);
                                    mLayoutClearAll.setVisibility(View.GONE);
                                    mSwipeRefreshLayout.setRefreshing(false);


                                } else {
                                    mProgressBar.setVisibility(View.GONE);
                                    mTextViewNoProduct.setVisibility(View.VISIBLE);
                                }

                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<List<DealsfeedPayloadModel>> call, Throwable t) {
                    }
                });
        // The count body has no paging bounds, so it counts every match. The number is shown with
        // comma separators and Bangla digits and kept in mDealsfeedTotalCount for endless
        // scrolling.
        DealsfeedCountRequestBody body2 = new DealsfeedCountRequestBody(Integer.parseInt(mUserInformation.get("userProfileId")),
                mFromDate, mToDate, mDealId, mBookingCode, mSearchFor, mSearchData, mDeliveryDistrict, mBusinessModel);
        mDealsfeedInterface
                .dealsCountNetworkCall(body2, mStatus, mDateFieldType)
                .enqueue(new Callback<CountPayloadModel>() {
                    @Override
                    public void onResponse(Call<CountPayloadModel> call, Response<CountPayloadModel> response) {
                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                mTextViewDealsfeedCount.setText(DigitConverter.toBanglaDigit(String.valueOf(DigitConverter.includeCommaSeparatorForLong(response.body().getmCount()))));
                                mDealsfeedTotalCount = response.body().getmCount();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CountPayloadModel> call, Throwable t) {
                    }
                });

    }

    /**
     * Appends one page to the shared list, then sets the bare adapter without the animation
     * wrapper, which resets the scroll. scrollToPositionWithOffset then returns to the saved row;
     * its second argument is a pixel offset from the top, here the list size. On failure nothing
     * runs, so setLoaded is not called either.
     */
    private void loadMore(final int lowerLimit, final int upperLimit) {
        DealsfeedRequestBody body = new DealsfeedRequestBody(Integer.parseInt(mUserInformation.get("userProfileId")),
                mFromDate, mToDate, mDealId, mBookingCode, lowerLimit, upperLimit, mSearchFor, mSearchData, mDeliveryDistrict, mBusinessModel);
        mDealsfeedInterface
                .dealfeedNetworkCall(body, mStatus, mDateFieldType)
                .enqueue(new Callback<List<DealsfeedPayloadModel>>() {
                    @Override
                    public void onResponse(Call<List<DealsfeedPayloadModel>> call, Response<List<DealsfeedPayloadModel>> response) {
                        if (response.body() != null) {
                            mDealsfeedPayloadModelList.addAll(response.body());
                            mDealsfeedRecyclerview.setAdapter(mAdapterDealsfeed);
                        }
                        mLinearlayoutManager = (LinearLayoutManager) mDealsfeedRecyclerview.getLayoutManager();
                        mLinearlayoutManager.scrollToPositionWithOffset(mDisplayPosition, mDealsfeedPayloadModelList.size());
                        mAdapterDealsfeed.setLoaded();
                    }

                    @Override
                    public void onFailure(Call<List<DealsfeedPayloadModel>> call, Throwable t) {
                    }
                });

    }

    /**
     * Each load-more event appends a null placeholder row, waits 500 ms, removes it, and requests
     * the next page only while fewer rows are loaded than the total. Example: with a total of 45
     * and 40 rows loaded, it shows a toast with both numbers in Bangla digits and calls
     * loadMore(40, 20); once 45 rows are loaded no request is sent.
     */
    private void endlessScrolling() {
        try {
            mAdapterDealsfeed.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    mDealsfeedPayloadModelList.add(null);
                    mAdapterDealsfeed.notifyItemInserted(mDealsfeedPayloadModelList.size() - 1);

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed task may run after the fragment has left its activity,
                            // where getActivity() would be null, so it stops at that point.
                            if (!isAdded()) return;
                            mDealsfeedPayloadModelList.remove(mDealsfeedPayloadModelList.size() - 1);
                            // The removed row was the last one, so its index is the new size.
                            mAdapterDealsfeed.notifyItemRemoved(mDealsfeedPayloadModelList.size());
                            int start = mDealsfeedPayloadModelList.size();
                            if (start < mDealsfeedTotalCount) {
                                Toast.makeText(getActivity(), DigitConverter.toBanglaDigit(String.valueOf(mDealsfeedTotalCount)) + " এর  মধ্যে " + DigitConverter.toBanglaDigit(String.valueOf(start)) + " টি ", Toast.LENGTH_SHORT).show();
                                loadMore(start, 20);
                            }
                        }
                    }, 500);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same requests as dealsFeedInitialLoad, but any successful body is accepted, so an empty
     * result clears the list into an empty adapter. It also sets mFlagFilteredLoad and decides
     * whether the active-filter title and Clear All are shown.
     */
    private void filterDatewise() {
        DealsfeedRequestBody body = new DealsfeedRequestBody(Integer.parseInt(mUserInformation.get("userProfileId")),
                mFromDate, mToDate, mDealId, mBookingCode, mLowerLimit, mUpperLimit, mSearchFor, mSearchData, mDeliveryDistrict, mBusinessModel);
        mDealsfeedInterface
                .dealfeedNetworkCall(body, mStatus, mDateFieldType)
                .enqueue(new Callback<List<DealsfeedPayloadModel>>() {
                    @Override
                    public void onResponse(Call<List<DealsfeedPayloadModel>> call, Response<List<DealsfeedPayloadModel>> response) {
                        if (response.body() != null && response.isSuccessful()) {
                            mProgressBar.setVisibility(View.GONE);
                            mTextViewNoProduct.setVisibility(View.GONE);
                            mDealsfeedRecyclerview.setVisibility(View.VISIBLE);
                            mDealsfeedPayloadModelList.clear();
                            mDealsfeedPayloadModelList.addAll(response.body());
                            mAdapterDealsfeed = new AdapterDealsfeed(mDealsfeedPayloadModelList, mDealsfeedRecyclerview, getActivity());
                            mDealsfeedRecyclerview.setAdapter(new ScaleInAnimationAdapter(mAdapterDealsfeed));
                            clickRV();
                            endlessScrolling();
                            mLayoutFeedCount.setVisibility(View.VISIBLE);
                            mFlagFilteredLoad = true;
                            mSwipeRefreshLayout.setRefreshing(false);
                            if (mFlagClearAll) {
                                mLayoutClearAll.setVisibility(View.GONE);
                                mLayoutActiveFilterTitle.setVisibility(View.GONE);
                            } else if ("".equals(mFromDate) && "".equals(mToDate) && mDealId == -1 && "-1".equals(mStatus)) {
                                mLayoutClearAll.setVisibility(View.GONE);
                                mLayoutActiveFilterTitle.setVisibility(View.GONE);

                            } else {
                                // Reached when mFlagClearAll is false and at least one of date,
                                // deal or status is set, for example a deal id other than -1.
                                mLayoutClearAll.setVisibility(View.VISIBLE);
                                mLayoutActiveFilterTitle.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DealsfeedPayloadModel>> call, Throwable t) {
                    }
                });
        DealsfeedCountRequestBody body2 = new DealsfeedCountRequestBody(Integer.parseInt(mUserInformation.get("userProfileId")),
                mFromDate, mToDate, mDealId, mBookingCode, mSearchFor, mSearchData, mDeliveryDistrict, mBusinessModel);
        mDealsfeedInterface
                .dealsCountNetworkCall(body2, mStatus, mDateFieldType)
                .enqueue(new Callback<CountPayloadModel>() {
                    @Override
                    public void onResponse(Call<CountPayloadModel> call, Response<CountPayloadModel> response) {
                        if (response.body() != null && response.isSuccessful()) {
                            mTextViewDealsfeedCount.setText(DigitConverter.toBanglaDigit(String.valueOf(DigitConverter.includeCommaSeparatorForLong(response.body().getmCount()))));
                            mDealsfeedTotalCount = response.body().getmCount();
                        }
                    }

                    @Override
                    public void onFailure(Call<CountPayloadModel> call, Throwable t) {
                    }
                });

    }

    /**
     * Each cancel icon resets one filter, mirrors it into mBundleSend, and reloads through
     * filterDatewise. The deal and status cancels also write into the fragment arguments so that a
     * recreated view, which reads the arguments again, does not bring them back. Setting
     * mFlagClearAll after the call still works, because the response is handled later on the main
     * thread.
     */
    private void filterCancel() {
        mImageViewCancelFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFromDate = "";
                mToDate = "";
                mBundleSend.putString("startDate", mFromDate);
                mBundleSend.putString("endDate", mToDate);
                mBundleSend.putInt("feedFlag", 0);
                filterDatewise();
                mLayoutFirstFilter.setVisibility(View.GONE);
                mFlagClearAll = false;
            }
        });
        mImageViewCancelSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDealId = -1;
                mBundleSend.putInt("dealId", mDealId);
                getArguments().putInt("dealId", mDealId);
                filterDatewise();
                mLayoutSecondFilter.setVisibility(View.GONE);
                mFlagClearAll = false;
            }
        });
        mImageViewCancelThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStatus = "-1";
                mBundleSend.putString("status", mStatus);
                mBundleSend.putBoolean("fromSFragmet", false);
                getArguments().putString("status", mStatus);
                filterDatewise();
                mLayoutThirdFilter.setVisibility(View.GONE);
                mFlagClearAll = false;
            }
        });
        // Resets dates, deal, booking code, paging bounds, status and date field type in the
        // fields, mBundleSend and the arguments. The search type, search text, district and
        // business model are left as they are and still filter the reload.
        mLayoutClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFromDate = "";
                mToDate = "";
                mDealId = -1;
                mBookingCode = "";
                mLowerLimit = 0;
                mUpperLimit = 20;
                mStatus = "-1";
                mDateFieldType = 2;
                mBundleSend.putString("startDate", mFromDate);
                mBundleSend.putString("endDate", mToDate);
                mBundleSend.putInt("dealId", mDealId);
                mBundleSend.putString("status", mStatus);
                mBundleSend.putInt("feedFlag", 0);
                getArguments().putString("status", mStatus);
                getArguments().putInt("dealId", mDealId);
                getArguments().putString("startDate", mFromDate);
                getArguments().putString("endDate", mToDate);
                getArguments().putInt("feedFlag", 0);
                mLayoutFirstFilter.setVisibility(View.GONE);
                mLayoutSecondFilter.setVisibility(View.GONE);
                mLayoutThirdFilter.setVisibility(View.GONE);
                mFlagClearAll = true;
                filterDatewise();
            }
        });

    }

    /**
     * Handles codes coming back from the more-options sheet. Codes 17 and 324 send the first
     * status, 19 sends the second with a picked given date, 100 sends the third with a picked
     * delivered date, 111 opens the courier dialog with the fourth, and 155 opens the reasons
     * dialog; any other code does nothing. Each branch expects the row's status list to hold the
     * index it reads, and nothing here catches the exception when it does not.
     */
    private void buttonMoreClick(int actionCode,
                                 final int position) {
        if (actionCode == 17) {    // Order Cancel
            mCouponId = mDealsfeedPayloadModelList.get(position).getmCouponId();
            mComments = "a";
            mStatus2 = mDealsfeedPayloadModelList.get(position).getmActionStatus().get(0);
            mCommentedBy = Integer.parseInt(mUserInformation.get("userProfileId"));
            mIsConfirmedByMerchant = 1;
            mPOD = "0";
            mDelivered = "";
            mCourierCharge = 0;
            mDeliveryDateGiven = " ";
            mDealId2 = mDealsfeedPayloadModelList.get(position).getmDealId();
            mMerchantId = Integer.parseInt(mUserInformation.get("userProfileId"));
            mCourierName = "";
            mContactNo = "";
            mCourierId = 0;
            mCustomerPhone = " ";
            mSize = "0";

            new AlertDialog.Builder(getActivity())
                    .setTitle(" কনর্ফামেশন  ")
                    .setMessage(" \u0986\u09aa\u09a8\u09be\u09b0 \u09aa\u09a3\u09cd\u09af\u099f\u09bf  \u0995\u09bf  \u09b8\u09a4\u09cd\u09af\u09bf\u0987  \u0995\u09cd\u09b0\u09c7\u09a4\u09be \u09ac\u09be\u09a4\u09bf\u09b2  \u0995\u09b0\u09c7\u099b\u09c7\u09a8 ?")

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            orderUpdate();

                        }
                    })

                    // A null listener allows the button to dismiss the dialog and take no further action.
                    .setNegativeButton(android.R.string.no, null)
                    .show();
        } else if (actionCode == 19) {
            DatePickerFragmentDeelsfeed datePickerFragment = DatePickerFragmentDeelsfeed.newInstance();
            datePickerFragment.show(getChildFragmentManager(), "datepicker");
            // position is a final parameter, so the date callback reads the row it was opened for.
            datePickerFragment.setDatePickerListener(new DatePickerFragmentDeelsfeed.OnDatePickedListener() {
                @Override
                public void onDatePicked(int year, int month, int day) {

                    final String s = month + 1 + "/" + day + "/" + year;

                    mCouponId = mDealsfeedPayloadModelList.get(position).getmCouponId();
                    mComments = "a";
                    mStatus2 = mDealsfeedPayloadModelList.get(position).getmActionStatus().get(1);
                    mCommentedBy = Integer.parseInt(mUserInformation.get("userProfileId"));
                    mIsConfirmedByMerchant = 1;
                    mPOD = "0";
                    mDelivered = "";
                    mCourierCharge = 0;
                    mDeliveryDateGiven = s;
                    mDealId2 = mDealsfeedPayloadModelList.get(position).getmDealId();
                    mMerchantId = Integer.parseInt(mUserInformation.get("userProfileId"));
                    mCourierName = "";
                    mContactNo = "";
                    mCourierId = 0;
                    mCustomerPhone = " ";
                    mSize = "0";

                    new AlertDialog.Builder(getActivity())
                            .setTitle(" কনর্ফামেশন ")
                            .setMessage(" \u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09b8\u09a4\u09cd\u09af\u09bf\u0987 " +
                                    s + " \u09a4\u09be\u09b0\u09bf\u0996\u09c7 \u09aa\u09a3\u09cd\u09af\u099f\u09bf\u09b0  \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf  \u09a4\u09be\u09b0\u09bf\u0996  \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8  \u0995\u09b0\u09a4\u09c7  \u099a\u09be\u099a\u09cd\u099b\u09c7\u09a8 ?")

                            // Specifying a listener allows you to take an action before dismissing the dialog.
                            // The dialog is automatically dismissed when a dialog button is clicked.
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    orderUpdate();

                                }
                            })

                            // A null listener allows the button to dismiss the dialog and take no further action.
                            .setNegativeButton(android.R.string.no, null)
                            .show();
                }
            });
        } else if (actionCode == 100) {// delivery date
            DatePickerFragmentDeelsfeed datePickerFragment = DatePickerFragmentDeelsfeed.newInstance();
            datePickerFragment.show(getChildFragmentManager(), "datepicker");
            datePickerFragment.setDatePickerListener(new DatePickerFragmentDeelsfeed.OnDatePickedListener() {
                @Override
                public void onDatePicked(int year, int month, int day) {

                    final String s = month + 1 + "/" + day + "/" + year;

                    mCouponId = mDealsfeedPayloadModelList.get(position).getmCouponId();
                    mComments = "a";
                    mStatus2 = mDealsfeedPayloadModelList.get(position).getmActionStatus().get(2);
                    mCommentedBy = Integer.parseInt(mUserInformation.get("userProfileId"));
                    mIsConfirmedByMerchant = 1;
                    mPOD = "0";
                    mDelivered = s;
                    mCourierCharge = 0;
                    mDeliveryDateGiven = mDealsfeedPayloadModelList.get(position).getmDeliveryDate();
                    mDealId2 = mDealsfeedPayloadModelList.get(position).getmDealId();
                    mMerchantId = Integer.parseInt(mUserInformation.get("userProfileId"));
                    mCourierName = "";
                    mContactNo = "";
                    mCourierId = 0;
                    mCustomerPhone = " ";
                    mSize = "0";

                    new AlertDialog.Builder(getActivity())
                            .setTitle(" কনর্ফামেশন ")
                            .setMessage(" \u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09b8\u09a4\u09cd\u09af\u09bf\u0987 " +
                                    s + " \u09a4\u09be\u09b0\u09bf\u0996\u09c7 \u09aa\u09a3\u09cd\u09af\u099f\u09bf  \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf  \u0995\u09b0\u09c7\u099b\u09c7\u09a8?")

                            // Specifying a listener allows you to take an action before dismissing the dialog.
                            // The dialog is automatically dismissed when a dialog button is clicked.
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    orderUpdate();

                                }
                            })

                            // A null listener allows the button to dismiss the dialog and take no further action.
                            .setNegativeButton(android.R.string.no, null)
                            .show();
                }
            });
        } else if (actionCode == 111) {
            mDialogForCourier = DialogForCourier.newInstance(mDealsfeedPayloadModelList.get(position).getmActionStatus().get(3),
                    mDealsfeedPayloadModelList.get(position).getmCouponId(),
                    Integer.parseInt(mUserInformation.get("userProfileId")), mDealsfeedPayloadModelList.get(position).getmDealId(),
                    mDealsfeedPayloadModelList.get(position).getmCrmConfirmationDate(), 1
            );
            mDialogForCourier.show(getActivity().getSupportFragmentManager(), "dialog");
            mDialogForCourier.setOnUpdateFeed(new DialogForCourier.CallBackForUpdate() {
                @Override
                public void updateFeed() {
                    dealsFeedInitialLoad();
                }
            });
        } else if (actionCode == 155) {// reasons
            // The reasons dialog receives the row's drop-down texts and codes, and its update
            // callback reloads the feed through dealsFeedInitialLoad.
            ReasonsFragment reasonsFragment = ReasonsFragment.newInstance(
                    mDealsfeedPayloadModelList.get(position).getmDropDownStatusText(),

                    mDealsfeedPayloadModelList.get(position).getmDropDownStatus(),
                    mDealsfeedPayloadModelList.get(position).getmCouponId(),
                    Integer.parseInt(mUserInformation.get("userProfileId")),
                    mDealsfeedPayloadModelList.get(position).getmDealId(), getActivity()
            );
            reasonsFragment.show(getChildFragmentManager(), "Dialog");
            reasonsFragment.setOnClickForUpdate(new ReasonsFragment.CallbackForUpdate() {
                @Override
                public void updatefeed() {
                    dealsFeedInitialLoad();
                }
            });
        } else if (actionCode == 324) {
            mCouponId = mDealsfeedPayloadModelList.get(position).getmCouponId();
            mComments = "a";
            mStatus2 = mDealsfeedPayloadModelList.get(position).getmActionStatus().get(0);
            mCommentedBy = Integer.parseInt(mUserInformation.get("userProfileId"));
            mIsConfirmedByMerchant = 1;
            mPOD = "0";
            mDelivered = "";
            mCourierCharge = 0;
            mDeliveryDateGiven = "";
            mDealId2 = mDealsfeedPayloadModelList.get(position).getmDealId();
            mMerchantId = Integer.parseInt(mUserInformation.get("userProfileId"));
            mCourierName = "";
            mContactNo = "";
            mCourierId = 0;
            mCustomerPhone = " ";
            mSize = "0";

            new AlertDialog.Builder(getActivity())
                    .setTitle(" কনর্ফামেশন  ")
                    .setMessage(" \u0986\u09aa\u09a8\u09be\u09b0  \u0995\u09cd\u09b0\u09c7\u09a4\u09be \u0995\u09bf  \u09b8\u09a4\u09cd\u09af\u09bf\u0987  \u09aa\u09be\u0993\u09df\u09be  \u09af\u09be\u09df\u09a8\u09bf  ?")

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            orderUpdate();

                        }
                    })

                    // A null listener allows the button to dismiss the dialog and take no further action.
                    .setNegativeButton(android.R.string.no, null)
                    .show();
        }
    }

    /**
     * Sends only the coupon id; a successful response with a body shows a toast and reloads
     * through dealsFeedInitialLoad, while an error or failure changes nothing. The isAdded check
     * stops a late response from using a null activity.
     */
    private void acknowledged(final int couponId) {
        mDealsfeedInterface
                .acknowLadeMent(couponId)
                .enqueue(new Callback<CountPayloadModel>() {
                    @Override
                    public void onResponse(Call<CountPayloadModel> call, Response<CountPayloadModel> response) {
                        if (!isAdded()) return;
                        if (response.isSuccessful() && response.body() != null) {
                            Toast.makeText(getActivity(), " \u0985\u09ac\u0997\u09a4  \u09b9\u09df\u09c7\u099b\u09c7 ", Toast.LENGTH_SHORT).show();
                            dealsFeedInitialLoad();
                        }
                    }

                    @Override
                    public void onFailure(Call<CountPayloadModel> call, Throwable t) {
                    }
                });
    }

    /**
     * Opens a date picker and, once a date is picked, stores the first action status, the picked
     * date as delivered and the row's existing delivery date before asking for confirmation.
     */
    private void deliveryCompleteForSingleButton(final int position) {
        DatePickerFragmentDeelsfeed datePickerFragment = DatePickerFragmentDeelsfeed.newInstance();
        datePickerFragment.show(getChildFragmentManager(), "datepicker");
        datePickerFragment.setDatePickerListener(new DatePickerFragmentDeelsfeed.OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {

                final String s = month + 1 + "/" + day + "/" + year;

                mCouponId = mDealsfeedPayloadModelList.get(position).getmCouponId();
                mComments = "a";
                mStatus2 = mDealsfeedPayloadModelList.get(position).getmActionStatus().get(0);
                mCommentedBy = Integer.parseInt(mUserInformation.get("userProfileId"));
                mIsConfirmedByMerchant = 1;
                mPOD = "0";
                mDelivered = s;
                mCourierCharge = 0;
                mDeliveryDateGiven = mDealsfeedPayloadModelList.get(position).getmDeliveryDate();
                mDealId2 = mDealsfeedPayloadModelList.get(position).getmDealId();
                mMerchantId = Integer.parseInt(mUserInformation.get("userProfileId"));
                mCourierName = "";
                mContactNo = "";
                mCourierId = 0;
                mCustomerPhone = " ";
                mSize = "0";

                new AlertDialog.Builder(getActivity())
                        .setTitle(" কনর্ফামেশন ")
                        .setMessage(" \u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09b8\u09a4\u09cd\u09af\u09bf\u0987 " +
                                s + " \u09a4\u09be\u09b0\u09bf\u0996\u09c7 \u09aa\u09a3\u09cd\u09af\u099f\u09bf  \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf  \u0995\u09b0\u09c7\u099b\u09c7\u09a8?")

                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                orderUpdate();

                            }
                        })

                        // A null listener allows the button to dismiss the dialog and take no further action.
                        .setNegativeButton(android.R.string.no, null)
                        .show();


            }
        });
    }

    /**
     * DialogForDateChange sends its own update; this fragment only shows a success or failure
     * toast and, on success, reloads through filterDatewise. Any exception while opening it is
     * printed and nothing is shown.
     */
    private void deliveryDateFixAgain(int position) {
        try {
            DealsfeedPayloadModel model = mDealsfeedPayloadModelList.get(position);
            DialogForDateChange dateChange = DialogForDateChange.newInstance(model.getmActionStatus().get(0),
                    model.getmCouponId(), Integer.parseInt(mUserInformation.get("userProfileId")), model.getmDealId(), model.getmCrmConfirmationDate()
            );
            dateChange.show(getActivity().getSupportFragmentManager(), "dialog");
            dateChange.setOnUpdateSuccessListener(new DialogForDateChange.onUpdateSuccessListener() {
                @Override
                public void onUpdateSuccess(boolean isSuccess) {
                    if (!isAdded()) return;
                    if (isSuccess) {
                        Toast.makeText(getActivity(), "\u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u09a4\u09be\u09b0\u09bf\u0996 \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8 \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                        filterDatewise();
                    } else
                        Toast.makeText(getActivity(), "\u0986\u09aa\u09a8\u09bf \u0986\u09b0 \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u09a4\u09be\u09b0\u09bf\u0996 \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8 \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8 \u09a8\u09be", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void orderUpdate() {
        try {

            // The sixteen fields are passed in the constructor's parameter order, so reordering
            // fields or parameters would send values under the wrong names.
            OrderUpdateRequestBody updateRequestBody = new OrderUpdateRequestBody(
                    mCouponId,
                    mComments,
                    mStatus2,
                    mCommentedBy,
                    mIsConfirmedByMerchant,
                    mPOD,
                    mDelivered,
                    mCourierCharge,
                    mDeliveryDateGiven,
                    mDealId2,
                    mMerchantId,
                    mCourierName,
                    mContactNo,
                    mCourierId,
                    mCustomerPhone,
                    mSize
            );
            mDealsfeedInterface.orderUpdateNetworkCall(
                    updateRequestBody)
                    .enqueue(new Callback<CountPayloadModel>() {
                        @Override
                        public void onResponse(Call<CountPayloadModel> call, Response<CountPayloadModel> response) {
                            if (!isAdded()) return;
                            if (response.isSuccessful() && response.body() != null) {
                                // A count above 0 counts as success and reloads through
                                // filterDatewise, which also makes the next pull-to-refresh
                                // filtered; 0 or less shows the failure toast, and an HTTP error
                                // or a missing body shows nothing.
                                if (response.body().getmCount() > 0) {
                                    Toast.makeText(getActivity(), " \u0986\u09aa\u09a1\u09c7\u099f  \u09b9\u09df\u09c7\u099b\u09c7 ", Toast.LENGTH_SHORT).show();
                                    filterDatewise();
                                } else
                                    Toast.makeText(getActivity(), " \u0986\u09aa\u09a1\u09c7\u099f  \u09b9\u09df\u09a8\u09bf ", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<CountPayloadModel> call, Throwable t) {
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A static nested class, so the system can recreate this dialog without an outer fragment
     * instance. The listener is held only in a field, so a dialog recreated that way has none, and
     * the null check in onDateSet makes a pick do nothing.
     */
    public static class DatePickerFragmentDeelsfeed extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        private OnDatePickedListener mListener;
        private final String TAG = "Date";

        public static DatePickerFragmentDeelsfeed newInstance() {
            return new DatePickerFragmentDeelsfeed();
        }

        /**
         * Calendar gives a 0-based month, which is what DatePickerDialog expects, so today is
         * preselected without any adjustment.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        /**
         * Passes the picker's 0-based month on unchanged; every caller adds 1 itself when it
         * builds the date text.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            if (mListener != null)
                mListener.onDatePicked(year, month, day);
        }

        public void setDatePickerListener(OnDatePickedListener listener) {
            mListener = listener;
        }

        public OnDatePickedListener getListener() {
            return mListener;
        }

        public interface OnDatePickedListener {
            void onDatePicked(int year, int month, int day);
        }
    }

    // shows an indefinite snackbar about the network when the fragment has a view
    private void netWorkCheck() {
        if (getView() != null) {
            mSnackBar = Snackbar.make(getView(), "Connect to your network ", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            mSnackBar.setActionTextColor(Color.RED);
            View sbView = mSnackBar.getView();
            // snackbar_text is the message view inside the Material snackbar layout; it is looked
            // up so the text can be coloured white against the red action.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            mSnackBar.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu would not be invoked.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Expects the menu already inflated by the host to contain myswitch; findItem would return
        // null otherwise and setVisible would throw.
        MenuItem item = menu.findItem(R.id.myswitch);
        item.setVisible(false);
    }

    /**
     * Returns false at once unless external storage is mounted and writable. Otherwise it builds
     * one sheet with a header row and one row per order, adds an auto filter, writes the file to
     * the app's external files directory and records it in Realm. The result is true as soon as
     * the write has finished, even if the Realm record fails.
     */
    public boolean saveExcelFile(Context context, String fileName,
                                 List<DealsfeedPayloadModel> payloadModelList) {
        boolean success = false;
        if(!isExternalStorageAvailable() || isExternalStorageReadOnly()) {

            return success;
        }

        HSSFWorkbook wb = new HSSFWorkbook();

        Row row;
        Cell cell;

        // One style object is shared by every cell, so all cells get the same grey fill, bold
        // black Arial font and wrapped text; the repeated setWrapText calls below set this same
        // object again.
        CellStyle style = wb.createCellStyle();

        Font font = wb.createFont();
        font.setFontName("Arial");
        style.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        style.setFillPattern(CellStyle.SOLID_FOREGROUND);
        font.setBoldweight(Font.BOLDWEIGHT_BOLD);
        font.setColor(HSSFColor.BLACK.index);
        style.setFont(font);

        // The sheet name reuses the same timestamp as the file name, with Bangla digits.
        HSSFSheet sheet1 = wb.createSheet(DigitConverter.toBanglaDigit(date_to_string));
        row = sheet1.createRow(0);
        cell = row.createCell(0);
        cell.setCellValue("ক্রমিক\nনং");
        style.setWrapText(true);
        cell.setCellStyle(style);
        // Double height leaves room for the two-line serial-number header.
        row.setHeightInPoints((2*sheet1.getDefaultRowHeightInPoints()));


        cell = row.createCell(1);
        cell.setCellValue("ডিল ইনফরমেশন");
        cell.setCellStyle(style);

        cell = row.createCell(2);
        cell.setCellValue("অর্ডার ইনফরমেশন");
        cell.setCellStyle(style);

        cell = row.createCell(3);
        cell.setCellValue("পেমেন্ট ইনফরমেশন");
        cell.setCellStyle(style);

        cell = row.createCell(4);
        cell.setCellValue("কাস্টমার ইনফরমেশন");
        cell.setCellStyle(style);

        // POI widths are in 1/256 of a character: 2000 is about 7.8 characters, 20 * 300 = 6000
        // about 23, 31 * 200 = 6200 about 24 and 35 * 200 = 7000 about 27.
        sheet1.setColumnWidth(0, 2000);
        sheet1.setColumnWidth(1, (20 * 300));
        sheet1.setColumnWidth(2, (31 * 200));
        sheet1.setColumnWidth(3, (31 * 200));
        sheet1.setColumnWidth(4, (35 * 200));

        // Starts at 1 because row 0 holds the header.
        int count = 1;


        for(DealsfeedPayloadModel excelfeedData : payloadModelList)
        {
            row = sheet1.createRow(count++);

            cell = row.createCell(0);
            // count has already moved on to the next row, so the serial of this row is count - 1.
            cell.setCellValue(count - 1);


            cell = row.createCell(1);
            cell.setCellValue(excelfeedData.getmDealTitle() + "\n" + "( ডিল কোড : " + DigitConverter.toBanglaDigit(String.valueOf(excelfeedData.getmCouponId())) + ")");
            style.setWrapText(true);
            cell.setCellStyle(style);
            // Each row's height is set several times, and the last setting, eight default rows,
            // wins so that the multi-line payment and customer cells fit.
            row.setHeightInPoints((2*sheet1.getDefaultRowHeightInPoints()));


            cell = row.createCell(2);
            cell.setCellValue("বুকিং কোড : "+  DigitConverter.toBanglaDigit(excelfeedData.getmBookingCode()) + " \n (" + excelfeedData.getmBookingDate() + ")"  );
            style.setWrapText(true);
            cell.setCellStyle(style);
            row.setHeightInPoints((2*sheet1.getDefaultRowHeightInPoints()));



            cell = row.createCell(3);

            String price = DigitConverter.toBanglaDigit(excelfeedData.getmCouponPrice());
            String qty = DigitConverter.toBanglaDigit(String.valueOf(excelfeedData.getmCouponQtn()));
            // The price text must parse as a number; Double.parseDouble throws
            // NumberFormatException otherwise, and this loop runs outside the try block below.
            double d = Double.parseDouble(excelfeedData.getmCouponPrice());
            double e = excelfeedData.getmCouponQtn();

            // The total is price times quantity as a double, so String.valueOf gives a decimal
            // form, for example 250 × 2 becomes "500.0" before its digits are converted. The last
            // line is the payment amount minus the commission per coupon.
            cell.setCellValue("পণ্যের দাম : "+price+"৳"
                    + "\nপণ্যের পরিমান : " +qty
                    + "\nমোট টাকা : " + DigitConverter.toBanglaDigit(String.valueOf(d*e)) + "৳"
                    + "\n\u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u099a\u09be\u09b0\u09cd\u099c : " + DigitConverter.toBanglaDigit(excelfeedData.getmDeliveryCharge()) + "৳"
                    + "\nচার্জসহ মোট টাকা : "+ DigitConverter.toBanglaDigit(String.valueOf(excelfeedData.getmPaymentAmount()))+"৳"
                    + "\nআজকেরডিল পাবে : " + DigitConverter.toBanglaDigit(String.valueOf(excelfeedData.getmCommissionPerCoupon())) + "৳"
                    + "\nআপনার টাকা : " + DigitConverter.toBanglaDigit(String.valueOf(excelfeedData.getmPaymentAmount() - excelfeedData.getmCommissionPerCoupon()))+"৳");
            style.setWrapText(true);
            cell.setCellStyle(style);
            row.setHeightInPoints((8*sheet1.getDefaultRowHeightInPoints()));



            // Customer details are written only when the business model equals 1; otherwise a cell
            // of blank lines keeps column 4 present with the same style.
            if(excelfeedData.getBusinessModel()==1)
            {

                cell = row.createCell(4);
                cell.setCellValue("নাম : " + DigitConverter.toBanglaDigit(excelfeedData.getmCName())
                        + "\nইমেইল : " + excelfeedData.getCEmail()
                        + "\nমোবাইল : " + excelfeedData.getCMobile()
                        + "\nঠিকানা : "+ excelfeedData.getCAddress());
                style.setWrapText(true);
                cell.setCellStyle(style);
                row.setHeightInPoints((8*sheet1.getDefaultRowHeightInPoints()));

            }else { cell = row.createCell(4);
                cell.setCellValue(" \n  \n  \n ");
                style.setWrapText(true);
                cell.setCellStyle(style);
                row.setHeightInPoints((8*sheet1.getDefaultRowHeightInPoints()));
            }

        }

        // Covers the header and every data row: with 3 orders count ends at 4, so rows 0 to 3 in
        // columns 0 to 4; with an empty list the range is the header row alone.
        sheet1.setAutoFilter(new CellRangeAddress(0, count - 1, 0, 4));

        // getExternalFilesDir(null) is the app's own folder on external storage, and
        // FileOutputStream overwrites a file of the same name, which only an export within the
        // same second would produce.
        File file = new File(context.getExternalFilesDir(null), fileName);
        FileOutputStream os = null;

        try
        {
            os = new FileOutputStream(file);
            wb.write(os);

            // Set only after wb.write has returned, so a write error leaves success false.
            success = true;
            Toast.makeText(getActivity(), " আপনি সফলভাবে এক্সেল শীটে জমা করেছেন ", Toast.LENGTH_SHORT).show();

            // Wrapped in its own try, so a failure while recording the file in Realm only prints a
            // stack trace and does not change success or the toast already shown.
            try {
                realm.beginTransaction();
                FExcelFile excelFile = realm.createObject(FExcelFile.class);
                excelFile.setFileName(file.getName());
                excelFile.setFilePath(file.getAbsolutePath());
                realm.commitTransaction();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (IOException e) {
            // the file could not be written; success stays false
            Toast.makeText(getActivity(), " এক্সেল ফাইল সংরক্ষণ করা যায়নি ", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // success keeps its current value
        } finally {
            // Runs after success and after errors alike; an error while closing is ignored.
            try {
                if (null != os)
                    os.close();
            } catch (Exception ex) {

            }
        }

        return success;
    }

    /**
     * True only when the storage state is MEDIA_MOUNTED_READ_ONLY.
     */
    public static boolean isExternalStorageReadOnly() {
        String extStorageState = Environment.getExternalStorageState();
        if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    /**
     * True only for MEDIA_MOUNTED, which is the mounted and writable state.
     */
    public static boolean isExternalStorageAvailable() {
        String extStorageState = Environment.getExternalStorageState();
        if(Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    private void searchByImageIcon() {}

    private void callAllFunction(View view) {
    }
}
