/*
 * Shows the signed-in seller's deals in a paged RecyclerView with five views: all deals (status
 * code "0", the default) and the Live, Waiting, Stock finished and Reject tabs (codes "1" to "4").
 * Each view pairs a count request with a list request. The count fills the total label and caps
 * paging. The list request fetches the first 20 rows in descending order and rebinds the sort
 * button, so later taps re-query that same view in ascending or descending order. Shared fields
 * carry state between the asynchronous Retrofit callbacks: lazyloader names the view the scroll
 * listener pages, firstCall is the next scroll threshold, upTrack, downTrack and dealTrack choose
 * the direction loadMore uses, and netWorkCheck names the view the Retry snackbar reloads after a
 * failure. Adapter callbacks open deal details, toggle a product's sold-out flag and delete deals.
 * Search results arrive through the fragment arguments and stay on screen until the cancel button
 * restores the full list.
 */
package com.belrirex.app.ajkerdealseller.dealmanagement;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealManagementInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.InterfaceTrackingLog;
import com.belrirex.app.ajkerdealseller.apiclient.models.DealManagementCountModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.DealManagemetDealDeleteModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.SoldOutModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealManagementModelNew;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.DealManagementCountRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.DealManagementDealDeleteRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.DealManagementRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RequestBodyTrackLog;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.SoldOutModelRequestBody;
import com.belrirex.app.ajkerdealseller.deal_upload.DealUploadActivity;
import com.belrirex.app.ajkerdealseller.dealmanagement.adapter.DealManagementAdapter;
import com.belrirex.app.ajkerdealseller.logger.UserLogger;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the adapter's click listener, so row actions from every list view come back to the
 * callbacks at the end of this class. Each full load builds a new adapter and registers this
 * fragment on it again, so a replaced adapter never keeps calling into stale state.
 */
public class DealManagementFragment extends Fragment implements DealManagementAdapter.RVClickListener{


    /**
     * Empty constructor for the framework, which recreates fragments without arguments. Nothing is
     * set here; all fields get their values in onCreateView and the loaders it starts.
     */
    public DealManagementFragment(){
    }

    /**
     * Returns a fragment with no arguments, so getArguments is null in onCreateView and the
     * default path runs, loading all deals with their count and installing the all-deals
     * pull-to-refresh listener.
     */
    public static DealManagementFragment newInstance(){

        return new DealManagementFragment();
    }

    private RecyclerView dealsManagementRecyclerView;
    /**
     * Backing list for the adapter currently on screen. Full loads replace it with the response
     * body and loadMore appends pages to it. Its size is therefore the offset of the next page,
     * and onItemClicked indexes into it with the adapter position.
     */
    private List<DealManagementModelNew> dealManagementModels;
    private EditText editTextForSearch;
    private ProgressDialog pDialog;
    private Retrofit mRetrofit;
    private DealManagementCountModel dealManagementCountModels;
    /**
     * Retrofit service created in onCreateView. Every count, list, sold-out and delete request
     * goes through it, so no loader may run before it is created.
     */
    private DealManagementInterface dealManagementInterface;
    /**
     * Uses the fully qualified class name as the tag, giving one fixed string under which callers
     * can add or find this fragment.
     */
    public static String getFragmentTag() {

        return DealManagementFragment.class.getName();
    }
    private SessionManager mSessionManager;
    /**
     * Merchant session values. Only the "userProfileId" entry is read; it is parsed to the profile
     * id sent with every request, including the count requests that parse it again.
     */
    private HashMap<String, String> mUserInformation;
    private InterfaceTrackingLog interfaceTrackingLog;

    private ImageView mImageViewForLeftDrawer;

    /**
     * Arguments read once in onCreateView. A trackForFilter value of 1 marks search mode and
     * carries the dealID and dealTitle strings that become the search fields.
     */
    private Bundle mBundleSearch;
    /**
     * Is 1 while search results are shown and 0 otherwise. While it is 1, full-load handlers show
     * the size of the returned list as the total instead of waiting for a count response.
     * filterCancel sets it back to 0.
     */
    private int mTrackForFilter;
    private String ordrerBy;
    private int mDisplayPosition;

    private Button btnLive, btnWaiting, btnStockFinished, btnReject;
    private Spinner mSpinner;
    private ImageView mSpinnerImageView,sortImage;
    private RelativeLayout mViewTotalNumber, deal_management_sort_button;
    private LinearLayout mCancelLayout;
    private Button mCancelButton;
    private RelativeLayout mLayoutTotalDealsCount, mFabButton;
    private TextView textViewtotalDealsCount, mTotalNumber;
    private TextView mDealDlt, mDealEdit, mDealImageEdit;
    private final String TAG = DealManagementFragment.class.getSimpleName();

    private SwipeRefreshLayout swipeRefreshLayout;

    private ProgressBar progressBar;

    private LinearLayout networkNotFound;

    /**
     * Selects what the Retry action reloads: 1 all deals, 2 Live, 3 Waiting, 4 Stock finished, 5
     * Reject. Tab buttons set it and every failure callback overwrites it. Retry reads the field
     * when tapped, so the most recent failure decides which view is reloaded.
     */
    private int netWorkCheck;
    private Snackbar mSnackBar;

    /**
     * Is 62 after an ascending sort tap and 0 otherwise. loadMore checks it before the other two
     * markers, so while it is 62 every page for the active view is requested in ascending order.
     */
    private int upTrack;
    /**
     * Is 72 after a descending sort tap and 0 otherwise. loadMore pages in descending order while
     * it is 72, provided upTrack is not 62.
     */
    private int downTrack;

    /**
     * Set by each view's first-page loader to 110 (all), 111 (Live), 222 (Waiting), 333 (Stock
     * finished) or 444 (Reject), and zeroed by any sort tap. loadMore accepts it for descending
     * paging only when it matches the requested view, so pages fetched before any sort tap keep
     * the loader's descending order.
     */
    private int dealTrack;

    /**
     * Parsed from the session in onCreateView. A missing or non-numeric userProfileId makes
     * Integer.parseInt throw NumberFormatException there, before any request is sent.
     */
    private int mProfileID;

    /**
     * Rebuilt for every list request. It holds the status code, the search fields, the sort
     * direction and the paging window of the most recent request, whichever view sent it.
     */
    private DealManagementRequestBody dealManagementRequestBody;

    private DealManagementRequestBody mDealManagementRequestBody;


    /**
     * Replaced on each stock toggle with the "IsSoldOut" field name, the product id, the profile
     * id and the string "True" or "False".
     */
    private SoldOutModelRequestBody soldOutModelRequestBody;

    /**
     * Replaced on each delete with the deal id and the id of the user doing the delete, as passed
     * in by the adapter.
     */
    private DealManagementDealDeleteRequestBody dealManagementDealDeleteRequestBody;

    /**
     * Replaced on each all-deals load and read again by the scroll listener on every scroll event,
     * so paging always queries the layout manager that is attached at that moment.
     */
    private LinearLayoutManager mlayoutManager;

    private BottomSheetDealMangement mBottomSheetDealManagement;

    /**
     * Current adapter. loadMore appends rows to dealManagementModels and then calls
     * notifyDataSetChanged on this object, so it must be the adapter built from that same list.
     */
    private DealManagementAdapter dealManagementAdapter;


    /**
     * Row layouts passed to setVIEW_CHANGE: 1 for Live, 2 for Waiting, 3 for Stock finished, 4 for
     * Reject and 5 for all deals. The Live toggle, Waiting delete and other row actions come from
     * the layout chosen here.
     */
    private int mViewTypeOne =1, mViewTypeTwo = 2, mViewTypeThree = 3, mViewTypeFour = 4, mViewTypeFive = 5;

    /**
     * Totals written by the count requests, 0 until their first response. The scroll listener
     * pages a view only while firstCall is below that view's total, and most loadMore branches
     * stop appending once the list reaches it.
     */
    private int mDealsTotalCount, mDealsLiveCount, mDealsWaitingCount, mDealsStockFinishCount, mDealsRejectCount;

    /**
     * Shared loading indicator. Tab taps, search mode and the first load start it; successful or
     * unsuccessful list responses close it, and netWorkCheck closes it after a failure.
     */
    private Loader mLoader = new Loader();


    /**
     * Parity picks the sort direction: even sends ASC, odd sends DESC. It goes up by one per tap.
     * Each initial loader resets it to 0, matching the arrow icon reset to "down".
     */
    private int countSort=0;

    /**
     * Last visible row, written by the scroll listener. If reading the layout manager throws, the
     * field keeps the value from the previous scroll event.
     */
    private int postion;
    /**
     * Scroll threshold for the next page. It starts at 10 and grows by 20 per page requested.
     * Example: with 20 rows loaded, scrolling past row 10 requests offset 20; the threshold
     * becomes 30, and the next request comes after row 30.
     */
    private  int firstCall;
    /**
     * Status code sent for the all-deals view. The tab loaders send "1" to "4" as string literals
     * instead of reading this field.
     */
    private String msoldOut = "0";
    private int mtop = 20;

    private  String  mDealTitle="" ,  mDealId="",  mFromDate="", mToDate="" ;

    /**
     * Window of the first page: offset 0 and 20 rows. Count and first-page requests always send
     * these values, while loadMore sends the current list size as offset and 20 as page size.
     */
    private int mPagingLowerVal=0, mPagingUpperVal=20;
    /**
     * Which view the scroll listener pages: 0 all deals, 1 Live, 2 Waiting, 3 Stock finished, 4
     * Reject. Tab buttons and their refresh listeners set it, and onResume and the all-deals
     * refresh listener set it back to 0.
     */
    private int lazyloader = 0;


    private String searchFor = "0";

    /**
     * Filled from the search box when the spinner icon is tapped; an empty box leaves the stored
     * value as it was.
     */
    private String mSearhDeal = "";

    private  Handler mHandler;

    private String mTotalSearchProduct;




    //When coming back from another fragment, the DealManagement fragment is refreshed if needed
    @Override
    public void onResume() {

        //when any deal updated or delete then deal will be Refresh Count is 1 else 0
        if(DealUploadActivity.refreshCount == 1){

            // Clearing the shared flag first means one edit or delete causes one reload, not a
            // reload on every later resume.
            DealUploadActivity.refreshCount = 0;
            // The reload below is the all-deals view, so paging must follow view 0 whatever tab
            // was selected before the fragment was covered.
            lazyloader = 0;

            // The list is about to be replaced by a fresh first page, so the threshold goes back
            // to its starting value of 10.
            firstCall = 10;
            // The down arrow matches the descending order that getTotalDealManagement requests and
            // the countSort of 0 it sets.
            sortImage.setImageDrawable(getResources().getDrawable(R.drawable.sortdown));

            // The count and the list are both asynchronous; either response may arrive first, and
            // paging waits on the count only through the scroll condition.
            getTotalItem();
            getTotalDealManagement();
        }

        super.onResume();
    }

    // view initialization and other
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Needed so that onCreateOptionsMenu is called for this fragment and can hide the
        // activity's switch.
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_deal_management, container, false);

        // The host must be MainActivity: the casts below make this toolbar its action bar and show
        // the up arrow, and any other host throws ClassCastException here.
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        ((MainActivity) getActivity()).setSupportActionBar(toolbar);

        ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The sort arrow is reset to the down image by every loader, tab tap and refresh, and
        // switched to up only by an ascending sort tap.
        sortImage = view.findViewById(R.id.sortImage);
        deal_management_sort_button = view.findViewById(R.id.deal_management_sort_button);

        btnLive = view.findViewById(R.id.id_live);
        networkNotFound = view.findViewById(R.id.imageForRetry);
        btnStockFinished = view.findViewById(R.id.id_stock_finish);

        btnWaiting = view.findViewById(R.id.id_waiting);
        btnReject = view.findViewById(R.id.id_reject);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);

        editTextForSearch = view.findViewById(R.id.editTextForSearch); // editText for Search deal

        progressBar = view.findViewById(R.id.progressBarDealsmanagemnt); // progressBar

        /**
         *  recyclerView for deal management
         */
        dealsManagementRecyclerView = view.findViewById(R.id.deal_management_Recyclerview);

        mSpinner = view.findViewById(R.id.SpinnerdealsManagement);
        mSpinnerImageView = view.findViewById(R.id.imageSearchSpinner);
        mFabButton = view.findViewById(R.id.searchDeal);



        mSessionManager = new SessionManager(getActivity());

        mUserInformation = new HashMap<>();
        mUserInformation = mSessionManager.getMerchantInformation();
        // Every later request reads mProfileID, so this parse has to succeed before the loaders
        // below are started.
        mProfileID = Integer.parseInt(mUserInformation.get("userProfileId"));

        mRetrofit = RetrofitClient.getInstance(getActivity());


        // Both service interfaces come from the same Retrofit object, so they share its base
        // address and client settings.
        dealManagementInterface = mRetrofit.create(DealManagementInterface.class);
        interfaceTrackingLog = mRetrofit.create(InterfaceTrackingLog.class);


        mCancelLayout = view.findViewById(R.id.cancel);
        mCancelButton = view.findViewById(R.id.btn_cancel);
        mTotalNumber = view.findViewById(R.id.total_number);
        mViewTotalNumber = view.findViewById(R.id.view_total_product);


        // Starts as an empty list so that the clear and size calls in response and scroll handlers
        // work before the first response arrives.
        dealManagementModels = new ArrayList<>();
        soldOutModelRequestBody = new SoldOutModelRequestBody();

        // One tracking log per view creation with action code 0; its result and any failure are
        // ignored.
        sendLogData();

        //when search deal, return here with search data
        mBundleSearch = getArguments();

        if(mBundleSearch!= null){

            // Search mode. The arguments supply the search fields, and the all-deals request below
            // returns only the matching deals. Clearing the arguments afterwards means a later
            // onCreateView on this instance finds an empty bundle: getInt then returns 0 and the
            // inner else path runs instead of search mode.
            if(mBundleSearch.getInt("trackForFilter")==1){

                mDealId = mBundleSearch.getString("dealID");
                mDealTitle = mBundleSearch.getString("dealTitle");
                mTrackForFilter = mBundleSearch.getInt("trackForFilter");


                //when refreshing the fragment again then set (false)
                swipeRefreshLayout.setRefreshing(false);

                // A shorter pull distance is set, but no refresh listener is installed on this
                // path, so pulling does not reload the search results until a tab button installs
                // its own listener.
                swipeRefreshLayout.setDistanceToTriggerSync(50);
                //show the cancel option button when searching any deal
                mCancelLayout.setVisibility(View.VISIBLE);

                // The lock covers only queuing the request. Retrofit delivers the response later
                // on the main thread, outside this block.
                synchronized(this) {

                    //show the loading
                    mLoader.startLoading(getActivity());

                    //now need to display search data
                    getTotalDealManagement();
                }

                //when bundle is not null then must clear
                mBundleSearch.clear();

                //when click on the cancel then again display default data
                mCancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Cancel leaves search mode and reloads the full all-deals list together
                        // with its count.
                        filterCancel();
                    }
                });

            } else{

                //now need to display search data
                getTotalDealManagement();
            }

        }
        //set the data null by default when the fragment will open
            else {

            // Default path with no search. The total label stays blank until the count response
            // fills it.
            mTotalNumber.setText("");

            // Search fields are emptied, so the count and list requests below cover all of the
            // seller's deals.
            mTrackForFilter = 0;
            mDealId = "";
            mDealTitle = "";

            //refresh layout
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {

                    // Pull-to-refresh reloads all deals from the first page with paging on view 0.
                    // A tab button later replaces this listener with one for its own view, since a
                    // layout holds one refresh listener.
                    lazyloader = 0;
                    firstCall = 10;
                    sortImage.setImageDrawable(getResources().getDrawable(R.drawable.sortdown));
                    getTotalItem();
                    getTotalDealManagement();
                }
            });


            // Paging starts with the all-deals view, limited by mDealsTotalCount once the count
            // arrives.
            lazyloader = 0;
            //first call for total deals
            firstCall = 10;

            //get total deals
            getTotalItem();

            //get total deals products
            sortImage.setImageDrawable(getResources().getDrawable(R.drawable.sortdown));
            // The loader is closed by the list response, whether successful or not, or by
            // netWorkCheck if a request fails.
            mLoader.startLoading(getActivity());
            getTotalDealManagement();
        }

        //Filter by only Live
        btnLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Every tab tap follows the same pattern: highlight this tab, dim the other three,
                // clear the search state, hide the cancel bar, and fetch the tab's count and first
                // page while the loader shows.
                btnLive.setBackgroundDrawable(getResources().getDrawable(R.drawable.deal_management_scroll_button));
                //hide when live button click
                mCancelLayout.setVisibility(View.GONE);
                // Threshold back to 10 because the Live first page replaces whatever rows were
                // loaded before.
                firstCall = 10;
                mDealId = "";
                mDealTitle = "";
                mTotalNumber.setText("");
                sortImage.setImageDrawable(v.getResources().getDrawable(R.drawable.sortdown));

                //when click on the live button show the loading
                mLoader.startLoading(getActivity());

                //when button is live button
                netWorkCheck =2;

                // The scroll listener now pages Live rows, with the Live total as the limit.
                lazyloader = 1;


                // Count and list run in parallel. Until the Live count arrives, the scroll limit
                // is the previous Live total, or 0 on a fresh instance, so no page is requested
                // before then.
                getLiveTotalItem();
                getDealManagementLive();

                btnWaiting.setBackground(getResources().getDrawable(R.drawable.deal_management_scroll_button_waiting_disable));
                btnStockFinished.setBackgroundResource(R.drawable.deal_management_scroll_button_stock_finishs_disable);
                btnReject.setBackground(getResources().getDrawable(R.drawable.deal_management_scroll_button_rejects_disable));


                //Swipe refresh layout for live button
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // A pull while Live is selected reloads Live from its first page, with the
                        // paging view and retry target set again in case a failure changed them.
                        lazyloader = 1;
                        netWorkCheck =2;
                        firstCall = 10;
                        sortImage.setImageDrawable(getResources().getDrawable(R.drawable.sortdown));

                        getLiveTotalItem();
                        getDealManagementLive();
                    }
                });

                //Click to live button just check Logger for tracking
                UserLogger.logGenie("DealManagement_filter_Live");
            }
        });


        //Filter by only Waiting
        btnWaiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Same pattern as the Live tap, for Waiting rows with status code "2".
                btnWaiting.setBackground(getResources().getDrawable(R.drawable.deal_management_scroll_button_waiting));
                //hide when Waiting button click
                mCancelLayout.setVisibility(View.GONE);
                mDealId = "";
                mDealTitle = "";
                mTotalNumber.setText("");
                // The scroll listener now pages Waiting rows, limited by the Waiting total.
                lazyloader = 2;

                //when click on the Waiting button show the loading
                mLoader.startLoading(getActivity());

                sortImage.setImageDrawable(v.getResources().getDrawable(R.drawable.sortdown));
                //when button is waiting button
                netWorkCheck =3;

                // Threshold reset for the new first page, so the next page is requested after row
                // 10.
                firstCall = 10 ;


                //Get total items Count from API
                getWaitingTotalItem();

                //Get total tabs item by clicking
                getDealManagementWaiting();

                btnLive.setBackground(getResources().getDrawable(R.drawable.deal_management_scroll_button_live_disable));
                btnStockFinished.setBackgroundResource(R.drawable.deal_management_scroll_button_stock_finishs_disable);
                btnReject.setBackground(getResources().getDrawable(R.drawable.deal_management_scroll_button_rejects_disable));
                //Swipe refresh layout for Waiting button
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull while Waiting is selected reloads Waiting until another tab
                        // replaces this listener.
                        lazyloader = 2;
                        netWorkCheck =3;
                        firstCall= 10;
                        sortImage.setImageDrawable(getResources().getDrawable(R.drawable.sortdown));
                        getWaitingTotalItem();
                        getDealManagementWaiting();
                    }
                });

                //Click to waiting button just check Logger for tracking
                UserLogger.logGenie("DealManagement_filter_Waiting");
            }
        });


        //Filter by only Stock Finished
        btnStockFinished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Same pattern as the Live tap, for Stock finished rows with status code "3".
                btnStockFinished.setBackgroundResource(R.drawable.deal_management_scroll_button_stock_finishs);

                mDealId = "";
                mDealTitle = "";

                mTotalNumber.setText("");

                sortImage.setImageDrawable(v.getResources().getDrawable(R.drawable.sortdown));

                //hide when StockFinish button click
                mCancelLayout.setVisibility(View.GONE);

                //when click on the stock finish button show the loading
                mLoader.startLoading(getActivity());

                // The scroll listener now pages Stock finished rows, limited by the Stock finished
                // total.
                lazyloader = 3;
                //when button is Stock Finish button
                netWorkCheck =4;

                firstCall = 10;


                getStockFinishTotalItem();

                getDealManagementStockFinish();

                btnLive.setBackground(getResources().getDrawable(R.drawable.deal_management_scroll_button_live_disable));
                btnWaiting.setBackground(getResources().getDrawable(R.drawable.deal_management_scroll_button_waiting_disable));
                btnReject.setBackground(getResources().getDrawable(R.drawable.deal_management_scroll_button_rejects_disable));

                //Swipe refresh layout for StockFinish button
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull while Stock finished is selected reloads that tab with its paging
                        // view and retry target set again.
                        lazyloader = 3;
                        firstCall = 10;
                        sortImage.setImageDrawable(getResources().getDrawable(R.drawable.sortdown));
                        netWorkCheck =4;

                        getStockFinishTotalItem();

                        getDealManagementStockFinish();
                    }
                });

                //Click to stock finish button just check Logger for tracking
                UserLogger.logGenie("DealManagement_filter_StockOut");
            }
        });



        //Filter by only Reject
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Same pattern as the Live tap, for Reject rows with status code "4".
                btnReject.setBackground(getResources().getDrawable(R.drawable.deal_management_scroll_button_rejects));
                mTotalNumber.setText("");
                //when button is Reject button
                netWorkCheck =5;
                firstCall = 10;
                sortImage.setImageDrawable(v.getResources().getDrawable(R.drawable.sortdown));
                mDealId = "";
                mDealTitle = "";

                //hide when Reject button click
                mCancelLayout.setVisibility(View.GONE);

                // The scroll listener now pages Reject rows, limited by the Reject total.
                lazyloader = 4;
                //when click on the Reject button show the loading
                mLoader.startLoading(getActivity());

                getRejectTotalItem();

                getDealManagementRejected();

                btnLive.setBackground(getResources().getDrawable(R.drawable.deal_management_scroll_button_live_disable));
                btnWaiting.setBackground(getResources().getDrawable(R.drawable.deal_management_scroll_button_waiting_disable));
                btnStockFinished.setBackgroundResource(R.drawable.deal_management_scroll_button_stock_finishs_disable);

                //Swipe refresh layout for Reject button
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull while Reject is selected reloads that tab with its paging view
                        // and retry target set again.
                        lazyloader = 4;
                        firstCall = 10;
                        sortImage.setImageDrawable(getResources().getDrawable(R.drawable.sortdown));
                        netWorkCheck =5;
                        getRejectTotalItem();
                        getDealManagementRejected();
                    }
                });
                //Click to reject button, just check Logger for tracking
                UserLogger.logGenie("DealManagement_filter_Reject");
            }
        });

        mSpinnerImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only a non-empty box updates the stored text; an empty box keeps the previous
                // value.
                if(! editTextForSearch.getText().toString().equals("")){
                    mSearhDeal = editTextForSearch.getText().toString();
                }

            }

        });


        // Wires the search button so each tap opens a new bottom sheet.
        addBottomSheet();



        // Set here as well because the search path and the empty-bundle path above do not set the
        // threshold themselves.
        firstCall = 10;

        // lazy loading for the currently selected filter
        dealsManagementRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Read on each event because full loads replace the layout manager and the old
                // reference would report the wrong positions.
                mlayoutManager = (LinearLayoutManager) dealsManagementRecyclerView.getLayoutManager();
                // If no layout manager is attached the call throws; the exception is printed and
                // postion keeps its previous value, so the checks below use the last known row.
                try {
                    postion = mlayoutManager.findLastVisibleItemPosition();
                } catch (Exception e){
                    e.printStackTrace();
                }
                // A page is requested only when three things hold: the user has scrolled past the
                // threshold, the threshold is below the filter's total, and this filter is active.
                // Example: total 35 with 20 rows loaded; position 11 > 10, so offset 20 is
                // requested and the threshold becomes 30.
                if (postion > firstCall && firstCall < mDealsTotalCount && lazyloader==0) {
                    // The offset is the current row count, not firstCall, so a page that came back
                    // short is not skipped: with 18 rows loaded, the next request starts at 18.
                    loadMore(dealManagementModels.size(), 20, "0");
                    // Raised right away, before the response arrives, so further scroll events
                    // past the same row do not queue the same page again.
                    firstCall = firstCall + 20;

                }else if(postion > firstCall && firstCall < mDealsLiveCount && lazyloader==1){
                    // Same rule for Live, limited by the Live total. Example: total 15 with 15
                    // rows loaded; passing row 10 requests offset 15, the threshold becomes 30,
                    // and no further page is requested because 30 is not below 15.
                    loadMore(dealManagementModels.size(), 20, "1");
                    firstCall = firstCall + 20;
                }else if(postion > firstCall && firstCall < mDealsWaitingCount && lazyloader==2){
                    // Same rule for Waiting, limited by mDealsWaitingCount and active only while
                    // lazyloader is 2.
                    loadMore(dealManagementModels.size(), 20, "2");
                    firstCall = firstCall + 20;
                }else if(postion > firstCall && firstCall < mDealsStockFinishCount && lazyloader==3){
                    // Same rule for Stock finished, limited by mDealsStockFinishCount and active
                    // only while lazyloader is 3.
                    loadMore(dealManagementModels.size(), 20, "3");
                    firstCall = firstCall + 20;
                }else if(postion > firstCall && firstCall < mDealsRejectCount && lazyloader==4){
                    // Same rule for Reject, limited by mDealsRejectCount and active only while
                    // lazyloader is 4.
                    loadMore(dealManagementModels.size(), 20, "4");
                    firstCall = firstCall + 20;
                }

            }
        });


        return view;
    }

    /**
     * getTotalItem()
     */

    // Get total item data from api for counting data
    public void getTotalItem(){

        // The profile id is parsed from the session again rather than read from mProfileID; both
        // come from the same entry. The search fields are sent as well, so in search mode the
        // count covers only matching deals.
        DealManagementCountRequestBody dealManagementCountRequestBody = new DealManagementCountRequestBody(
                Integer.parseInt(mUserInformation.get("userProfileId")),
                msoldOut, mDealTitle, mDealId, mFromDate, mToDate, mPagingLowerVal, mPagingUpperVal);

        Call <DealManagementCountModel> dealManagementCountCall = dealManagementInterface.dealManagementCountCall(dealManagementCountRequestBody);

        dealManagementCountCall.enqueue(new Callback<DealManagementCountModel>() {

            @Override
            public void onResponse(Call<DealManagementCountModel> call, Response<DealManagementCountModel> response) {
                // An unsuccessful response leaves the previous total and label unchanged.
                if(response.isSuccessful()){

                    mDealsTotalCount = 0;
                    // This total caps paging of the all-deals view in the scroll listener and in
                    // the ascending loadMore branch.
                    mDealsTotalCount = response.body().getmCount();

                    // Every count request writes this same label, so when two are in flight the
                    // response that arrives last is the one shown.
                    mTotalNumber.setText(DigitConverter.toBanglaDigit(String.valueOf(mDealsTotalCount)));
                    mViewTotalNumber.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<DealManagementCountModel> call, Throwable t) {

                // Only the retry target is set here; the offline image stays as it was, since only
                // list failures show it.
                netWorkCheck=1;
                netWorkCheck();
            }

        });
    }


    /**
     * getLiveTotalItem()
     */

    //Get total Live item data from api for counting data
    public void getLiveTotalItem(){

        // Same request as getTotalItem with status code "1"; the result becomes the Live total
        // used by paging.
        DealManagementCountRequestBody dealManagementCountRequestBody = new DealManagementCountRequestBody(
                Integer.parseInt(mUserInformation.get("userProfileId")),
                "1", mDealTitle, mDealId, mFromDate, mToDate, mPagingLowerVal, mPagingUpperVal);
        Call <DealManagementCountModel> dealManagementLiveCountCall = dealManagementInterface.dealManagementCountCall(dealManagementCountRequestBody);

        dealManagementLiveCountCall.enqueue(new Callback<DealManagementCountModel>() {
            @Override
            public void onResponse(Call<DealManagementCountModel> call, Response<DealManagementCountModel> response) {
                if(response.isSuccessful()){

                    mDealsLiveCount = 0;
                    // Limits the Live paging in the scroll listener and in both Live loadMore
                    // branches.
                    mDealsLiveCount = response.body().getmCount();

                    mTotalNumber.setText(DigitConverter.toBanglaDigit(String.valueOf(mDealsLiveCount)));
                    mViewTotalNumber.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<DealManagementCountModel> call, Throwable t) {
                //called when the request fails
                netWorkCheck=2;
                netWorkCheck();

            }
        });
    }



    /**
     * getWaitingTotalItem()
     */
    //Get total item data from api for counting data
    public void getWaitingTotalItem(){

        // Same request as getTotalItem with status code "2"; the result becomes the Waiting total.
        DealManagementCountRequestBody dealManagementCountRequestBody = new DealManagementCountRequestBody(
                Integer.parseInt(mUserInformation.get("userProfileId")),
                "2", mDealTitle, mDealId, mFromDate, mToDate, mPagingLowerVal, mPagingUpperVal);

        Call <DealManagementCountModel> dealManagementWaitingCountCall = dealManagementInterface.dealManagementCountCall(dealManagementCountRequestBody);

        dealManagementWaitingCountCall.enqueue(new Callback<DealManagementCountModel>() {
            @Override
            public void onResponse(Call<DealManagementCountModel> call, Response<DealManagementCountModel> response) {


                if(response.isSuccessful()){

                    mDealsWaitingCount= 0;
                    mDealsWaitingCount= response.body().getmCount();

                    mTotalNumber.setText(DigitConverter.toBanglaDigit(String.valueOf(mDealsWaitingCount)));
                    mViewTotalNumber.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<DealManagementCountModel> call, Throwable t) {
                //called when the request fails
                netWorkCheck=3;
                netWorkCheck();
            }
        });

    }



    /**
     * getStockFinishTotalItem()
     */

    //Get total item data from api for counting Stock Finished data
    public void getStockFinishTotalItem(){

        // Same request as getTotalItem with status code "3"; the result becomes the Stock finished
        // total.
        DealManagementCountRequestBody dealManagementCountRequestBody = new DealManagementCountRequestBody(
                Integer.parseInt(mUserInformation.get("userProfileId")),
                "3", mDealTitle, mDealId, mFromDate, mToDate, mPagingLowerVal, mPagingUpperVal);

        Call <DealManagementCountModel> dealManagementStockFinishCountCall = dealManagementInterface.dealManagementCountCall(dealManagementCountRequestBody);

        dealManagementStockFinishCountCall.enqueue(new Callback<DealManagementCountModel>() {
            @Override
            public void onResponse(Call<DealManagementCountModel> call, Response<DealManagementCountModel> response) {

                if(response.isSuccessful()){

                    mDealsStockFinishCount =0;
                    mDealsStockFinishCount = response.body().getmCount();

                    mTotalNumber.setText(DigitConverter.toBanglaDigit(String.valueOf(mDealsStockFinishCount)));
                    mViewTotalNumber.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(Call<DealManagementCountModel> call, Throwable t) {
                //called when the request fails
                netWorkCheck=4;
                netWorkCheck();
            }
        });

    }
    /**
     * getRejectTotalItem()
     */

    //Get total item data from api for counting Reject data
    public void getRejectTotalItem(){

        // Same request as getTotalItem with status code "4"; the result becomes the Reject total.
        DealManagementCountRequestBody dealManagementCountRequestBody = new DealManagementCountRequestBody(
                Integer.parseInt(mUserInformation.get("userProfileId")),
                "4", mDealTitle, mDealId, mFromDate, mToDate, mPagingLowerVal, mPagingUpperVal);

        Call <DealManagementCountModel> dealManagementRejectCountCall = dealManagementInterface.dealManagementCountCall(dealManagementCountRequestBody);

        dealManagementRejectCountCall.enqueue(new Callback<DealManagementCountModel>() {
            @Override
            public void onResponse(Call<DealManagementCountModel> call, Response<DealManagementCountModel> response) {

                if(response.isSuccessful()){

                    mDealsRejectCount =0;
                    mDealsRejectCount = response.body().getmCount();

                    mTotalNumber.setText(DigitConverter.toBanglaDigit(String.valueOf(mDealsRejectCount)));
                    mViewTotalNumber.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<DealManagementCountModel> call, Throwable t) {

                //called when the request fails
                netWorkCheck=5;

                netWorkCheck();
            }
        });

    }

    /**
     * getTotalDealManagement()
     */
    public void getTotalDealManagement(){

        // Marks default descending paging for the all-deals view. Any sort tap sets it to 0, after
        // which upTrack or downTrack decide the direction.
        dealTrack = 110;
        // Parity restarts at 0 so the first sort tap asks for ascending order, matching the down
        // arrow that callers set before loading.
        countSort = 0;
        upTrack = 0;
        downTrack = 0;

        // First page in descending order, using the search fields when search mode set them and
        // empty strings otherwise.
        dealManagementRequestBody = new DealManagementRequestBody(mProfileID, msoldOut, mDealTitle, mDealId, mFromDate, mToDate,
                "DESC", mPagingLowerVal, mPagingUpperVal);

        Call <List<DealManagementModelNew>> dealManagementCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);

        dealManagementCall.enqueue(new Callback<List<DealManagementModelNew>>() {

            @Override
            public void onResponse(Call<List<DealManagementModelNew>> call, Response<List<DealManagementModelNew>> response) {

                // Any response, even an unsuccessful one, hides the offline view; only onFailure
                // shows it.
                networkNotFound.setVisibility(View.GONE);
                // Any exception thrown in these steps ends the handler; the catch only reads the
                // stack trace and the remaining steps are skipped.
                try {
                    if (response.isSuccessful()) {

                        progressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        mLoader.closeLoading();
                        // Empties the old list object first; the new body then becomes the backing
                        // list for the new adapter and for later paging.
                        dealManagementModels.clear();
                        dealManagementModels = response.body();

                        // In search mode the total is the number of rows the search returned,
                        // since no count request is sent when search results first load. On a
                        // fresh instance mDealsTotalCount therefore stays 0, and the scroll
                        // condition 10 < 0 keeps search results from paging.
                        if(mTrackForFilter == 1){
                            mTotalNumber.setText(DigitConverter.toBanglaDigit(String.valueOf(dealManagementModels.size())));
                            mViewTotalNumber.setVisibility(View.VISIBLE);
                        }

                        DealManagementFragment dealManagementFragment = new DealManagementFragment();

                        mlayoutManager = new LinearLayoutManager(dealManagementFragment.getActivity());

                        // A fresh layout manager and adapter on each full load start the list
                        // again from the top.
                        dealsManagementRecyclerView.setLayoutManager(mlayoutManager);

                        dealManagementAdapter = new DealManagementAdapter(dealManagementModels);

                        // View type 5 selects the all-deals row layout in the adapter.
                        dealManagementAdapter.setVIEW_CHANGE(mViewTypeFive);

                        // interface method that currently implements fragement
                        dealManagementAdapter.setOnItemClickListener(DealManagementFragment.this);

                        // The adapter is wrapped in a scale-in animation adapter, so rows animate
                        // as they are bound.
                        dealsManagementRecyclerView.setAdapter (new ScaleInAnimationAdapter(dealManagementAdapter));
                    } else {
                        // Unsuccessful response: the spinners stop but the rows already on screen
                        // stay.
                        swipeRefreshLayout.setRefreshing(false);
                        mLoader.closeLoading();
                    }
                }catch (Exception e){
                    e.getStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {


                // A failure shows the offline view and points Retry at all deals.
                networkNotFound.setVisibility(View.VISIBLE);
                netWorkCheck=1;
                netWorkCheck();

            }
        });


        // Each view's loader installs its own sort handler here, replacing the previous one, so a
        // sort tap always re-queries the view that was loaded last.
        deal_management_sort_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Shown until the sorted response arrives and hides it.
                progressBar.setVisibility(View.VISIBLE);

                // An even count means the list is currently descending, so this tap switches to
                // ascending.
                if (countSort % 2 == 0) {
                    sortImage.setImageDrawable(view.getResources().getDrawable(R.drawable.soertup));
                    // upTrack 62 makes loadMore page in ascending order; setting dealTrack to 0
                    // stops the loader's descending marker from matching.
                    upTrack = 62;
                    downTrack = 0;
                    dealTrack = 0;

                    // Paging restarts from the new first page of the sorted list.
                    firstCall = 10;

                    // The count is refreshed too, so the paging limit reflects the latest total.
                    getTotalItem();

                    // First 20 rows in ascending order, with the current search fields.
                    dealManagementRequestBody = new DealManagementRequestBody(mProfileID, msoldOut, mDealTitle,
                            mDealId, mFromDate, mToDate, "ASC", mPagingLowerVal, mPagingUpperVal);

                    Call <List<DealManagementModelNew>> dealManagementUpCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);

                    dealManagementUpCall.enqueue(new Callback<List<DealManagementModelNew>>() {

                        @Override
                        public void onResponse(Call<List<DealManagementModelNew>> call,
                                               Response<List<DealManagementModelNew>> response) {

                            networkNotFound.setVisibility(View.GONE);
                            try {
                                if (response.isSuccessful()) {
                                    progressBar.setVisibility(View.GONE);
                                    swipeRefreshLayout.setRefreshing(false);
                                    mLoader.closeLoading();
                                    // As in the first load, the old list is emptied and the new
                                    // body becomes the list that paging appends to.
                                    dealManagementModels.clear();
                                    dealManagementModels = response.body();

                                    if(mTrackForFilter == 1){
                                        mTotalNumber.setText(DigitConverter.toBanglaDigit(String.valueOf(dealManagementModels.size())));
                                        mViewTotalNumber.setVisibility(View.VISIBLE);
                                    }

                                    DealManagementFragment dealManagementFragment = new DealManagementFragment();

                                    mlayoutManager = new LinearLayoutManager(dealManagementFragment.getActivity());
                                    dealsManagementRecyclerView.setLayoutManager(mlayoutManager);

                                    dealManagementAdapter = new DealManagementAdapter(dealManagementModels);

                                    dealManagementAdapter.setVIEW_CHANGE(mViewTypeFive);

                                    // interface method that currently implements fragement
                                    dealManagementAdapter.setOnItemClickListener(DealManagementFragment.this);

                                    dealsManagementRecyclerView.setAdapter (new ScaleInAnimationAdapter(dealManagementAdapter));

                                }
                            }catch (Exception e){
                                e.getStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {

                            networkNotFound.setVisibility(View.VISIBLE);
                            netWorkCheck=1;
                            netWorkCheck();
                        }
                    });
                }else {

                    // An odd count means the list is ascending, so this tap switches back to
                    // descending with the down arrow.
                    sortImage.setImageDrawable(view.getResources().getDrawable(R.drawable.sortdown));

                    // downTrack 72 makes loadMore page in descending order after the sort.
                    downTrack = 72;
                    upTrack = 0;
                    dealTrack = 0;

                    firstCall = 10;

                    getTotalItem();

                    dealManagementRequestBody = new DealManagementRequestBody(mProfileID, msoldOut, mDealTitle,
                            mDealId, mFromDate, mToDate,"DESC", mPagingLowerVal, mPagingUpperVal);

                    Call <List<DealManagementModelNew>> dealManagementDownCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);

                    dealManagementDownCall.enqueue(new Callback<List<DealManagementModelNew>>() {



                        @Override
                        public void onResponse(Call<List<DealManagementModelNew>> call,
                                               Response<List<DealManagementModelNew>> response) {

                            // As on the ascending path, any response hides the offline view.
                            networkNotFound.setVisibility(View.GONE);
                            try {
                                if (response.isSuccessful()) {
                                    progressBar.setVisibility(View.GONE);
                                    swipeRefreshLayout.setRefreshing(false);
                                    mLoader.closeLoading();
                                    dealManagementModels.clear();
                                    dealManagementModels = response.body();

                                    if(mTrackForFilter == 1){
                                        mTotalNumber.setText(DigitConverter.toBanglaDigit(String.valueOf(dealManagementModels.size())));
                                        mViewTotalNumber.setVisibility(View.VISIBLE);
                                    }




                                    DealManagementFragment dealManagementFragment = new DealManagementFragment();

                                    mlayoutManager = new LinearLayoutManager(dealManagementFragment.getActivity());

                                    dealsManagementRecyclerView.setLayoutManager(mlayoutManager);

                                    dealManagementAdapter = new DealManagementAdapter(dealManagementModels);

                                    dealManagementAdapter.setVIEW_CHANGE(mViewTypeFive);

                                    // interface method that currently implements fragement
                                    dealManagementAdapter.setOnItemClickListener(DealManagementFragment.this);

                                    dealsManagementRecyclerView.setAdapter (new ScaleInAnimationAdapter(dealManagementAdapter));

                                }
                            }catch (Exception e){
                                e.getStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {
                            networkNotFound.setVisibility(View.VISIBLE);
                            netWorkCheck=1;
                            netWorkCheck();
                        }
                    });
                }
                // Counted after either branch. Example: after a load countSort is 0; the first tap
                // sends ASC and leaves 1, the second sends DESC and leaves 2, the third sends ASC
                // again.
                countSort++;
            }
        });


    }



    /**
     * Loads the first 20 Live rows (status "1") in descending order and installs the Live sort
     * handler. It reuses the layout manager already attached instead of building a new one.
     */
    private void getDealManagementLive() {

        // Lets loadMore page Live rows in descending order before any sort tap.
        dealTrack = 111;
        countSort = 0;
        downTrack = 0;
        upTrack = 0;

        dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "1", mDealTitle, mDealId, mFromDate, mToDate,
                "DESC", mPagingLowerVal, mPagingUpperVal);

        Call <List<DealManagementModelNew>> dealManagementLiveCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);

        dealManagementLiveCall.enqueue(new Callback<List<DealManagementModelNew>>() {


            @Override
            public void onResponse(Call<List<DealManagementModelNew>> call,
                                   Response<List<DealManagementModelNew>> response) {

                networkNotFound.setVisibility(View.GONE);
                if(response.isSuccessful()){
                    swipeRefreshLayout.setRefreshing(false);
                    mLoader.closeLoading();
                    // The body replaces the list reference; the old list object is not cleared
                    // here.
                    dealManagementModels = response.body();

                    dealManagementAdapter = new DealManagementAdapter(dealManagementModels);
                    // View type 1 selects the Live row layout, whose stock toggle calls
                    // liveProductStockOut.
                    dealManagementAdapter.setVIEW_CHANGE(mViewTypeOne);
                    // interface method that currently implements fragement
                    dealManagementAdapter.setOnItemClickListener(DealManagementFragment.this);
                    dealsManagementRecyclerView.setAdapter (new ScaleInAnimationAdapter(dealManagementAdapter));

                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    mLoader.closeLoading();
                }
            }

            @Override
            public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {
                networkNotFound.setVisibility(View.VISIBLE);
                netWorkCheck=2;
                netWorkCheck();
            }
        });


        // Replaces the sort handler so that later taps re-query Live rows.
        deal_management_sort_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                progressBar.setVisibility(View.VISIBLE);
                // Even count: switch Live to ascending, with the up arrow and upTrack 62 for
                // paging.
                if (countSort % 2 == 0) {
                    sortImage.setImageDrawable(view.getResources().getDrawable(R.drawable.soertup));

                    upTrack = 62;
                    downTrack = 0;
                    dealTrack = 0;

                    firstCall = 10;

                    // The Live count is refreshed so the paging limit is current.
                    getLiveTotalItem();

                    dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "1", mDealTitle,
                            mDealId, mFromDate, mToDate, "ASC", mPagingLowerVal, mPagingUpperVal);

                    Call <List<DealManagementModelNew>> dealManagementLiveUpCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);

                    dealManagementLiveUpCall.enqueue(new Callback<List<DealManagementModelNew>>() {


                        @Override
                        public void onResponse(Call<List<DealManagementModelNew>> call,
                                               Response<List<DealManagementModelNew>> response) {

                            networkNotFound.setVisibility(View.GONE);
                            if(response.isSuccessful()){
                                progressBar.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                                mLoader.closeLoading();
                                dealManagementModels = response.body();


                                dealManagementAdapter = new DealManagementAdapter(dealManagementModels);
                                dealManagementAdapter.setVIEW_CHANGE(mViewTypeOne);
                                // interface method that currently implements fragement
                                dealManagementAdapter.setOnItemClickListener(DealManagementFragment.this);
                                dealsManagementRecyclerView.setAdapter (new ScaleInAnimationAdapter(dealManagementAdapter));
                            }
                        }

                        @Override
                        public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {
                            networkNotFound.setVisibility(View.VISIBLE);
                            netWorkCheck=2;
                            netWorkCheck();
                        }
                    });

                } else if(countSort % 2 == 1){
                    // Odd count: switch Live back to descending, with the down arrow and downTrack
                    // 72 for paging.
                    sortImage.setImageDrawable(view.getResources().getDrawable(R.drawable.sortdown));
                    downTrack = 72;
                    dealTrack = 0;
                    upTrack = 0;

                    firstCall = 10;

                    getLiveTotalItem();

                    dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "1",
                            mDealTitle, mDealId, mFromDate, mToDate, "DESC", mPagingLowerVal, mPagingUpperVal);

                    Call <List<DealManagementModelNew>> dealManagementLiveDownCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);

                    dealManagementLiveDownCall.enqueue(new Callback<List<DealManagementModelNew>>() {


                        @Override
                        public void onResponse(Call<List<DealManagementModelNew>> call,
                                               Response<List<DealManagementModelNew>> response) {

                            networkNotFound.setVisibility(View.GONE);
                            if(response.isSuccessful()){
                                progressBar.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                                mLoader.closeLoading();
                                dealManagementModels = response.body();

                                dealManagementAdapter = new DealManagementAdapter(dealManagementModels);
                                dealManagementAdapter.setVIEW_CHANGE(mViewTypeOne);
                                // interface method that currently implements fragement
                                dealManagementAdapter.setOnItemClickListener(DealManagementFragment.this);
                                dealsManagementRecyclerView.setAdapter (new ScaleInAnimationAdapter(dealManagementAdapter));
                            }
                        }

                        @Override
                        public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {
                            networkNotFound.setVisibility(View.VISIBLE);
                            netWorkCheck=2;
                            netWorkCheck();
                        }
                    });

                }

                // Counted after either branch, so taps alternate ASC and DESC starting from the
                // loader's reset to 0.
                countSort++;
            }
        });

    }

    /**
     * getDealManagementWaiting()
     */

    private void getDealManagementWaiting() {

        // Lets loadMore page Waiting rows in descending order before any sort tap.
        dealTrack =222;
        countSort = 0;
        upTrack = 0;
        downTrack = 0;

        // First 20 Waiting rows, status "2", in descending order.
        dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "2", mDealTitle, mDealId, mFromDate, mToDate,
                "DESC", mPagingLowerVal, mPagingUpperVal);

        Call <List<DealManagementModelNew>> dealManagementWaitingCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);

        dealManagementWaitingCall.enqueue(new Callback<List<DealManagementModelNew>>() {


            @Override
            public void onResponse(Call<List<DealManagementModelNew>> call,
                                   Response<List<DealManagementModelNew>> response) {

                networkNotFound.setVisibility(View.GONE);
                if(response.isSuccessful()){
                    swipeRefreshLayout.setRefreshing(false);
                    mLoader.closeLoading();
                    dealManagementModels = response.body();

                    dealManagementAdapter = new DealManagementAdapter(dealManagementModels);
                    // View type 2 selects the Waiting row layout, whose delete action calls
                    // dealDeleteWaitingProducts.
                    dealManagementAdapter.setVIEW_CHANGE(mViewTypeTwo);
                    // interface method that currently implements fragment
                    dealManagementAdapter.setOnItemClickListener(DealManagementFragment.this);
                    dealsManagementRecyclerView.setAdapter (new ScaleInAnimationAdapter(dealManagementAdapter));
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    mLoader.closeLoading();
                }
            }

            @Override
            public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {
                networkNotFound.setVisibility(View.VISIBLE);
                netWorkCheck=3;
                netWorkCheck();
            }
        });

        // Replaces the sort handler so that later taps re-query Waiting rows.
        deal_management_sort_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                progressBar.setVisibility(View.VISIBLE);
                // Even count: switch Waiting to ascending with upTrack 62; odd count: back to
                // descending with downTrack 72.
                if (countSort % 2 == 0) {
                    sortImage.setImageDrawable(view.getResources().getDrawable(R.drawable.soertup));


                    upTrack = 62;
                    downTrack = 0;
                    dealTrack = 0;

                    firstCall = 10;

                    // The Waiting count is refreshed so the paging limit is current.
                    getWaitingTotalItem();

                    dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "2", mDealTitle, mDealId, mFromDate, mToDate,
                            "ASC", mPagingLowerVal, mPagingUpperVal);

                    Call <List<DealManagementModelNew>> dealManagementWaitingUpCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);

                    dealManagementWaitingUpCall.enqueue(new Callback<List<DealManagementModelNew>>() {


                        @Override
                        public void onResponse(Call<List<DealManagementModelNew>> call,
                                               Response<List<DealManagementModelNew>> response) {

                            networkNotFound.setVisibility(View.GONE);
                            if(response.isSuccessful()){
                                progressBar.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                                mLoader.closeLoading();
                                dealManagementModels = response.body();

                                dealManagementAdapter = new DealManagementAdapter(dealManagementModels);
                                dealManagementAdapter.setVIEW_CHANGE(mViewTypeTwo);
                                // interface method that currently implements fragment
                                dealManagementAdapter.setOnItemClickListener(DealManagementFragment.this);

                                dealsManagementRecyclerView.setAdapter (new ScaleInAnimationAdapter(dealManagementAdapter));
                            }
                        }

                        @Override
                        public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {

                            networkNotFound.setVisibility(View.VISIBLE);
                            netWorkCheck=3;
                            netWorkCheck();
                        }
                    });

                }else {
                    sortImage.setImageDrawable(view.getResources().getDrawable(R.drawable.sortdown));

                    downTrack = 72;
                    upTrack = 0;
                    dealTrack = 0;

                    firstCall = 10;


                    getWaitingTotalItem();

                    dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "2", mDealTitle, mDealId, mFromDate, mToDate,
                            "DESC", mPagingLowerVal, mPagingUpperVal);

                    Call <List<DealManagementModelNew>> dealManagementWaitingDownCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);

                    dealManagementWaitingDownCall.enqueue(new Callback<List<DealManagementModelNew>>() {


                        @Override
                        public void onResponse(Call<List<DealManagementModelNew>> call,
                                               Response<List<DealManagementModelNew>> response) {

                            networkNotFound.setVisibility(View.GONE);
                            if(response.isSuccessful()){
                                progressBar.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                                mLoader.closeLoading();
                                dealManagementModels = response.body();

                                dealManagementAdapter = new DealManagementAdapter(dealManagementModels);
                                dealManagementAdapter.setVIEW_CHANGE(mViewTypeTwo);
                                // interface method that currently implements fragment
                                dealManagementAdapter.setOnItemClickListener(DealManagementFragment.this);
                                dealsManagementRecyclerView.setAdapter (new ScaleInAnimationAdapter(dealManagementAdapter));
                            }

                        }

                        @Override
                        public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {

                            networkNotFound.setVisibility(View.VISIBLE);
                            netWorkCheck=3;

                            netWorkCheck();
                        }
                    });
                }
                // Counted after either branch, so taps alternate ASC and DESC starting from the
                // loader's reset to 0.
                countSort++;
            }
        });
    }
    /**
     * getDealManagementStockFinish()
     */

    private void getDealManagementStockFinish() {

        // Lets loadMore page Stock finished rows in descending order before any sort tap.
        dealTrack = 333;
        countSort = 0;
        upTrack = 0;
        downTrack = 0;
        // First 20 Stock finished rows, status "3", in descending order.
        dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "3", mDealTitle, mDealId, mFromDate, mToDate,
                "DESC", mPagingLowerVal, mPagingUpperVal);

        Call <List<DealManagementModelNew>> dealManagementStockCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);

        dealManagementStockCall.enqueue(new Callback<List<DealManagementModelNew>>() {



            @Override
            public void onResponse(Call<List<DealManagementModelNew>> call,
                                   Response<List<DealManagementModelNew>> response) {

                networkNotFound.setVisibility(View.GONE);
                if(response.isSuccessful()){
                    swipeRefreshLayout.setRefreshing(false);
                    mLoader.closeLoading();
                    dealManagementModels = response.body();

                    dealManagementAdapter = new DealManagementAdapter(dealManagementModels);
                    // View type 3 selects the Stock finished row layout, whose toggle calls
                    // stockFinishProductStockOut.
                    dealManagementAdapter.setVIEW_CHANGE(mViewTypeThree);
                    // interface method that currently implements fragment
                    dealManagementAdapter.setOnItemClickListener(DealManagementFragment.this);
                    dealsManagementRecyclerView.setAdapter (new ScaleInAnimationAdapter(dealManagementAdapter));
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    mLoader.closeLoading();
                }
            }

            @Override
            public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {

                networkNotFound.setVisibility(View.VISIBLE);
                netWorkCheck=4;
                netWorkCheck();
            }
        });

        // Replaces the sort handler so that later taps re-query Stock finished rows.
        deal_management_sort_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                progressBar.setVisibility(View.VISIBLE);
                // Even count: switch to ascending with upTrack 62; odd count: back to descending
                // with downTrack 72.
                if (countSort % 2 == 0) {

                    sortImage.setImageDrawable(view.getResources().getDrawable(R.drawable.soertup));

                    upTrack = 62;
                    downTrack = 0;
                    dealTrack = 0;

                    firstCall = 10;

                    getStockFinishTotalItem();

                    dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "3", mDealTitle, mDealId, mFromDate, mToDate,
                            "ASC", mPagingLowerVal, mPagingUpperVal);

                    Call <List<DealManagementModelNew>> dealManagementStockUpCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);

                    dealManagementStockUpCall.enqueue(new Callback<List<DealManagementModelNew>>() {



                        @Override
                        public void onResponse(Call<List<DealManagementModelNew>> call,
                                               Response<List<DealManagementModelNew>> response) {

                            networkNotFound.setVisibility(View.GONE);
                            if(response.isSuccessful()){
                                progressBar.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                                mLoader.closeLoading();
                                dealManagementModels = response.body();

                                dealManagementAdapter = new DealManagementAdapter(dealManagementModels);
                                dealManagementAdapter.setVIEW_CHANGE(mViewTypeThree);
                                // interface method that currently implements fragment
                                dealManagementAdapter.setOnItemClickListener(DealManagementFragment.this);
                                dealsManagementRecyclerView.setAdapter (new ScaleInAnimationAdapter(dealManagementAdapter));
                            }
                        }

                        @Override
                        public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {

                            networkNotFound.setVisibility(View.VISIBLE);
                            netWorkCheck=4;
                            netWorkCheck();
                        }
                    });

                }else {
                    sortImage.setImageDrawable(view.getResources().getDrawable(R.drawable.sortdown));

                    downTrack = 72;
                    upTrack = 0;
                    dealTrack = 0;

                    firstCall = 10;

                    getStockFinishTotalItem();

                    dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "3", mDealTitle, mDealId, mFromDate, mToDate,
                            "DESC", mPagingLowerVal, mPagingUpperVal);

                    Call <List<DealManagementModelNew>> dealManagementStockDownCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);

                    dealManagementStockDownCall.enqueue(new Callback<List<DealManagementModelNew>>() {


                        @Override
                        public void onResponse(Call<List<DealManagementModelNew>> call,
                                               Response<List<DealManagementModelNew>> response) {

                            networkNotFound.setVisibility(View.GONE);
                            if(response.isSuccessful()){
                                progressBar.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                                mLoader.closeLoading();
                                dealManagementModels = response.body();

                                dealManagementAdapter = new DealManagementAdapter(dealManagementModels);
                                dealManagementAdapter.setVIEW_CHANGE(mViewTypeThree);
                                // interface method that currently implements fragment
                                dealManagementAdapter.setOnItemClickListener(DealManagementFragment.this);
                                dealsManagementRecyclerView.setAdapter (new ScaleInAnimationAdapter(dealManagementAdapter));
                            }
                        }

                        @Override
                        public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {

                            networkNotFound.setVisibility(View.VISIBLE);
                            netWorkCheck=4;
                            netWorkCheck();
                        }
                    });
                }
                // Counted after either branch, so taps alternate ASC and DESC starting from the
                // loader's reset to 0.
                countSort++;
            }
        });
    }

    /**
     * getDealManagementRejected()
     */

    private void getDealManagementRejected() {

        // Lets loadMore page Reject rows in descending order before any sort tap.
        dealTrack =444;
        countSort = 0;
        upTrack = 0;
        downTrack = 0;


        // First 20 Reject rows, status "4", in descending order.
        dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "4", mDealTitle, mDealId, mFromDate, mToDate,
                "DESC", mPagingLowerVal, mPagingUpperVal);

        Call <List<DealManagementModelNew>> dealManagementRejectCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);

        dealManagementRejectCall.enqueue(new Callback<List<DealManagementModelNew>>() {


            @Override
            public void onResponse(Call<List<DealManagementModelNew>> call,
                                   Response<List<DealManagementModelNew>> response) {

                networkNotFound.setVisibility(View.GONE);
                if(response.isSuccessful()){
                    swipeRefreshLayout.setRefreshing(false);
                    mLoader.closeLoading();
                    dealManagementModels = response.body();

                    dealManagementAdapter = new DealManagementAdapter(dealManagementModels);
                    // View type 4 selects the Reject row layout, whose toggle calls
                    // rejectProductStockOut.
                    dealManagementAdapter.setVIEW_CHANGE(mViewTypeFour);
                    // interface method that currently implements fragment
                    dealManagementAdapter.setOnItemClickListener(DealManagementFragment.this);
                    dealsManagementRecyclerView.setAdapter (new ScaleInAnimationAdapter (dealManagementAdapter));
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    mLoader.closeLoading();
                }
            }

            @Override
            public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {

                networkNotFound.setVisibility(View.VISIBLE);
                netWorkCheck=5;
                netWorkCheck();
            }
        });

        // Replaces the sort handler so that later taps re-query Reject rows.
        deal_management_sort_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                progressBar.setVisibility(View.VISIBLE);
                // Even count: switch to ascending with upTrack 62; odd count: back to descending
                // with downTrack 72.
                if (countSort % 2 == 0) {

                    sortImage.setImageDrawable(view.getResources().getDrawable(R.drawable.soertup));

                    upTrack = 62;
                    downTrack = 0;
                    dealTrack = 0;

                    firstCall = 10;

                    getRejectTotalItem();

                    dealManagementRequestBody = new DealManagementRequestBody(
                            mProfileID, "4", mDealTitle, mDealId, mFromDate, mToDate,
                            "ASC", mPagingLowerVal, mPagingUpperVal);

                    Call <List<DealManagementModelNew>> dealManagementRejectUpCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);
                    dealManagementRejectUpCall.enqueue(new Callback<List<DealManagementModelNew>>() {



                        @Override
                        public void onResponse(Call<List<DealManagementModelNew>> call,
                                               Response<List<DealManagementModelNew>> response) {

                            networkNotFound.setVisibility(View.GONE);
                            if(response.isSuccessful()){
                                progressBar.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                                mLoader.closeLoading();
                                dealManagementModels = response.body();

                                dealManagementAdapter = new DealManagementAdapter(dealManagementModels);
                                dealManagementAdapter.setVIEW_CHANGE(mViewTypeFour);
                                // interface method that currently implements fragment
                                dealManagementAdapter.setOnItemClickListener(DealManagementFragment.this);
                                dealsManagementRecyclerView.setAdapter (new ScaleInAnimationAdapter(dealManagementAdapter));
                            }
                        }

                        @Override
                        public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {

                            networkNotFound.setVisibility(View.VISIBLE);
                            netWorkCheck=5;
                            netWorkCheck();
                        }
                    });

                }
                else {

                    sortImage.setImageDrawable(view.getResources().getDrawable(R.drawable.sortdown));

                    downTrack = 72;
                    upTrack = 0;
                    dealTrack = 0;

                    firstCall = 10;

                    getRejectTotalItem();

                    dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "4", mDealTitle, mDealId, mFromDate, mToDate,
                            "DESC", mPagingLowerVal, mPagingUpperVal);

                    Call <List<DealManagementModelNew>> dealManagementRejectDownCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);
                    dealManagementRejectDownCall.enqueue(new Callback<List<DealManagementModelNew>>() {

                        @Override
                        public void onResponse(Call<List<DealManagementModelNew>> call,
                                               Response<List<DealManagementModelNew>> response) {

                            networkNotFound.setVisibility(View.GONE);
                            if(response.isSuccessful()){
                                progressBar.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                                mLoader.closeLoading();
                                dealManagementModels = response.body();

                                dealManagementAdapter = new DealManagementAdapter(dealManagementModels);
                                dealManagementAdapter.setVIEW_CHANGE(mViewTypeFour);
                                // interface method that currently implements fragment
                                dealManagementAdapter.setOnItemClickListener(DealManagementFragment.this);
                                dealsManagementRecyclerView.setAdapter (new ScaleInAnimationAdapter(dealManagementAdapter));
                            }


                        }

                        @Override
                        public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {

                            networkNotFound.setVisibility(View.VISIBLE);
                            netWorkCheck=5;
                            netWorkCheck();
                        }
                    });
                }
                // Counted after either branch, so taps alternate ASC and DESC starting from the
                // loader's reset to 0.
                countSort++;

            }
        });

    }



    // reload helpers for each filter, used by the retry action
    private void callAllFunction(View view) {

        // Each retry helper resets the threshold and re-sends one view's count and first page.
        // They leave lazyloader as it was, so paging stays on whatever view the last tab or
        // refresh selected.
        firstCall = 10;
        getTotalItem();
        getTotalDealManagement();
    }

    private void callAllFunctionLive(View view) {

        firstCall = 10;
        getLiveTotalItem();
        getDealManagementLive();
    }
    private void callAllFunctionWaiting(View view) {
        firstCall = 10;
        getWaitingTotalItem();
        getDealManagementWaiting();
    }

    private void callAllFunctionStockFinish(View view) {
        firstCall = 10;
        getStockFinishTotalItem();
        getDealManagementStockFinish();
    }

    private void callAllFunctionRejected(View view) {
        firstCall = 10;
        getRejectTotalItem();
        getDealManagementRejected();
    }

    // netWork checking for retry
    private void netWorkCheck() {

        // The snackbar needs a view to attach to, so nothing is shown before the list view exists.
        if(dealsManagementRecyclerView != null) {
            // A failed request never reaches the list handlers that close the loading dialog.
            mLoader.closeLoading();
            progressBar.setVisibility(View.GONE);
            // Pull-to-refresh stays disabled until Retry dispatches a reload; each of the five
            // retry branches turns it back on.
            swipeRefreshLayout.setEnabled(false);
            // swipeRefeshlayout disabled
            mSnackBar = Snackbar.make(dealsManagementRecyclerView, "Connect to your network ", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // The field is read when Retry is tapped, not when the snackbar was
                            // built, so a failure that happens in between changes which view
                            // reloads.
                            if (netWorkCheck == 1) {

                                callAllFunction(v);
                                networkNotFound.setVisibility(View.GONE);
                                //swipeRefresh Enabled
                                swipeRefreshLayout.setEnabled(true);

                            } else if (netWorkCheck == 2) {
                                callAllFunctionLive(v);

                                networkNotFound.setVisibility(View.GONE);
                                //swipeRefresh Enabled
                                swipeRefreshLayout.setEnabled(true);
                            } else if (netWorkCheck == 3) {

                                callAllFunctionWaiting(v);

                                networkNotFound.setVisibility(View.GONE);
                                //swipeRefresh Enabled
                                swipeRefreshLayout.setEnabled(true);

                            } else if (netWorkCheck == 4) {
                                callAllFunctionStockFinish(v);

                                networkNotFound.setVisibility(View.GONE);
                                //swipeRefresh Enabled
                                swipeRefreshLayout.setEnabled(true);

                            } else if (netWorkCheck == 5) {
                                callAllFunctionRejected(v);
                                networkNotFound.setVisibility(View.GONE);
                                //swipeRefresh Enabled
                                swipeRefreshLayout.setEnabled(true);

                            }
                        }
                    });
            mSnackBar.setActionTextColor(Color.RED);
            View snackBarView = mSnackBar.getView();
            // The material library's message view inside the snackbar; its text is set to white
            // against the bar.
            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            // Indefinite length: the bar stays until Retry is tapped or the bar is dismissed.
            mSnackBar.show();
        }
    }

    /**
     * Fetches one page of the view named by type ("0" all deals, "1" to "4" the tabs) starting at
     * offset, and appends it to dealManagementModels. Direction comes from the sort markers:
     * upTrack 62 gives ascending; otherwise downTrack 72 or the view's own dealTrack code gives
     * descending; if neither holds, no request is sent.
     */
    private void loadMore(int offset, int pageSize, String type){

        if(type.equals("0")){
            // Ascending, after an ascending sort tap.
            if(upTrack == 62){

                dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "0", mDealTitle, mDealId, mFromDate, mToDate,
                        "ASC", offset, pageSize);

                Call <List<DealManagementModelNew>> dealManagementTotalUpCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);
                dealManagementTotalUpCall.enqueue(new Callback<List<DealManagementModelNew>>() {

                    @Override
                    public void onResponse(Call<List<DealManagementModelNew>> call,
                                           Response<List<DealManagementModelNew>> response) {

                        networkNotFound.setVisibility(View.GONE);
                        // Appends only while fewer rows are loaded than the total, so a page that
                        // arrives after the list is full is dropped.
                        if(response.body() != null  && dealManagementModels.size() < mDealsTotalCount){
                            dealManagementModels.addAll(response.body());
                            dealManagementAdapter.notifyDataSetChanged();


                        }
                    }

                    @Override
                    public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {

                        // A failure points Retry at all deals; a retry reloads the first page
                        // rather than the page that failed.
                        netWorkCheck=1;
                        netWorkCheck();
                    }
                });
            } else if(downTrack == 72 || dealTrack == 110){

                // Descending: after a descending sort tap, or before any tap while the all-deals
                // loader's marker 110 is set.
                dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "0", mDealTitle, mDealId, mFromDate, mToDate,
                        "DESC", offset, pageSize);

                Call <List<DealManagementModelNew>> dealManagementTotalDowmCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);
                dealManagementTotalDowmCall.enqueue(new Callback<List<DealManagementModelNew>>() {


                    @Override
                    public void onResponse(Call<List<DealManagementModelNew>> call,
                                           Response<List<DealManagementModelNew>> response) {

                        networkNotFound.setVisibility(View.GONE);
                        // This branch appends any non-null body without comparing the list size
                        // with the total.
                        if(response.body() != null ){
                            dealManagementModels.addAll(response.body());
                            dealManagementAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {
                        netWorkCheck=1;

                        netWorkCheck();
                    }
                });

            }
        } else if (type.equals("1")) {

            // Live paging, status "1"; ascending after an ascending sort tap.
            if(upTrack == 62){

                dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "1", mDealTitle, mDealId, mFromDate, mToDate,
                        "ASC", offset, pageSize);

                Call <List<DealManagementModelNew>> dealManagementTotalUpCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);
                dealManagementTotalUpCall.enqueue(new Callback<List<DealManagementModelNew>>() {


                    @Override
                    public void onResponse(Call<List<DealManagementModelNew>> call,
                                           Response<List<DealManagementModelNew>> response) {

                        networkNotFound.setVisibility(View.GONE);
                        // Appends only while fewer Live rows are loaded than the Live total.
                        if(response.body() != null  && dealManagementModels.size() < mDealsLiveCount && dealManagementModels.size() < mDealsLiveCount){
                            dealManagementModels.addAll(response.body());
                            dealManagementAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {
                        // A failure points Retry at Live, which reloads its first page.
                        netWorkCheck=2;

                        netWorkCheck();
                    }
                });
            } else if(downTrack == 72 || dealTrack == 111){

                // Descending Live paging, after a descending sort tap or while the Live loader's
                // marker 111 is set.
                dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "1", mDealTitle, mDealId, mFromDate, mToDate,
                        "DESC", offset, pageSize);

                Call <List<DealManagementModelNew>> dealManagementTotalDowmCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);
                dealManagementTotalDowmCall.enqueue(new Callback<List<DealManagementModelNew>>() {


                    @Override
                    public void onResponse(Call<List<DealManagementModelNew>> call,
                                           Response<List<DealManagementModelNew>> response) {

                        networkNotFound.setVisibility(View.GONE);
                        if(response.body() != null && dealManagementModels.size() < mDealsLiveCount           && dealManagementModels.size() < mDealsLiveCount){
                            dealManagementModels.addAll(response.body());
                            dealManagementAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {
                        netWorkCheck=2;

                        netWorkCheck();
                    }
                });

            }
        } else if(type.equals("2")) {
            // Waiting paging, status "2"; ascending after an ascending sort tap.
            if(upTrack == 62){

                dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "2", mDealTitle, mDealId, mFromDate, mToDate,
                        "ASC", offset, pageSize);

                Call <List<DealManagementModelNew>> dealManagementTotalUpCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);
                dealManagementTotalUpCall.enqueue(new Callback<List<DealManagementModelNew>>() {


                    @Override
                    public void onResponse(Call<List<DealManagementModelNew>> call,
                                           Response<List<DealManagementModelNew>> response) {

                        networkNotFound.setVisibility(View.GONE);
                        // Appends only while fewer Waiting rows are loaded than the Waiting total.
                        if(response.body() != null  && dealManagementModels.size() < mDealsWaitingCount){
                            dealManagementModels.addAll(response.body());
                            dealManagementAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {
                        netWorkCheck=3;

                        netWorkCheck();
                    }
                });
            } else if(downTrack == 72 || dealTrack == 222){

                // Descending Waiting paging, after a descending sort tap or while marker 222 is
                // set.
                dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "2", mDealTitle, mDealId, mFromDate, mToDate,
                        "DESC", offset, pageSize);

                Call <List<DealManagementModelNew>> dealManagementTotalDowmCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);
                dealManagementTotalDowmCall.enqueue(new Callback<List<DealManagementModelNew>>() {


                    @Override
                    public void onResponse(Call<List<DealManagementModelNew>> call,
                                           Response<List<DealManagementModelNew>> response) {

                        networkNotFound.setVisibility(View.GONE);
                        if(response.body() != null && dealManagementModels.size() < mDealsWaitingCount){
                            dealManagementModels.addAll(response.body());
                            dealManagementAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {

                        netWorkCheck=3;

                        netWorkCheck();
                    }
                });
            }
        } else if(type.equals("3")) {
            // Stock finished paging, status "3"; ascending after an ascending sort tap.
            if(upTrack == 62){

                dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "3", mDealTitle, mDealId, mFromDate, mToDate,
                        "ASC", offset, pageSize);

                Call <List<DealManagementModelNew>> dealManagementTotalUpCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);
                dealManagementTotalUpCall.enqueue(new Callback<List<DealManagementModelNew>>() {


                    @Override
                    public void onResponse(Call<List<DealManagementModelNew>> call,
                                           Response<List<DealManagementModelNew>> response) {

                        networkNotFound.setVisibility(View.GONE);
                        // Appends only while fewer rows are loaded than the Stock finished total.
                        if(response.body() != null  && dealManagementModels.size() < mDealsStockFinishCount){
                            dealManagementModels.addAll(response.body());

                            dealManagementAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {

                        netWorkCheck=4;

                        netWorkCheck();
                    }
                });
            } else if(downTrack == 72 || dealTrack == 333){

                // Descending Stock finished paging, after a descending sort tap or while marker
                // 333 is set.
                dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "3", mDealTitle, mDealId, mFromDate, mToDate,
                        "DESC", offset, pageSize);

                Call <List<DealManagementModelNew>> dealManagementTotalDowmCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);
                dealManagementTotalDowmCall.enqueue(new Callback<List<DealManagementModelNew>>() {


                    @Override
                    public void onResponse(Call<List<DealManagementModelNew>> call,
                                           Response<List<DealManagementModelNew>> response) {

                        networkNotFound.setVisibility(View.GONE);
                        if(response.body() != null  && dealManagementModels.size() < mDealsStockFinishCount){
                            dealManagementModels.addAll(response.body());
                            dealManagementAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {
                        netWorkCheck=4;

                        netWorkCheck();
                    }
                });
            }
        } else if(type.equals("4")) {
            // Reject paging, status "4"; ascending after an ascending sort tap.
            if(upTrack == 62){

                dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "4", mDealTitle, mDealId, mFromDate, mToDate,
                        "ASC", offset, pageSize);

                Call <List<DealManagementModelNew>> dealManagementTotalUpCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);
                dealManagementTotalUpCall.enqueue(new Callback<List<DealManagementModelNew>>() {


                    @Override
                    public void onResponse(Call<List<DealManagementModelNew>> call,
                                           Response<List<DealManagementModelNew>> response) {

                        networkNotFound.setVisibility(View.GONE);
                        // Appends only while fewer rows are loaded than the Reject total.
                        if(response.body() != null  && dealManagementModels.size() < mDealsRejectCount){
                            dealManagementModels.addAll(response.body());
                            dealManagementAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {
                        netWorkCheck=5;

                        netWorkCheck();
                    }
                });
            } else if(downTrack == 72 || dealTrack == 444){

                // Descending Reject paging, after a descending sort tap or while marker 444 is
                // set.
                dealManagementRequestBody = new DealManagementRequestBody(mProfileID, "4", mDealTitle, mDealId, mFromDate, mToDate,
                        "DESC", offset, pageSize);

                Call <List<DealManagementModelNew>> dealManagementTotalDowmCall = dealManagementInterface.dealManagementCall(dealManagementRequestBody);
                dealManagementTotalDowmCall.enqueue(new Callback<List<DealManagementModelNew>>() {

                    @Override
                    public void onResponse(Call<List<DealManagementModelNew>> call,
                                           Response<List<DealManagementModelNew>> response) {

                        networkNotFound.setVisibility(View.GONE);
                        if(response.body() != null  && dealManagementModels.size() < mDealsRejectCount){
                            dealManagementModels.addAll(response.body());
                            dealManagementAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {
                        netWorkCheck=5;

                        netWorkCheck();
                    }
                });
            }
        }
    }

    //    sending log data first time
    private void sendLogData(){

        // Action code 0 records opening the screen; both callbacks are empty, so the outcome never
        // affects the screen.
        Call<Integer> callerLogSend=interfaceTrackingLog.sendLogData(new RequestBodyTrackLog(mProfileID,"Deal Management","",0));
        callerLogSend.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {}
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {}
        });
    }

    //    sending log data when a product is marked as in stock
    private void stockInAction(){

        // Action code 1 records putting a product back in stock; called only after the server
        // accepted the change, and its own result is ignored.
        Call<Integer> callerLogSend=interfaceTrackingLog.sendLogData(new RequestBodyTrackLog(mProfileID,"Deal Management","",1));
        callerLogSend.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {}
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {}
        });
    }

    //    sending log data when a product is marked as sold out
    private void stockOutAction(){

        // Action code 2 records marking a product sold out; called only after the server accepted
        // the change, and its own result is ignored.
        Call<Integer> callerLogSend=interfaceTrackingLog.sendLogData(new RequestBodyTrackLog(mProfileID,"Deal Management","",2));
        callerLogSend.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {}
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {}
        });
    }

    private void addBottomSheet(){
        mFabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new sheet is built for each tap and shown through the activity's fragment
                // manager under the tag "tag".
                mBottomSheetDealManagement = new BottomSheetDealMangement();
                mBottomSheetDealManagement.show(((MainActivity) getActivity()).getSupportFragmentManager(), "tag");

            }
        });
    }

    /**
     * When Click on Cancel Button
     */
    private void filterCancel(){
        // The inline progress bar shows until the all-deals list response hides it.
        progressBar.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        mCancelLayout.setVisibility(View.GONE);
        mDealId= "";
        mDealTitle= "";
        mTotalNumber.setText("");
        // Leaving search mode lets the count response fill the total label again instead of the
        // list size.
        mTrackForFilter = 0;
        // The search fields are empty now, so both requests cover all deals, and the countSort
        // reset in the loader starts sorting afresh.
        getTotalItem();
        getTotalDealManagement();
    }


    /**
     * Hides the activity's switch. A screen still underneath (order management) may have cleared
     * the menu first, and then there is no switch to hide.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        MenuItem item = menu.findItem(R.id.myswitch);
        if (item != null) {
            item.setVisible(false);
        }
    }

    @Override
    public void onItemClicked(View view, int position) {

        // position must index dealManagementModels, the list the current adapter was built from
        // and that loadMore appends to.
        String detailsFragmentTag = DealDetailsFragment.getFragmentTag();
        DealDetailsFragment fragment = DealDetailsFragment.newInstance(dealManagementModels.get(position));
        FragmentManager manager = getActivity().getSupportFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();
        // Adding instead of replacing keeps this fragment and its loaded rows under the details
        // screen.
        transaction.add(R.id.containerHome, fragment, detailsFragmentTag);

        // The back stack entry lets Back pop the details and return to this list unchanged.
        transaction.addToBackStack(detailsFragmentTag);
        transaction.commit();

    }

    /**
     * Live-tab stock toggle. stockState 0 (the stock-out answer) sends IsSoldOut "True", marking
     * the item sold out; 1 (the stock-in answer) sends "False", marking it in stock. Any other
     * value sends nothing.
     */
    @Override
    public void liveProductStockOut(final View view, int position, int stockState, final String productID) {

        // Sold-out request for a Live row; the product id comes from the adapter as a string.
        if (stockState == 0) {

            soldOutModelRequestBody = new SoldOutModelRequestBody("IsSoldOut", productID, mProfileID,"True");
            Call <SoldOutModel> mSoldOutModelCall = dealManagementInterface.soldOutModelCall(soldOutModelRequestBody);

            mSoldOutModelCall.enqueue(new Callback<SoldOutModel>() {

                @Override
                public void onResponse(Call<SoldOutModel> call, Response<SoldOutModel> response) {
                    if (response.isSuccessful()) {
                        // Logged only after the server accepts the change.
                        stockOutAction();
                    }
                }

                @Override
                public void onFailure(Call<SoldOutModel> call, Throwable t) {

                    // Retry then reloads the Live tab from its first page.
                    netWorkCheck = 2;
                    netWorkCheck();
                    // The toast shows the throwable's string form, its class name and message.
                    Toast.makeText(view.getContext(),t+"",Toast.LENGTH_SHORT).show();

                }
            });

        } else if (stockState == 1) {

            // Back-in-stock request for a Live row.
            soldOutModelRequestBody = new SoldOutModelRequestBody("IsSoldOut", productID, mProfileID,"False");
            Call <SoldOutModel> mSoldOutModelCall = dealManagementInterface.soldOutModelCall(soldOutModelRequestBody);

            mSoldOutModelCall.enqueue(new Callback<SoldOutModel>() {

                @Override
                public void onResponse(Call<SoldOutModel> call, Response<SoldOutModel> response) {
                    if (response.isSuccessful()) {

                        // Logged only after the server accepts the change.
                        stockInAction();
                    }
                }

                @Override
                public void onFailure(Call<SoldOutModel> call, Throwable t) {
                    netWorkCheck = 2;
                    netWorkCheck();
                    Toast.makeText(view.getContext(),t+"",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void dealDeleteWaitingProducts(int dealId, int deletedById) {

        // Delete request for a Waiting deal, with the deal id and the deleting user's id.
        dealManagementDealDeleteRequestBody = new DealManagementDealDeleteRequestBody(dealId,deletedById);

        Call <DealManagemetDealDeleteModel> dealManagemetDealDeleteModelCall = dealManagementInterface.dealManagemetDealDeleteModelCall(dealManagementDealDeleteRequestBody);

        dealManagemetDealDeleteModelCall.enqueue(new Callback<DealManagemetDealDeleteModel>() {
            @Override
            public void onResponse(Call<DealManagemetDealDeleteModel> call, Response<DealManagemetDealDeleteModel> response) {
                // No screen change follows a successful delete in this method.
                if (response.isSuccessful()){

                }
            }

            @Override
            public void onFailure(Call<DealManagemetDealDeleteModel> call, Throwable t) {
                // A failure points Retry at the Waiting tab.
                netWorkCheck = 3;
                netWorkCheck();
            }
        });
    }

    /**
     * Stock-finished tab toggle: stockState 0 marks the item sold out and 1 puts it back in stock.
     * Retry reloads this filter.
     */
    @Override
    public void stockFinishProductStockOut(final View view, int position, int stockState, final String productID) {

        // Sold-out request for a Stock finished row.
        if (stockState == 0) {

            soldOutModelRequestBody = new SoldOutModelRequestBody("IsSoldOut", productID, mProfileID,"True");
            Call<SoldOutModel> mSoldOutModelCall = dealManagementInterface.soldOutModelCall(soldOutModelRequestBody);

            mSoldOutModelCall.enqueue(new Callback<SoldOutModel>() {

                @Override
                public void onResponse(Call<SoldOutModel> call, Response<SoldOutModel> response) {
                    if (response.isSuccessful()) {

                        // Logged only after the server accepts the change.
                        stockOutAction();
                    }
                }

                @Override
                public void onFailure(Call<SoldOutModel> call, Throwable t) {
                    // Retry then reloads the Stock finished tab.
                    netWorkCheck = 4;
                    netWorkCheck();
                    Toast.makeText(view.getContext(),t+"",Toast.LENGTH_SHORT).show();
                }
            });

        } else if (stockState == 1) {

            // Back-in-stock request for a Stock finished row.
            soldOutModelRequestBody = new SoldOutModelRequestBody("IsSoldOut", productID, mProfileID,"False");
            Call<SoldOutModel> mSoldOutModelCall = dealManagementInterface.soldOutModelCall(soldOutModelRequestBody);

            mSoldOutModelCall.enqueue(new Callback<SoldOutModel>() {

                @Override
                public void onResponse(Call<SoldOutModel> call, Response<SoldOutModel> response) {
                    if (response.isSuccessful()) {

                        // Logged only after the server accepts the change.
                        stockInAction();
                    }
                }

                @Override
                public void onFailure(Call<SoldOutModel> call, Throwable t) {
                    netWorkCheck = 4;
                    netWorkCheck();
                    Toast.makeText(view.getContext(),t+"",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Reject-tab toggle: 0 sends "True" (sold out), 1 sends "False" (in stock), other values send
     * nothing. Unlike the other toggles, a success records no tracking log. A failure points Retry
     * at the Reject tab and shows the error as a toast.
     */
    @Override
    public void rejectProductStockOut(final View view, int position, int stockState, final String productID) {

        if (stockState == 0) {

            soldOutModelRequestBody = new SoldOutModelRequestBody("IsSoldOut", productID, mProfileID,"True");
            Call<SoldOutModel> mSoldOutModelCall = dealManagementInterface.soldOutModelCall(soldOutModelRequestBody);

            mSoldOutModelCall.enqueue(new Callback<SoldOutModel>() {

                @Override
                public void onResponse(Call<SoldOutModel> call, Response<SoldOutModel> response) {
                    if (response.isSuccessful()) {

                    }
                }

                @Override
                public void onFailure(Call<SoldOutModel> call, Throwable t) {
                    netWorkCheck = 5;
                    netWorkCheck();
                    Toast.makeText(view.getContext(),t+"",Toast.LENGTH_SHORT).show();
                }
            });

        } else if (stockState == 1) {

            soldOutModelRequestBody = new SoldOutModelRequestBody("IsSoldOut", productID, mProfileID,"False");
            Call<SoldOutModel> mSoldOutModelCall = dealManagementInterface.soldOutModelCall(soldOutModelRequestBody);

            mSoldOutModelCall.enqueue(new Callback<SoldOutModel>() {

                @Override
                public void onResponse(Call<SoldOutModel> call, Response<SoldOutModel> response) {
                    if (response.isSuccessful()) {

                    }
                }

                @Override
                public void onFailure(Call<SoldOutModel> call, Throwable t) {
                    netWorkCheck = 5;
                    netWorkCheck();
                    Toast.makeText(view.getContext(),t+"",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * "All deals" tab toggle: 0 sold out, 1 back in stock. Success logs the matching action, and
     * Retry reloads all deals.
     */
    @Override
    public void productStockOut(final View view, int position, int stockState, final String productID) {

        // Sold-out request for a row in the all-deals view.
        if (stockState == 0) {

            soldOutModelRequestBody = new SoldOutModelRequestBody("IsSoldOut", productID, mProfileID,"True");
            Call <SoldOutModel> mSoldOutModelCall = dealManagementInterface.soldOutModelCall(soldOutModelRequestBody);

            mSoldOutModelCall.enqueue(new Callback<SoldOutModel>() {

                @Override
                public void onResponse(Call<SoldOutModel> call, Response<SoldOutModel> response) {
                    if (response.isSuccessful()) {

                        stockOutAction();
                    }
                }

                @Override
                public void onFailure(Call<SoldOutModel> call, Throwable t) {

                    // Retry then reloads all deals from the first page.
                    netWorkCheck = 1;
                    netWorkCheck();
                    Toast.makeText(view.getContext(),t+"",Toast.LENGTH_SHORT).show();
                }
            });

        } else if (stockState == 1) {

            // Back-in-stock request for a row in the all-deals view.
            soldOutModelRequestBody = new SoldOutModelRequestBody("IsSoldOut", productID, mProfileID,"False");
            Call <SoldOutModel> mSoldOutModelCall = dealManagementInterface.soldOutModelCall(soldOutModelRequestBody);

            mSoldOutModelCall.enqueue(new Callback<SoldOutModel>() {

                @Override
                public void onResponse(Call<SoldOutModel> call, Response<SoldOutModel> response) {
                    if (response.isSuccessful()) {

                        stockInAction();
                    }
                }

                @Override
                public void onFailure(Call<SoldOutModel> call, Throwable t) {
                    netWorkCheck = 1;

                    netWorkCheck();
                    Toast.makeText(view.getContext(),t+"",Toast.LENGTH_SHORT).show();
                }
            });


        }

    }


    /**
     * Deletes a deal from the all-deals view with the deal id and the deleting user's id. A
     * success changes nothing on screen here; a failure points Retry at all deals.
     */
    @Override
    public void dealDeletefromTotalDeal(int dealId, int deletedById) {

        dealManagementDealDeleteRequestBody = new DealManagementDealDeleteRequestBody(dealId,deletedById);

        Call <DealManagemetDealDeleteModel> dealManagementDealDeleteModelCall = dealManagementInterface.dealManagemetDealDeleteModelCall(dealManagementDealDeleteRequestBody);
        dealManagementDealDeleteModelCall.enqueue(new Callback<DealManagemetDealDeleteModel>() {
            @Override
            public void onResponse(Call<DealManagemetDealDeleteModel> call, Response<DealManagemetDealDeleteModel> response) {
                if (response.isSuccessful()){

                }
            }

            @Override
            public void onFailure(Call<DealManagemetDealDeleteModel> call, Throwable t) {
                netWorkCheck = 1;
                netWorkCheck();
            }
        });

    }


}
