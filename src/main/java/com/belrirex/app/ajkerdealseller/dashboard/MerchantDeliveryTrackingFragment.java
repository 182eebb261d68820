/*
 * Shows a merchant's delivery, payment, return, complaint and other-status counts for a date range
 * fetched from a Retrofit service, and lets the user open an order history list, send a payment
 * request and export the figures to an Excel sheet. onViewCreated reads the track id, year, month
 * and pay amount from the arguments and turns them into an initial MM-dd-yyyy range. It then calls
 * fetchMerchantOrderTrackingInfoByTrack, as do the year, month-span, range-picker, swipe and
 * search controls after they overwrite the shared mFromDate and mToDate. Each successful response
 * replaces the stored model fields, refills the counters and rebinds tap handlers that push
 * MerchantOrderHistoryFragment with the fetched range and a status string. The export path runs
 * from the menu item through a confirmation dialog and the storage permission to saveExcelFile,
 * and reads those stored models and the current mFromDate/mToDate, so it has data only after a
 * fetch has succeeded.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MerchantProfileInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.PaymentRequestModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantOrderInformationStatusModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantOrderResponseTextModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantOrderTrackInfoModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantProductInComplainResponse;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantTotalProductOthersStatus;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ProductDeliveryProcessModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ProductInformationToMerchantModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ProductPaymentProcessModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ProductReturnProcessModel;
import com.belrirex.app.ajkerdealseller.dealsfeed.FExcelFile;
import com.belrirex.app.ajkerdealseller.dialog.DateRangeBottomSheet;
import com.belrirex.app.ajkerdealseller.logger.UserLogger;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverterK;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the platform date-set callback, but this class never registers itself as a listener;
 * its pickers use their own anonymous listeners, so the empty onDateSet override below receives
 * nothing from them.
 */
public class MerchantDeliveryTrackingFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * The eight model references hold the sections of the last successful tracking response. They
     * stay null until the first success and are replaced together on each later success.
     * saveExcelFile checks four of them for null before it builds a sheet.
     */
    private MerchantOrderInformationStatusModel mMerchantOrderInformationStatus;
    private ProductInformationToMerchantModel mProductInformationToMerchant;
    private ProductDeliveryProcessModel mProductDeliveryProcess;
    private ProductPaymentProcessModel mProductPaymentProcess;
    private ProductReturnProcessModel mProductReturnProcess;
    private MerchantOrderResponseTextModel mMerchantOrderResponseText;
    private MerchantProductInComplainResponse mMerchantProductInComplainResponse;
    private MerchantTotalProductOthersStatus mMerchantTotalProductOthersStatus;
    /**
     * The tappable rows for paid and ready-to-pay amounts. Their click handlers are rebound after
     * every successful fetch.
     */
    private LinearLayout PaymentSuccessLayout;
    private LinearLayout ReadyPaymentSuccessLayout;
    private SessionManager mSessionManager;
    private Retrofit mRetrofit;
    /**
     * The merchant profile id read from the session in onViewCreated. It is sent with every
     * tracking fetch and with the payment request.
     */
    private int mProfileId;
    /**
     * Chooses how onViewCreated builds the initial range (111 to 115). Any other value skips the
     * initial fetch and leaves both dates null until a filter sets them.
     */
    private int mTrackID;
    private TextView CollectedFromMerchant;
    private TextView IsCourierProcessing;
    private TextView IsNotCourierProcessing;
    private TextView PaymentSuccess;
    private TextView ProductReceivedToRefund;
    private TextView ReadyPaymentSuccess;
    private TextView HandOverToMerchant;
    private TextView mRejectedByMerchant;
    private TextView Courier;
    private TextView returnProductToMerchant;
    /**
     * Search inputs parsed as integer ids by customSearchByDateDealCoupon; an empty or non-numeric
     * entry becomes 0.
     */
    private EditText mEditTextForSearchCoupon;
    private EditText mEditTextForSearchDeal;
    private TextView PaymentSuccessCouponPrice;
    private TextView ReadyPaymentSuccessCouponPrice;
    private TextView CourierCouponPrice;

    private ImageButton customSearchButton;
    /**
     * The current range as MM-dd-yyyy strings, shared by every filter, the swipe refresh, the
     * custom search and the export. Each filter overwrites them, and the month-span filters store
     * a from date with an unpadded month, as produced by formattedFromDate.
     */
    private String mToDate;
    private String mFromDate;

    /**
     * Year and month (1-based) from the arguments. Cases 114 and 115 use them to build a calendar
     * range, and they form the initial month label.
     */
    private int mLastYearTrack;
    private int mMonth;
    /**
     * Amount passed in the arguments and shown as the ready-to-pay price in place of the price
     * from the response.
     */
    private int mMerchantPayAmount;
    private Bundle getData;
    private MerchantProfileInterface merchantProfileInterface;

    private TextView mTextViewStartDate, mTextViewEndDate, mPreviousYearTV, mThisYearTV, tvDeliverySuccess, tvDeliveryProcessing, tvReturnCount,
            mDatePicker, deliveryMonthDateTv, tvTotalProductInComplain, tvTotalOtherStatusCount;
    /**
     * Argument keys read with getInt in onViewCreated; a missing key yields 0.
     */
    public static final String KEY_TRACK_ID = "keyTrackIDForOrder";
    public static final String KEY_LAST_YEAR = "keyLastYearForOrder";
    public static final String KEY_MONTH = "keyMonthForOrder";
    public static final String KEY_MERCHANTPAYAMOUNT = "merchantPayAmount";
    /**
     * Static, so one value is shared by all instances. This class only reads it: the download menu
     * item opens the export dialog only while it is 0.
     */
    public static int excelSheetStatus;
    private RelativeLayout mButtonDatePickerStart, mButtonDatePickerEnd;
    /**
     * Created in onViewCreated before the switch and the listeners that format dates with it. The
     * MM-dd-yyyy pattern with Locale.US keeps ASCII digits whatever the device locale is.
     */
    private SimpleDateFormat simpleDateFormat;
    private View merchantDeliveryTracking3month;
    private TextView merchantDeliveryTracking6month, merchantDeliveryTracking9month;
    private SwipeRefreshLayout adDeliverySwipe;
    private final String TAG = "MerchantDelivaryDetails";
    private TextView tvDeliveryMonth1, tvDeliveryMonth2, tvDeliveryMonth3;
    private ProgressBar progressBarReview;

    // flags telling which date (From or To) is being picked
    private boolean mFromDateFlag;
    private boolean mToDateFlag;

    /**
     * Payment request button. The response's requestable flag decides whether it gets a click
     * handler or is hidden behind the pending text.
     */
    private Button requestforPayment;
    private LinearLayout CourierLayout;
    private LinearLayout mProcessingPaymentLayout;
    private TextView mProcessingPaymentQnt, mProcessingPaymentPrice;
    private TextView reQuestPendingText;
    private String thisMonth = "";
    private LinearLayout layTotalProductInComplain, layTotalOtherStatusCount;
    /**
     * Set in onAttach. The toasts, the alert dialog and the permission checks use it, so the
     * export path needs the fragment to be attached.
     */
    private Context mContext;


    /**
     * Stores the bundle as the fragment arguments. onViewCreated reads the KEY_ constants from it.
     */
    public static MerchantDeliveryTrackingFragment newInstance(Bundle bundle) {
        MerchantDeliveryTrackingFragment fragment = new MerchantDeliveryTrackingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the fully qualified class name, for callers to use as a fragment tag.
     */
    public static String getFragmentTag() {
        return MerchantDeliveryTrackingFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this Fragment
        return inflater.inflate(R.layout.fragment_merchant_delivery_tracking, container, false);
    }

    /**
     * Binds every view field, so it must run before anything touches them. When an activity is
     * present, it also installs the layout toolbar as the action bar with the up arrow and no
     * title. The cast requires the host to be a MainActivity.
     */
    private void initViews(View view) {
        if (getActivity() != null) {
            Toolbar toolbar = view.findViewById(R.id.toolbarForProfileInfo);
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        PaymentSuccessLayout = view.findViewById(R.id.PaymentSuccessLayout);
        CollectedFromMerchant = view.findViewById(R.id.CollectedFromMerchant);
        reQuestPendingText = view.findViewById(R.id.reQuestPendingText);
        requestforPayment = view.findViewById(R.id.requestforPayment);
        IsCourierProcessing = view.findViewById(R.id.IsCourierProcessing);
        IsNotCourierProcessing = view.findViewById(R.id.IsNotCourierProcessing);
        PaymentSuccess = view.findViewById(R.id.PaymentSuccess);
        ProductReceivedToRefund = view.findViewById(R.id.ProductReceivedToRefund);
        HandOverToMerchant = view.findViewById(R.id.HandOverToMerchant);
        mRejectedByMerchant = view.findViewById(R.id.rejectedByMerchant);
        ReadyPaymentSuccess = view.findViewById(R.id.ReadyPaymentSuccess);
        returnProductToMerchant = view.findViewById(R.id.returnProductToMerchant);

        progressBarReview = view.findViewById(R.id.progressBarReview);
        mButtonDatePickerStart = view.findViewById(R.id.buttonDatePickerStart);
        mButtonDatePickerEnd = view.findViewById(R.id.buttonDatePickerEnd);
        customSearchButton = view.findViewById(R.id.orderTrackingCustomSearchButton);
        mEditTextForSearchCoupon = view.findViewById(R.id.couponSearchCode);
        mEditTextForSearchDeal = view.findViewById(R.id.dealSearchCode);
        PaymentSuccessCouponPrice = view.findViewById(R.id.PaymentSuccessCouponPrice);
        mTextViewStartDate = view.findViewById(R.id.textViewStartDate);
        mTextViewEndDate = view.findViewById(R.id.textViewEndDate);
        mThisYearTV = view.findViewById(R.id.merchant_delivery_tracking_currentYear);
        mPreviousYearTV = view.findViewById(R.id.merchant_delivery_tracking_previousYear);
        mDatePicker = view.findViewById(R.id.merchant_delivery_tracking_datePicker);
        deliveryMonthDateTv = view.findViewById(R.id.delivery_month_date_tv);
        merchantDeliveryTracking3month = view.findViewById(R.id.merchant_delivery_tracking_3month);
        merchantDeliveryTracking6month = view.findViewById(R.id.merchant_delivery_tracking_6month);
        merchantDeliveryTracking9month = view.findViewById(R.id.merchant_delivery_tracking_9month);
        tvDeliverySuccess = view.findViewById(R.id.tv_delivery_success);
        tvDeliveryProcessing = view.findViewById(R.id.tv_delivery_processing);

        tvReturnCount = view.findViewById(R.id.tv_return_count);
        tvDeliveryMonth1 = view.findViewById(R.id.tv_delivery_month1);
        tvDeliveryMonth2 = view.findViewById(R.id.tv_delivery_month2);
        tvDeliveryMonth3 = view.findViewById(R.id.tv_delivery_month3);
        adDeliverySwipe = view.findViewById(R.id.adDeliverySwipe);
        ReadyPaymentSuccessLayout = view.findViewById(R.id.ReadyPaymentSuccessLayout);
        ReadyPaymentSuccessCouponPrice= view.findViewById(R.id.ReadyPaymentSuccessCouponPrice);
        mProcessingPaymentLayout = view.findViewById(R.id.processingPaymentSuccessLayout);
        mProcessingPaymentQnt = view.findViewById(R.id.processingPaymentSuccess);
        mProcessingPaymentPrice = view.findViewById(R.id.processingPaymentSuccessCouponPrice);


        tvTotalProductInComplain=view.findViewById(R.id.tvTotalProductInComplain);
        tvTotalOtherStatusCount=view.findViewById(R.id.tvTotalOtherStatusCount);
        layTotalProductInComplain=view.findViewById(R.id.layTotalProductInComplain);
        layTotalOtherStatusCount=view.findViewById(R.id.layTotalOtherStatusCount);
    }

    /**
     * Order matters here. Views are bound first, then the arguments fill the month labels, then
     * the formatter, profile id and service interface are created. Only after that can the switch
     * compute a range and fetch, because fetchMerchantOrderTrackingInfoByTrack uses
     * merchantProfileInterface.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        getData = getArguments();

        if (getData != null) {
            mTrackID = getData.getInt(KEY_TRACK_ID, 0);
            mLastYearTrack = getData.getInt(KEY_LAST_YEAR, 0);
            mMonth = getData.getInt(KEY_MONTH, 0);
            mMerchantPayAmount = getData.getInt(KEY_MERCHANTPAYAMOUNT, 0);
            // Month name from DigitConverter plus the year in Bangla digits. It fills all four
            // month labels until updateDateView replaces them with a range.
            thisMonth = DigitConverter.getBanglaMonth(mMonth) + " " + DigitConverter.toBanglaDigit(mLastYearTrack + "");
            deliveryMonthDateTv.setText(thisMonth);
            tvDeliveryMonth1.setText(thisMonth);
            tvDeliveryMonth2.setText(thisMonth);
            tvDeliveryMonth3.setText(thisMonth);


        }
        simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        mSessionManager = new SessionManager(getActivity());
        // The profile id comes from the session's id map under "userProfileId" and is unboxed into
        // an int.
        mProfileId = mSessionManager.getMerchantAllKindOfIdsAndDealLimit().get("userProfileId");
        mRetrofit = RetrofitClient.getInstance(getActivity());
        merchantProfileInterface = mRetrofit.create(MerchantProfileInterface.class);

        // get the Track id of the previous fragment whichever is clicked .
        //based on that call date based funtion of service
        switch (mTrackID) {
            // From the first of the current month to today. For example, a today of 03-17-yyyy
            // gives 03-01-yyyy to 03-17-yyyy.
            case 111:
                Calendar oCal = Calendar.getInstance();// get current date
                mToDate = simpleDateFormat.format(oCal.getTime());
                mTextViewEndDate.setText(mToDate);

                // The same Calendar is reused, so the to date has to be formatted before the day
                // is moved back to 1.
                oCal.set(Calendar.DAY_OF_MONTH, 1);
                mFromDate = simpleDateFormat.format(oCal.getTime());
                mTextViewStartDate.setText(mFromDate);

                fetchMerchantOrderTrackingInfoByTrack(mProfileId, mFromDate, mToDate, 0, 0);

                break;
            // The whole previous month. add(MONTH, -1) also rolls the year back, so a today in
            // January, 01-20-yyyy, gives 12-01-(yyyy-1) to 12-31-(yyyy-1).
            case 112:

                oCal = Calendar.getInstance();// get current date
                oCal.add(Calendar.MONTH, -1);
                oCal.set(Calendar.DAY_OF_MONTH, 1);

                mFromDate = simpleDateFormat.format(oCal.getTime());
                mTextViewStartDate.setText(mFromDate);

                // getActualMaximum takes the length of the month now set, so February comes out as
                // 28 or 29 days.
                oCal.set(Calendar.DAY_OF_MONTH, oCal.getActualMaximum(Calendar.DAY_OF_MONTH));

                mToDate = simpleDateFormat.format(oCal.getTime());
                mTextViewEndDate.setText(mToDate);

                fetchMerchantOrderTrackingInfoByTrack(mProfileId, mFromDate, mToDate, 0, 0);

                break;
            // From the first day of the current year to today, for example 01-01-yyyy to
            // 06-09-yyyy.
            case 113:

                oCal = Calendar.getInstance();// get current date
                mToDate = simpleDateFormat.format(oCal.getTime());
                mTextViewEndDate.setText(mToDate);

                oCal.set(Calendar.DAY_OF_YEAR, 1);

                mFromDate = simpleDateFormat.format(oCal.getTime());

                mTextViewStartDate.setText(mFromDate);

                fetchMerchantOrderTrackingInfoByTrack(mProfileId, mFromDate, mToDate, 0, 0);

                break;
            // The whole calendar year mLastYearTrack, from January 1 to December 31.
            case 114:

                oCal = Calendar.getInstance();// get current date
                oCal.set(Calendar.YEAR, mLastYearTrack);

                oCal.set(Calendar.DAY_OF_YEAR, 1);

                mFromDate = simpleDateFormat.format(oCal.getTime());
                mTextViewStartDate.setText(mFromDate);

                oCal.set(Calendar.YEAR, mLastYearTrack);
                oCal.set(Calendar.MONTH, Calendar.DECEMBER);
                oCal.set(Calendar.DATE, 31);

                mToDate = simpleDateFormat.format(oCal.getTime());

                mTextViewEndDate.setText(mToDate);

                fetchMerchantOrderTrackingInfoByTrack(mProfileId, mFromDate, mToDate, 0, 0);

                break;
            // The whole month mMonth of year mLastYearTrack. The month is 1-based in the
            // arguments, hence the -1 for Calendar. For example, mMonth 2 in a leap year gives
            // 02-01-yyyy to 02-29-yyyy.
            case 115:

                oCal = Calendar.getInstance();// get current date
                oCal.set(Calendar.YEAR, mLastYearTrack);
                oCal.set(Calendar.MONTH, mMonth - 1);
                oCal.set(Calendar.DAY_OF_MONTH, 1);
                mFromDate = simpleDateFormat.format(oCal.getTime());
                mTextViewStartDate.setText(mFromDate);

                oCal.set(Calendar.DAY_OF_MONTH, oCal.getActualMaximum(Calendar.DAY_OF_MONTH));

                mToDate = simpleDateFormat.format(oCal.getTime());

                mTextViewEndDate.setText(mToDate);
                Log.e("dDateFormat", mFromDate + " " + mToDate);
                fetchMerchantOrderTrackingInfoByTrack(mProfileId, mFromDate, mToDate, 0, 0);
                break;
        }
        // Wires the start/end date buttons and the coupon/deal search. These run whatever the
        // track id was.
        customDateSelection();
        customSearchByDateDealCoupon();

        // Opens the range dialog. Its result sets both dates and fetches right away.
        mDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateRangePickCal();
            }
        });
        // Sets a span of twelve months ending today, built by formattedFromDate. For example,
        // 05-10-yyyy gives a from date of 5-10-(yyyy-1). The month labels are refreshed, but the
        // start/end text views keep their old values.
        mThisYearTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mToDate = getCurrentDate();
                mFromDate = formattedFromDate(mToDate, 12);
                Log.e("dDateFormat", mFromDate + " " + mToDate);
                updateDateView(mFromDate + "/" + mToDate);
                fetchMerchantOrderTrackingInfoByTrack(mProfileId, mFromDate, mToDate, 0, 0);
                UserLogger.logGenie("BelriRexDelivery_Filter_12month");

            }
        });


        // The previous calendar year, from January 1 to December 31. It updates the start/end text
        // views but not the month labels, because updateDateView is not called here.
        mPreviousYearTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar oCal = Calendar.getInstance();// get current date
                int lastyear = oCal.get(Calendar.YEAR) - 1;
                oCal.set(Calendar.YEAR, lastyear);

                oCal.set(Calendar.DAY_OF_YEAR, 1);

                mFromDate = simpleDateFormat.format(oCal.getTime());

                mTextViewStartDate.setText(mFromDate);

                oCal.set(Calendar.YEAR, lastyear);
                oCal.set(Calendar.MONTH, Calendar.DECEMBER);
                oCal.set(Calendar.DATE, 31);

                mToDate = simpleDateFormat.format(oCal.getTime());

                mTextViewEndDate.setText(mToDate);

                fetchMerchantOrderTrackingInfoByTrack(mProfileId, mFromDate, mToDate, 0, 0);


            }
        });

        // Three months back from today. For example, 02-15-yyyy gives 11-15-(yyyy-1).
        merchantDeliveryTracking3month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mToDate = getCurrentDate();
                mFromDate = formattedFromDate(mToDate, 3);
                Log.e("dDateFormat", mFromDate + " " + mToDate);
                updateDateView(mFromDate + "/" + mToDate);
                fetchMerchantOrderTrackingInfoByTrack(mProfileId, mFromDate, mToDate, 0, 0);
                UserLogger.logGenie("BelriRexDelivery_Filter_3month");

            }
        });

        // Six months back from today. For example, 08-31-yyyy gives 2-28-yyyy, because the day is
        // capped at February's length.
        merchantDeliveryTracking6month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mToDate = getCurrentDate();
                mFromDate = formattedFromDate(mToDate, 6);
                updateDateView(mFromDate + "/" + mToDate);
                Log.e("dDateFormat", mFromDate + " " + mToDate);
                fetchMerchantOrderTrackingInfoByTrack(mProfileId, mFromDate, mToDate, 0, 0);
                UserLogger.logGenie("BelriRexDelivery_Filter_6month");

            }
        });
        // Nine months back from today. For example, 10-04-yyyy gives 1-04-yyyy.
        merchantDeliveryTracking9month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mToDate = getCurrentDate();
                mFromDate = formattedFromDate(mToDate, 9);
                updateDateView(mFromDate + "/" + mToDate);
                Log.e("dDateFormat", mFromDate + " " + mToDate);
                fetchMerchantOrderTrackingInfoByTrack(mProfileId, mFromDate, mToDate, 0, 0);
                UserLogger.logGenie("BelriRexDelivery_Filter_9month");

            }
        });

        // Re-fetches the current range with coupon and deal set to 0, so a custom search's ids are
        // not kept on refresh.
        adDeliverySwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchMerchantOrderTrackingInfoByTrack(mProfileId, mFromDate, mToDate, 0, 0);
            }
        });
    }

    /**
     * Shows the bottom-sheet range picker under the child fragment manager. A completed range sets
     * both dates, relabels the views and fetches.
     */
    private void showDateRangeBottomSheet() {
        String TAG = DateRangeBottomSheet.getFragmentTag();

        final DateRangeBottomSheet dateRangeBottomSheet = DateRangeBottomSheet.newInstance();

        dateRangeBottomSheet.show(getChildFragmentManager(), TAG);
        dateRangeBottomSheet.setCalendarListener(new DateRangeBottomSheet.CalendarListener() {
            @Override
            public void onDateRangeSelected(Calendar fromDate, Calendar toDate) {
                mFromDate = simpleDateFormat.format(fromDate.getTime());
                mToDate = simpleDateFormat.format(toDate.getTime());
                String FullDate = mFromDate + "/" + mToDate;
                // Splitting the joined text on "/" gives back the two dates, because the
                // MM-dd-yyyy strings contain no slash.
                String[] ListofDATE = FullDate.split("/");
                String getBanglaFromDate = toFormattedBanglaDate(ListofDATE[0]);
                String getBanglaToDate = toFormattedBanglaDate(ListofDATE[1]);
                String a = getBanglaFromDate + " " + "থেকে" + " " + getBanglaToDate;
                mDatePicker.setText(a);
                Log.e("dDateFormat", mFromDate + " " + mToDate);
                // The sheet is dismissed from inside the listener once both ends of the range are
                // known.
                dateRangeBottomSheet.dismiss();
                updateDateView(mFromDate + "/" + mToDate);
                fetchMerchantOrderTrackingInfoByTrack(mProfileId, mFromDate, mToDate, 0, 0);
            }

            @Override
            public void onFirstDateSelected(Calendar selectedDate) {

            }
        });

    }

    /**
     * Opens the range dialog, starting on today's date. On confirmation it builds both dates,
     * shows the range on mDatePicker as one line, relabels the month views through updateDateView
     * and fetches with no coupon or deal filter.
     */
    private void showDateRangePickCal() {
        Calendar now = Calendar.getInstance();
        com.borax12.materialdaterangepicker.date.DatePickerDialog dpd = com.borax12.materialdaterangepicker.date.DatePickerDialog.newInstance(
                new com.borax12.materialdaterangepicker.date.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(com.borax12.materialdaterangepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
                        // The dialog's month is 0-based, hence +1. Dates are MM-dd-yyyy as
                        // everywhere else: index 0, day 5 gives "01-05-yyyy".
                        mFromDate = String.format(Locale.US, "%02d-%02d-%d", monthOfYear + 1, dayOfMonth, year);
                        mToDate = String.format(Locale.US, "%02d-%02d-%d", monthOfYearEnd + 1, dayOfMonthEnd, yearEnd);
                        String FullDate = mFromDate + "/" + mToDate;
                        String[] ListofDATE = FullDate.split("/");
                        String getBanglaFromDate = toFormattedBanglaDate(ListofDATE[0]);
                        String getBanglaToDate = toFormattedBanglaDate(ListofDATE[1]);
                        // The picker label puts both dates on one line, while updateDateView puts
                        // a line break before the connecting word.
                        String a = getBanglaFromDate + " " + "থেকে" + " " + getBanglaToDate;
                        mDatePicker.setText(a);
                        Log.e("dDateFormat", mFromDate + " " + mToDate);
                        updateDateView(mFromDate + "/" + mToDate);
                        fetchMerchantOrderTrackingInfoByTrack(mProfileId, mFromDate, mToDate, 0, 0);

                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)

        );
       dpd.setAutoHighlight(true);
        // Shown through the activity's getFragmentManager rather than the child manager used by
        // the bottom sheet.
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }


    /**
     * Every call opens a new non-cancelable progress dialog, which both callbacks dismiss. On
     * success it replaces all eight model fields, refills every counter and rebinds every tap
     * handler. The handlers capture date1, date2, couponID and dealID, so a tap opens the history
     * for the range of the fetch that drew those counts, even if mFromDate or mToDate have changed
     * since.
     */
    private void fetchMerchantOrderTrackingInfoByTrack(int merchantID, String date1, String date2, final int couponID, final int dealID) {
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("অপেক্ষা করুন");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Log.d(TAG, "fetchMerchantOrderTrackingInfoByTrack: " + merchantID + " " + date1 + " " + date2);
        Call<MerchantOrderTrackInfoModel> call = merchantProfileInterface.getOrderTrackInformationMonthWise(merchantID, date1, date2);
        call.enqueue(new Callback<MerchantOrderTrackInfoModel>() {
            @Override
            public void onResponse(Call<MerchantOrderTrackInfoModel> call, Response<MerchantOrderTrackInfoModel> response) {
                // Dismissed before the success check, so unsuccessful responses also release the
                // screen.
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // The inline progress bar is hidden only on a successful response; failures
                    // leave it as it was.
                    progressBarReview.setVisibility(View.GONE);
                    mMerchantOrderInformationStatus = response.body().getMerchantOrderInformationStatus();
                    mProductInformationToMerchant = response.body().getProductInformationToMerchant();
                    mProductDeliveryProcess = response.body().getProductDeliveryProcess();
                    mProductPaymentProcess = response.body().getProductPaymentProcess();
                    mProductReturnProcess = response.body().getProductReturnProcess();
                    mMerchantOrderResponseText = response.body().getMerchantOrderResponseText();
                    mMerchantProductInComplainResponse=response.body().getMerchantProductInComplainResponseModel();
                    mMerchantTotalProductOthersStatus=response.body().getMerchantTotalProductOthersStatusResponse();


                    // Each counter pairs a count from one response section with the status string
                    // from mMerchantOrderInformationStatus that the history screen receives as
                    // isDoneKey.
                    final int totalProductInBelrirexDelivery = mProductInformationToMerchant.getTotalProductAcceptByBelrirex();
                    final String totalProductInBelrirexDeliveryStatus = mMerchantOrderInformationStatus.getTotalOrderListViaBelrirexDelivery();
                    // The count goes through includeCommaSeparator and then toBanglaDigit before
                    // display.
                    String CollectedFromMerchantText = "" + DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(totalProductInBelrirexDelivery));
                    CollectedFromMerchant.setText(CollectedFromMerchantText);
                    // setOnClickListener replaces the handler from the previous fetch. When the
                    // count is 0, a tap does nothing.
                    CollectedFromMerchant.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!(totalProductInBelrirexDelivery == 0)) {
                                loadProductHistoryFragment(date1, date2, couponID, dealID, totalProductInBelrirexDeliveryStatus, "collectedFromMerchant");
                                // The analytics label uses the current text of
                                // deliveryMonthDateTv, which holds either the initial month label
                                // or the last range set by updateDateView.
                                UserLogger.logGenie("BelriRexDelivery_" + deliveryMonthDateTv.getText().toString() + "_Count_" + totalProductInBelrirexDelivery);

                            }
                        }


                    });


                    // Courier counts and their status strings, captured as final locals for the
                    // handlers below.
                    final int productInCourier = mProductDeliveryProcess.getProductInCourier();
                    final String productInCourierStatus = mMerchantOrderInformationStatus.getProductInCourierStatus();
                    final int productNotInCourier = mProductDeliveryProcess.getProductNotInCourier();
                    final String productNotInCourierStatus = mMerchantOrderInformationStatus.getProductNotInCourierStatus();
                    String IsCourierProcessingText = "" + DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(productInCourier));
                    String IsNotCourierProcessingText = "" + DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(productNotInCourier));

                    IsCourierProcessing.setText(IsCourierProcessingText);
                    IsCourierProcessing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!(productInCourier == 0)) {
                                loadProductHistoryFragment(date1, date2, couponID, dealID, productInCourierStatus, "isCourierProcessing");


                            }
                        }
                    });


                    IsNotCourierProcessing.setText(IsNotCourierProcessingText);
                    IsNotCourierProcessing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!(productNotInCourier == 0)) {
                                loadProductHistoryFragment(date1, date2, couponID, dealID, productNotInCourierStatus, "isNotCourierProcessing");

                            }
                        }
                    });


                    // The four payment buckets (success, ready, in process, in courier) each carry
                    // a quantity, a price as a double and a status string.
                    final int paymentSuccessToMerchantCouponQtn = mProductPaymentProcess.getPaymentSuccessCouponQtn();
                    final double paymentSuccessToMerchantCouponPrice = mProductPaymentProcess.getPaymentSuccessToMerchantCouponPrice();
                    final String paymentSuccessToMerchantStatus = mMerchantOrderInformationStatus.getPaymentSuccessStatus();

                    final int PaymentReadyToMerchantCouponQtn = mProductPaymentProcess.getPaymentReadyCouponQtn();
                    final double paymentReadyToMerchantCouponPrice = mProductPaymentProcess.getPaymentReadyToMerchantCouponPrice();
                    final String paymentReadyToMerchantStatus = mMerchantOrderInformationStatus.getPaymentReadyStatus();

                    final int PaymentInProcessToMerchantCouponQtn = mProductPaymentProcess.getPaymentInProcessCouponQtn();
                    final double paymentInProcessToMerchantCouponPrice = mProductPaymentProcess.getPaymentInProcessToMerchantCouponPrice();
                    final String paymentInProcessToMerchantStatus = mMerchantOrderInformationStatus.getPaymentInProcessStatus();

                    final int PaymentInCourierToMerchantCouponQtn = mProductPaymentProcess.getPaymentInCourierCouponQtn();
                    final double paymentInCourierToMerchantCouponPrice = mProductPaymentProcess.getPaymentInCourierToMerchantCouponPrice();
                    final String paymentInCourierToMerchantStatus = mMerchantOrderInformationStatus.getPaymentInCourierStatus();


                    // Totals are shown as "(n টি)" using toBanglaDigitNew, without the comma
                    // separator used for the other counters.
                    tvDeliverySuccess.setText("(" + DigitConverter.toBanglaDigitNew(mProductPaymentProcess.getTotalDeliveryCount()) + "টি)");
                    tvDeliveryProcessing.setText("(" + DigitConverter.toBanglaDigitNew(mProductDeliveryProcess.getTotalCourierCount()) + "টি)");

                    tvReturnCount.setText("(" + DigitConverter.toBanglaDigitNew(mProductReturnProcess.getTotalReturnCount()) + "টি)");
                    PaymentSuccess.setText("(" + DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(paymentSuccessToMerchantCouponQtn)) + "টি)");
                    // The cast drops the fraction, so a price of 1250.75 shows as 1250.
                    PaymentSuccessCouponPrice.setText(DigitConverter.toBanglaDigitNew((int) paymentSuccessToMerchantCouponPrice) + " টাকা");

                    // The handler is on the whole row layout, not on the count text.
                    PaymentSuccessLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!(paymentSuccessToMerchantCouponQtn == 0)) {
                                loadProductHistoryFragment(date1, date2, couponID, dealID, paymentSuccessToMerchantStatus, "paymentSuccess");
                            }
                        }
                    });

                    ReadyPaymentSuccess.setText("(" + DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(PaymentReadyToMerchantCouponQtn)) + "টি)");
                    // Shows mMerchantPayAmount from the arguments, not the ready price from the
                    // response. The export's matching column uses the response price instead.
                    ReadyPaymentSuccessCouponPrice.setText(DigitConverter.toBanglaDigitNew(mMerchantPayAmount) + " টাকা");
                    ReadyPaymentSuccessLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!(PaymentReadyToMerchantCouponQtn == 0)) {
                                loadProductHistoryFragment(date1, date2, couponID, dealID, paymentReadyToMerchantStatus, "readyPaymentSuccess");
                            }
                        }
                    });

                    Log.d("Tpayment", "paymentInProcessCouponQtn " +PaymentInProcessToMerchantCouponQtn+
                    "paymentInCourierCouponQtn "+PaymentInCourierToMerchantCouponQtn);
                    // Quantity is the sum of the in-process and in-courier buckets; for example, 3
                    // and 2 show as 5.
                    mProcessingPaymentQnt.setText("(" + DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(PaymentInProcessToMerchantCouponQtn+
                            PaymentInCourierToMerchantCouponQtn)) + "টি)");
                    // Each price is cast to int before adding, so 10.6 and 20.7 show as 30, not
                    // 31.
                    mProcessingPaymentPrice.setText(DigitConverterK.toBanglaDigit(DigitConverterK.includeCommaSeparator((int) paymentInProcessToMerchantCouponPrice+(int) paymentInCourierToMerchantCouponPrice))+ " টাকা");
                    mProcessingPaymentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Log.d("Tpaymen", "w");
                            // The combined in-process and in-courier count gates this tap. The status goes out as a
                            // comma-separated list with ",9" appended.
                            if (!(PaymentInProcessToMerchantCouponQtn + PaymentInCourierToMerchantCouponQtn == 0)) {

                                loadProductHistoryFragment(date1, date2, couponID, dealID, paymentInProcessToMerchantStatus+",9", "processingPayment");
                            }
                        }
                    });


                    // Complaint and other-status totals, comma-separated and in Bangla digits.
                    tvTotalProductInComplain.setText(DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(mMerchantProductInComplainResponse.getTotalProductInComplain())));
                    tvTotalOtherStatusCount.setText(DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(mMerchantTotalProductOthersStatus.getTotalOtherStatusCount())));
                    final String mMerchantProductInComplainStatus=mMerchantOrderInformationStatus.getProductComplainStaus();
                    final String mMerchantTotalOtherProductStatus=mMerchantOrderInformationStatus.getOthersStatus();

                    layTotalProductInComplain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                           // Reads the field when tapped rather than a captured local, so the
                           // count from the latest fetch gates the tap while the dates stay those
                           // of this fetch. The > 0 test also ignores negative counts.
                           if(mMerchantProductInComplainResponse.getTotalProductInComplain()>0) {

                               loadProductHistoryFragment(date1, date2, couponID, dealID, mMerchantProductInComplainStatus, "totalProductInComplain");
                           }
                        }
                    });


                    layTotalOtherStatusCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                           if(mMerchantTotalProductOthersStatus.getTotalOtherStatusCount()>0){
                               Log.d(TAG, "getMerchantProductHistory: 1 "+mMerchantTotalOtherProductStatus);

                               loadProductHistoryFragment(date1, date2, couponID, dealID, mMerchantTotalOtherProductStatus, "totalOther");
                           }

                        }
                    });

                    // Return counts: held for refund, sent back, accepted by the merchant, and not
                    // accepted, each with its status string.
                    final int productReceivedToRefundInBelrirex = mProductReturnProcess.getMerchantProductInBelrirexToRefund();
                    final String productReceivedToRefundInBelrirexStatus = mMerchantOrderInformationStatus.getMerchantProductInBelrirexToRefundStatus();

                    final int returnProductToMerchantCount = mProductReturnProcess.getMerchantProductReturnToMerchant();
                    final String returnProductToMerchantStatus = mMerchantOrderInformationStatus.getMerchantProductReturnToMerchantStatus();

                    final int handOverToMerchant = mProductReturnProcess.getReturnProductAcceptByMerchant();
                    final String handOverToMerchantStatus = mMerchantOrderInformationStatus.getReturnProductAcceptByMerchantStatus();

                    final int rejectedByMerchant = mProductReturnProcess.getReturnProductNotAcceptByMerchant();
                    final String rejectedByMerchantStatus = mMerchantOrderInformationStatus.getReturnProductNotAcceptByMerchantStatus();

                    ProductReceivedToRefund.setText(DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(productReceivedToRefundInBelrirex)) + " টি");
                    ProductReceivedToRefund.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!(productReceivedToRefundInBelrirex == 0)) {
                                loadProductHistoryFragment(date1, date2, couponID, dealID, productReceivedToRefundInBelrirexStatus, "productReceivedToRefund");
                            }
                        }
                    });
                    returnProductToMerchant.setText(DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(returnProductToMerchantCount)) + " টি");
                    returnProductToMerchant.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!(returnProductToMerchantCount == 0)) {
                                loadProductHistoryFragment(date1, date2, couponID, dealID, returnProductToMerchantStatus, "returnProductToMerchant");
                            }
                        }
                    });
                    HandOverToMerchant.setText(DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(handOverToMerchant)) + " টি");
                    HandOverToMerchant.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!(handOverToMerchant == 0)) {
                                loadProductHistoryFragment(date1, date2, couponID, dealID, handOverToMerchantStatus, "handOverToMerchant");
                            }
                        }
                    });
                    mRejectedByMerchant.setText(DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(rejectedByMerchant)) + " টি");
                    mRejectedByMerchant.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!(rejectedByMerchant == 0)) {
                                loadProductHistoryFragment(date1, date2, couponID, dealID, rejectedByMerchantStatus, "rejectedByMerchant");
                            }
                        }
                    });
                    // A requestable response gives the button a handler that calls
                    // checkPaymentRequest. Otherwise the button is hidden and the pending text is
                    // shown. Neither branch restores the visibility changed by the other, so those
                    // changes remain across later fetches in this view.
                    if (mMerchantOrderResponseText.isRequestable()){
                        requestforPayment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                checkPaymentRequest();
                            }
                        });
                    }else {
                        reQuestPendingText.setVisibility(View.VISIBLE);
                        requestforPayment.setVisibility(View.GONE);
                    }
                } else {
                    // An unsuccessful response changes no model field or counter, so the previous
                    // figures and handlers stay on screen.
                    Log.e(TAG, "onResponse: API unSuccessful");
                }

                // The swipe spinner is stopped after either outcome so that a pull-to-refresh
                // ends.
                if (adDeliverySwipe.isRefreshing()) {
                    adDeliverySwipe.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<MerchantOrderTrackInfoModel> call, Throwable t) {
                progressDialog.dismiss();
                Log.e(TAG, "onFailure: " + t.getMessage());
                if (adDeliverySwipe.isRefreshing()) {
                    adDeliverySwipe.setRefreshing(false);
                }
            }

        });
    }

    /**
     * Packs the range, coupon and deal ids, status string and order type into the history
     * fragment's arguments. It adds the fragment over containerHome rather than replacing, and
     * puts it on the back stack, so back returns to this fragment with its views intact. Nothing
     * happens while the fragment is detached.
     */
    private void loadProductHistoryFragment(String date1, String date2, int couponID, int dealID, String s, String orderType) {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("fromDateKey", date1);
            bundle.putString("toDateKey", date2);
            bundle.putInt("couponIDKey", couponID);
            bundle.putInt("dealIDKey", dealID);
            bundle.putString("isDoneKey", s);
            bundle.putString("isOrderStatusKey", orderType);

            MerchantOrderHistoryFragment orderHistoryFragment = MerchantOrderHistoryFragment.newInstance(bundle);

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.containerHome, orderHistoryFragment);
            transaction.addToBackStack(null);
            transaction.commit();
            // Logs the drilled-down bucket and range to the analytics logger.
            UserLogger.logGenie("BelriRexDelivery_"+orderType+"_"+date1+"_" +date2);
        }
    }
    /**
     * Sends a payment request for mProfileId and toasts the Bengali message from the response
     * body. After any HTTP-successful response the button is hidden, whether the status is true or
     * false. A non-successful response or a network failure leaves the button visible and shows
     * nothing.
     */
    private void checkPaymentRequest(){
        Call<PaymentRequestModel> paymentRequestModelCall = merchantProfileInterface.getPaymentRequestModelCall(mProfileId);
        paymentRequestModelCall.enqueue(new Callback<PaymentRequestModel>() {
            @Override
            public void onResponse(Call<PaymentRequestModel> call, Response<PaymentRequestModel> response) {
                if (response.isSuccessful()) {
                    if(response.body().isStatus()){
                       String message= response.body().getMessageBng();
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                       requestforPayment.setVisibility(View.GONE);
                    }else{
                        String messageFalse=response.body().getMessageBng();
                        Toast.makeText(getActivity(), messageFalse, Toast.LENGTH_SHORT).show();
                   requestforPayment.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<PaymentRequestModel> call, Throwable t) {

            }
        });

    }

    /**
     * Searches the current mFromDate/mToDate with the typed deal and coupon ids. Empty or
     * non-numeric input stays 0; "12a", for example, throws NumberFormatException, which is caught
     * and printed. Both fields are cleared before the fetch, so a second tap searches with 0 and
     * 0.
     */
    private void customSearchByDateDealCoupon() {
        customSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String deal = mEditTextForSearchDeal.getText().toString();
                int dealID = 0;
                String coupon = mEditTextForSearchCoupon.getText().toString();
                int couponID = 0;
                if (deal != null && !TextUtils.isEmpty(deal)) {
                    try {
                        dealID = Integer.parseInt(deal);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (coupon != null && !TextUtils.isEmpty(coupon)) {
                    try {
                        couponID = Integer.parseInt(coupon);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                // Clearing the fields and hiding the keyboard happen before the request, so the
                // inputs are empty while the progress dialog shows.
                mEditTextForSearchDeal.getText().clear();
                mEditTextForSearchCoupon.getText().clear();
                hideSoftKeyboard();
                // api call on the custom search
                fetchMerchantOrderTrackingInfoByTrack(mProfileId, mFromDate, mToDate, couponID, dealID);
            }
        });
    }

    /**
     * Each button sets its own flag and clears the other before the dialog opens, which tells
     * pickCustomDate's listener which date to fill.
     */
    private void customDateSelection() {

        mButtonDatePickerStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFromDateFlag = true;
                mToDateFlag = false;
                pickCustomDate();
            }
        });

        mButtonDatePickerEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mToDateFlag = true;
                mFromDateFlag = false;
                pickCustomDate();

            }
        });
    }

    /**
     * Stores the date as MM-dd-yyyy, like the other filters, e.g. month index 0, day 5 gives
     * "01-05-yyyy". The date is only sent by the next custom search. If both
     * flags are set, the start date wins. Each button clears the other side's flag, so a pick
     * fills the side whose button was tapped.
     */
    private void pickCustomDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The dialog opens on today's date. The picked date is stored and shown, but nothing is
        // fetched until the search button is tapped.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String date = String.format(Locale.US, "%02d-%02d-%d", month + 1, dayOfMonth, year);

                if (mFromDateFlag) {
                    mFromDateFlag = false;
                    mFromDate = date;
                    mTextViewStartDate.setText(mFromDate);
                    Toast.makeText(getActivity(), " শেষের  তারিখ  দিন ", Toast.LENGTH_SHORT).show();

                } else if (mToDateFlag) {
                    mToDateFlag = false;
                    mToDate = date;
                    mTextViewEndDate.setText(mToDate);
                    Toast.makeText(getActivity(), " শুরুর  তারিখ  দিন", Toast.LENGTH_SHORT).show();
                }

            }
        }, year, month, day);

        dialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // this is for if this frag wants to inflate the menu item
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Does not inflate a menu, so it relies on the host having already inflated one containing
     * these three ids. It hides two items and shows the download item.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.findItem(R.id.myswitch).setVisible(false);
        menu.findItem(R.id.downloadSheet).setVisible(true);
        menu.findItem(R.id.cartaddItem).setVisible(false);
    }

    /**
     * The download item opens the export confirmation only while excelSheetStatus is 0. The super
     * result is returned for every item, so the up button and others keep their default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.downloadSheet) {
            if (excelSheetStatus == 0) {
                showAlert();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the keyboard using the window token of the view that currently has focus. With no
     * focused view, it does nothing.
     */
    private void hideSoftKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    }


    // Steps a MM-dd-yyyy date back by the given number of months, wrapping into the previous year
    private String formattedFromDate(String date, int monthNumber) {
        // For example, "05-31-yyyy" with step 3 gives month 2, and the day 31 is capped to 28 or
        // 29 for February of that year.
        String myFormattedDate = "";
        try {

            String[] ListofDATE = date.split("-");
            int month = Integer.parseInt(ListofDATE[0]);
            // When the step reaches back past January, the month wraps from 12. For example, month
            // 3 with step 3 gives remain 0, so month 12 of the previous year, and month 5 with
            // step 12 gives month 5 of the previous year.
            if (month <= monthNumber) {
                int year = Integer.parseInt(ListofDATE[2]);
                int remain = monthNumber - month;
                month = 12 - remain;
                int previousYear = year - 1;
                ListofDATE[2] = String.valueOf(previousYear);
                Log.e("daatttt dfv", previousYear + " " + ListofDATE[2]);
            } else {
                month = month - monthNumber;
            }
            Calendar cal = Calendar.getInstance();
            cal.clear();
            // Calendar months are 0-based, hence month - 1. Day 1 is used only to measure the
            // target month's length.
            cal.set(Integer.parseInt(ListofDATE[2]), month - 1, 1);
            int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (Integer.parseInt(ListofDATE[1]) > maxDay) {
                ListofDATE[1] = String.valueOf(maxDay);
            }
            // The month comes out unpadded, the day is capped at that month's length and the year
            // is kept as given, e.g. "02-15-yyyy"
            // with step 3 gives "11-15-(yyyy-1)". Any parse failure returns "".
            myFormattedDate = month + "-" + ListofDATE[1] + "-" + ListofDATE[2];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myFormattedDate;
    }

    /**
     * Today's date as MM-dd-yyyy, with a fresh formatter that uses the same pattern and locale as
     * the field.
     */
    private String getCurrentDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        return simpleDateFormat.format(new Date());
    }

    /**
     * Expects "from/to" as built by the filter handlers. It writes the Bengali range text to all
     * four month labels but leaves the start/end text views untouched.
     */
    private void updateDateView(String dateRange) {
        String[] ListofDATE = dateRange.split("/");
        String getBanglaFromDate = toFormattedBanglaDate(ListofDATE[0]);
        String getBanglaToDate = toFormattedBanglaDate(ListofDATE[1]);
        String a = getBanglaFromDate + "\n" + "থেকে" + " " + getBanglaToDate;
        tvDeliveryMonth1.setText(a);
        tvDeliveryMonth2.setText(a);
        tvDeliveryMonth3.setText(a);
        deliveryMonthDateTv.setText(a);
    }

    /**
     * Reorders MM-dd-yyyy into day-month-year in Bangla digits. The month is parsed to an int, so
     * its leading zero is dropped: "03-07-yyyy" becomes day "07", month 3 and the year. Any parse
     * or split failure returns "".
     */
    public static String toFormattedBanglaDate(String date) {
        String myFormattedDate = "";
        try {
            String[] ListofDATE = date.split("-");
            int month = Integer.parseInt(ListofDATE[0]);
            myFormattedDate = "" + DigitConverter.toBanglaDigit(ListofDATE[1]) + "-" + DigitConverter.toBanglaDigit(month) + "-" + DigitConverter.toBanglaDigit(ListofDATE[2]);
        } catch (Exception e) {

        }
        return myFormattedDate;
    }

    /**
     * Reads the models from the last successful response and returns false before one arrives.
     * Returns true once the workbook is written, even if the Realm record afterwards fails.
     */
    private boolean saveExcelFile(Context context) {

        if (mProductInformationToMerchant == null || mProductPaymentProcess == null
                || mProductReturnProcess == null || mProductDeliveryProcess == null) {
            return false;
        }

        // check if available and not read only
        if (!DataSaveToExcelSheet.isExternalStorageAvailable() || DataSaveToExcelSheet.isExternalStorageReadOnly()) {
            Log.e("FileUtils", "Storage not available or read only");
            return false;
        }

        boolean success = false;

        //New Workbook
        Workbook wb = new HSSFWorkbook();

        Cell c;

        //Cell style for header row
        CellStyle cs = wb.createCellStyle();
        cs.setAlignment(CellStyle.ALIGN_CENTER);
        cs.setFillForegroundColor((short) 50);
        cs.setFillPattern(CellStyle.SOLID_FOREGROUND);

        // New Sheet
        Sheet sheet1 = null;
        sheet1 = wb.createSheet("myOrder");

        // Generate column headings
        Row row = sheet1.createRow(0);

        c = row.createCell(0);
        c.setCellValue("তারিখ");
        c.setCellStyle(cs);

        c = row.createCell(1);
        c.setCellValue("আজকেরডিল প্রোডাক্ট গ্রহণ করেছে");
        c.setCellStyle(cs);

        c = row.createCell(2);
        c.setCellValue("\u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u09b9\u09df\u09c7\u099b\u09c7");
        c.setCellStyle(cs);

        c = row.createCell(3);
        c.setCellValue("আপনার পরবর্তী পেমেন্ট");
        c.setCellStyle(cs);

        c = row.createCell(4);
        c.setCellValue("পেমেন্ট প্রসেসিং চলছে");
        c.setCellStyle(cs);

        c = row.createCell(5);
        c.setCellValue("\u09aa\u09c7\u09ae\u09c7\u09a8\u09cd\u099f \u0995\u09c1\u09b0\u09bf\u09df\u09be\u09b0\u09c7 \u0986\u099b\u09c7");
        c.setCellStyle(cs);

        c = row.createCell(6);
        c.setCellValue("আপনি পেমেন্ট গ্রহণ করেছেন");
        c.setCellStyle(cs);

        c = row.createCell(7);
        c.setCellValue("রিটার্ন প্রোডাক্ট");
        c.setCellStyle(cs);

        c = row.createCell(8);
        c.setCellValue("আজকেরডিলের কাছে আছে");
        c.setCellStyle(cs);

        c = row.createCell(9);
        c.setCellValue("\u09b0\u09bf\u099f\u09be\u09b0\u09cd\u09a8 \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u09ab\u09c7\u09b0\u09a4 \u09aa\u09be\u09a0\u09be\u09a8\u09cb \u09b9\u09df\u09c7\u099b\u09c7");
        c.setCellStyle(cs);

        c = row.createCell(10);
        c.setCellValue("রিটার্ন প্রোডাক্ট গ্রহণ করেছেন");
        c.setCellStyle(cs);

        c = row.createCell(11);
        c.setCellValue("রিটার্ন প্রোডাক্ট গ্রহণ করেননি");
        c.setCellStyle(cs);

        c = row.createCell(12);
        c.setCellValue("\u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u09aa\u09cd\u09b0\u0995\u09cd\u09b0\u09bf\u09df\u09be\u09a7\u09c0\u09a8 \u0986\u099b\u09c7");
        c.setCellStyle(cs);

        c = row.createCell(13);
        c.setCellValue("\u0995\u09c1\u09b0\u09bf\u09df\u09be\u09b0\u09c7 \u09a6\u09c7\u0993\u09df\u09be \u09b9\u09df\u09c7\u099b\u09c7");
        c.setCellStyle(cs);

        c = row.createCell(14);
        c.setCellValue("\u0995\u09c1\u09b0\u09bf\u09df\u09be\u09b0\u09c7 \u09a6\u09c7\u0993\u09df\u09be \u09b9\u09df\u09a8\u09bf");
        c.setCellStyle(cs);


        // Cell style for the data row
        CellStyle cs3 = wb.createCellStyle();
        cs3.setFillForegroundColor((short) 50);
        cs3.setAlignment(CellStyle.ALIGN_CENTER);

        // The sheet has exactly one data row, holding the figures from the last successful fetch.
        row = sheet1.createRow(1);


        c = row.createCell(0);
        // The range uses toFormattedBanglaDate, so it reads day-month-year even though the stored
        // dates are month first.
        c.setCellValue("" + toFormattedBanglaDate(mFromDate) + " থেকে " + toFormattedBanglaDate(mToDate));
        c.setCellStyle(cs3);

        c = row.createCell(1);
        c.setCellValue("" + DigitConverter.toBanglaDigitNew(mProductInformationToMerchant.getTotalProductAcceptByBelrirex()));
        c.setCellStyle(cs3);

        c = row.createCell(2);
        c.setCellValue("" + DigitConverter.toBanglaDigitNew(mProductPaymentProcess.getTotalDeliveryCount()));
        c.setCellStyle(cs3);

        c = row.createCell(3);
        // Payment columns 3 to 6 each show the price truncated to int and then the quantity, for
        // example "1250 টাকা (4টি )" in Bangla digits.
        c.setCellValue("" + DigitConverter.toBanglaDigitNew((int) mProductPaymentProcess.getPaymentReadyToMerchantCouponPrice()) + " টাকা (" + DigitConverter.toBanglaDigitNew(mProductPaymentProcess.getPaymentReadyCouponQtn()) + "টি )");
        c.setCellStyle(cs3);

        c = row.createCell(4);
        c.setCellValue("" + DigitConverter.toBanglaDigitNew((int) mProductPaymentProcess.getPaymentInProcessToMerchantCouponPrice()) + " টাকা (" + DigitConverter.toBanglaDigitNew(mProductPaymentProcess.getPaymentInProcessCouponQtn()) + "টি )");
        c.setCellStyle(cs3);

        c = row.createCell(5);
        c.setCellValue("" + DigitConverter.toBanglaDigitNew((int) mProductPaymentProcess.getPaymentInCourierToMerchantCouponPrice()) + " টাকা (" + DigitConverter.toBanglaDigitNew(mProductPaymentProcess.getPaymentInCourierCouponQtn()) + "টি )");
        c.setCellStyle(cs3);

        c = row.createCell(6);
        c.setCellValue("" + DigitConverter.toBanglaDigitNew((int) mProductPaymentProcess.getPaymentSuccessToMerchantCouponPrice()) + " টাকা (" + DigitConverter.toBanglaDigitNew(mProductPaymentProcess.getPaymentSuccessCouponQtn()) + "টি )");
        c.setCellStyle(cs3);

        c = row.createCell(7);
        c.setCellValue("" + DigitConverter.toBanglaDigitNew(mProductReturnProcess.getTotalReturnCount()));
        c.setCellStyle(cs3);

        c = row.createCell(8);
        c.setCellValue("" + DigitConverter.toBanglaDigitNew(mProductReturnProcess.getMerchantProductInBelrirexToRefund()) + "টি");
        c.setCellStyle(cs3);

        c = row.createCell(9);
        c.setCellValue("" + DigitConverter.toBanglaDigitNew(mProductReturnProcess.getMerchantProductReturnToMerchant()) + "টি");
        c.setCellStyle(cs3);

        c = row.createCell(10);
        c.setCellValue("" + DigitConverter.toBanglaDigitNew(mProductReturnProcess.getReturnProductAcceptByMerchant()) + "টি");
        c.setCellStyle(cs3);

        c = row.createCell(11);
        c.setCellValue("" + DigitConverter.toBanglaDigitNew(mProductReturnProcess.getReturnProductNotAcceptByMerchant()) + "টি");
        c.setCellStyle(cs3);

        c = row.createCell(12);
        c.setCellValue("" + DigitConverter.toBanglaDigitNew(mProductDeliveryProcess.getTotalCourierCount()) + "টি");
        c.setCellStyle(cs3);

        c = row.createCell(13);
        c.setCellValue("" + DigitConverter.toBanglaDigitNew(mProductDeliveryProcess.getProductInCourier()) + "টি");
        c.setCellStyle(cs3);

        c = row.createCell(14);
        c.setCellValue("" + DigitConverter.toBanglaDigitNew(mProductDeliveryProcess.getProductNotInCourier()) + "টি");
        c.setCellStyle(cs3);

        // Widths are in units of 1/256 of a character, so 15 * 400 = 6000 is about 23 characters
        // wide.
        sheet1.setColumnWidth(0, (15 * 400));
        sheet1.setColumnWidth(1, (25 * 300));
        sheet1.setColumnWidth(2, (15 * 300));
        sheet1.setColumnWidth(3, (20 * 300));
        sheet1.setColumnWidth(4, 5250);
        sheet1.setColumnWidth(5, 5250);
        sheet1.setColumnWidth(6, 6750);
        sheet1.setColumnWidth(7, (15 * 300));
        sheet1.setColumnWidth(8, (21 * 300));
        sheet1.setColumnWidth(9, (26 * 300));
        sheet1.setColumnWidth(10, 6750);
        sheet1.setColumnWidth(11, 6750);
        sheet1.setColumnWidth(12, (20 * 300));
        sheet1.setColumnWidth(13, 5250);
        sheet1.setColumnWidth(14, 5250);

        // Create the output file on external storage
        File file = DataSaveToExcelSheet.createFile("ad_delivery");
        FileOutputStream os = null;

        try {
            os = new FileOutputStream(file);
            // success becomes true only after the workbook is written. The toast and the Realm
            // record follow, and a Realm failure inside the inner try does not change success.
            wb.write(os);
            success = true;
            Toast.makeText(mContext, "আপনার ডিভাইসে আপনি সফলভাবে এক্সেল শীটে সেভ করেছেন", Toast.LENGTH_SHORT).show();
            Realm realm = null;
            try {
                // The configuration deletes the Realm if its schema needs a migration. The record
                // stores the file name and absolute path as an FExcelFile in one transaction, and
                // the finally block closes the Realm in every case.
                realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());

                realm.beginTransaction();

                FExcelFile fEHFile = realm.createObject(FExcelFile.class);
                fEHFile.setFileName(file.getName());
                fEHFile.setFilePath(file.getAbsolutePath());

                realm.commitTransaction();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (realm != null) realm.close();
            }
        } catch (IOException e) {
            success = false;
            Log.e("FileUtils", "Error writing " + file, e);
        } catch (Exception e) {
            Log.e("FileUtils", "Failed to save file", e);
        } finally {
            // The stream is closed whether or not writing succeeded; a close failure is ignored.
            try {
                if (null != os)
                    os.close();
            } catch (Exception ex) {
            }
        }
        return success;
    }

    /**
     * The positive button saves at once if the permission is held. Otherwise it requests the
     * permission, and the save happens in onRequestPermissionsResult. The boolean from
     * saveExcelFile is not checked here, so a false result shows no message.
     */
    private void showAlert() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

        alertDialogBuilder
                .setMessage("আপনি কি তথ্য গুলো এক্সেল শিট আকারে সেভ করতে চান ?")
                .setCancelable(true)
                .setNegativeButton("না", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .setPositiveButton("হ্যা", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (isStoragePermissionGranted()) {
                            saveExcelFile(mContext);
                        }
                    }
                });

        alertDialogBuilder.show();
    }


    /**
     * The only permission requested for the export is external storage write.
     */
    private static String[] PERMISSIONS_REQUIRED = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final int REQUEST_CODE_PERMISSION_STORAGE = 17518;

    /**
     * Below API 23 the permission is granted at install, so this returns true. From API 23 it
     * returns true only if the permission is already held; otherwise it requests it through the
     * fragment and returns false. Both rationale branches make the same request. The cast requires
     * mContext to be an Activity.
     */
    private boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissions(PERMISSIONS_REQUIRED, REQUEST_CODE_PERMISSION_STORAGE);
                } else {
                    //request write permission
                    requestPermissions(PERMISSIONS_REQUIRED, REQUEST_CODE_PERMISSION_STORAGE);
                }
                return false;
            } else {
                return true;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Because the request went through the fragment's requestPermissions, the result arrives here.
     * Only the first result is checked. A grant starts the save, and a denial shows a long toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //do storage related tasks
                saveExcelFile(mContext);
            } else {
                Toast.makeText(mContext, "ফাইলটি সেভ করতে অবশ্যই পারমিশন দিতে হবে", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Keeps the host context for the toasts, dialogs and permission checks used by the export
     * path.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
