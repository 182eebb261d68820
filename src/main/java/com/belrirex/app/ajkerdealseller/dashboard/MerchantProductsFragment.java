/*
 * Shows the logged-in merchant's deals as a paged, animated list under a total shown in Bangla
 * digits. onCreateView starts two independent async requests with the same filter values: a count
 * request that fills mDealsTotalCount and the total label, and a first-page request that builds
 * the list and its adapter. A scroll listener then asks for more pages from the current list size
 * and appends them to the same list the adapter holds. Paging only starts once the count has
 * arrived, since mDealsTotalCount is 0 until then. The filter, paging and lazyloader fields are
 * static, so every instance of this fragment shares them.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealManagementInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.DealManagementCountModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealManagementModelNew;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.DealManagementCountRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.DealManagementRequestBody;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.MerchantProductsAdapter;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MerchantProductsFragment extends Fragment {
    private HashMap<String, String> mUserInformation;

    private DealManagementInterface dealManagementInterface;

    private Retrofit mRetrofit;


    private List<DealManagementModelNew> dealManagementModels;

    private MerchantProductsAdapter merchantProductsAdapter;


    private SessionManager mSessionManager;

    /**
     * Filter values sent with both the count and list requests; msoldOut "1" goes to the first
     * page and the count, and loadMore sends the same value.
     */
    private static String mDealTitle = "", mDealId = "", mFromDate = "", mToDate = "", msoldOut = "1";
    private TextView mTotalNumber;

    //for paging
    private static int mPagingLowerVal = 0, mPagingUpperVal=20;
    /**
     * Total reported by the count request; it stays 0 until that request succeeds, which keeps the
     * scroll check from loading more.
     */
    private int mDealsTotalCount;
    private LinearLayoutManager mlayoutManager;
    /**
     * Scroll threshold: a page load starts once the last visible position passes it, and it then
     * moves up by 10.
     */
    private int firstCall;
    /**
     * 1 while a loadMore request is in flight and 0 otherwise, so only one request runs at a time;
     * it is reset in both loadMore callbacks.
     */
    private static int lazyloader;

    private static int mtop=20;

    private RecyclerView dealsManagementRecyclerView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout mViewTotalNumber;

    public static MerchantProductsFragment newInstance()
    {
        return new MerchantProductsFragment();
    }

    /**
     * Uses the class name as the tag, so each instance gets the same tag.
     */
    public static String getFragmentTag()
    {
        return MerchantProductsFragment.class.getName();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup root, final Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_merchant_products, root, false);


        // The host must be MainActivity, because the cast fails otherwise; the toolbar becomes its
        // action bar with an up arrow.
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        ((MainActivity)getActivity()).setSupportActionBar(toolbar);
        ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //initialization
        mSessionManager = new SessionManager(getActivity());
        mUserInformation = new HashMap<>();
        // The map must hold a numeric "userProfileId", because every request parses it with
        // Integer.parseInt.
        mUserInformation = mSessionManager.getMerchantInformation();

        //inistance of retrofit
        mRetrofit = RetrofitClient.getInstance(getActivity());
        dealManagementInterface = mRetrofit.create(DealManagementInterface.class);

        //arraylist of model
        dealManagementModels = new ArrayList<>();


        //initialize the text view
        mTotalNumber=rootView.findViewById(R.id.total_number);
        mViewTotalNumber=rootView.findViewById(R.id.view_total_product);
        //initialize the recyclerview
        dealsManagementRecyclerView = (RecyclerView) rootView.findViewById(R.id.deal_management_Recyclerview);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBarDealsmanagemnt);


        // The count and first-page calls run in parallel and may finish in either order; the
        // scroll check needs both the count and the adapter.
        getTotalItem();

        //load all deal
        getTotalDealManagement();

        //on scroll listener of recyclerview
        firstCall = 10;
        // The listener reads the layout manager set by the first-page callback, and items only
        // exist after that callback has run.
        dealsManagementRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);



                mlayoutManager = (LinearLayoutManager) dealsManagementRecyclerView.getLayoutManager();
                int position = mlayoutManager.findLastVisibleItemPosition();

                Log.e("position1mainpostion", "onScrolled:Dx Dy "+String.valueOf(position));

                Log.e("", "cccc:first: "+String.valueOf(firstCall));
                Log.e("", "cccc:total  "+String.valueOf(mDealsTotalCount));

                Log.e("textViewValue", String.valueOf(mTotalNumber.toString()));
                Log.e("tet3", String.valueOf("position :" + position + " first :" + firstCall+"  "+mDealsTotalCount));

                // Example: firstCall is 10 and the total is 45; once position 11 is visible,
                // loadMore asks for 20 rows from offset dealManagementModels.size(), and firstCall
                // becomes 20.
                if (position > firstCall && firstCall < mDealsTotalCount &&  lazyloader==0) {
                    // Code to load more items goes here
                    lazyloader = 1;
                    loadMore(dealManagementModels.size(), 20,"0");
                    firstCall = firstCall + 10;
                    Log.e("position***totalDataaa", String.valueOf(firstCall+" "+position));
                }
            }
        });

        return rootView;
    }

    public void getTotalItem(){
        // Count request with offset mPagingLowerVal (0) and size mPagingUpperVal (20); its fields
        // otherwise match the list request, but it has no sort order.
        DealManagementCountRequestBody countRequestBody = new DealManagementCountRequestBody(Integer.parseInt(mUserInformation.get("userProfileId")), msoldOut, mDealTitle, mDealId, mFromDate, mToDate,  mPagingLowerVal, mPagingUpperVal);
        Log.e("", "totalCount3: "+countRequestBody);
        Call<DealManagementCountModel> managementCountCall = dealManagementInterface.dealManagementCountCall(countRequestBody);
        managementCountCall.enqueue(new Callback<DealManagementCountModel>() {
            @Override
            public void onResponse(Call<DealManagementCountModel> call, Response<DealManagementCountModel> response) {
                if (response.isSuccessful()){
                    mDealsTotalCount=0;
                    mDealsTotalCount=response.body().getmCount();
                    mTotalNumber.setText(DigitConverter.toBanglaDigit(String.valueOf(mDealsTotalCount)));
                    // The total row is only made visible here, after a successful count; on
                    // failure nothing changes.
                    mViewTotalNumber.setVisibility(View.VISIBLE);
                    Log.e("totalCount1", String.valueOf(mDealsTotalCount));
                }
            }

            @Override
            public void onFailure(Call<DealManagementCountModel> call, Throwable t) {

            }
        });
    }

    public void getTotalDealManagement() {

        Log.e("dataTest1", Integer.parseInt(mUserInformation.get("userProfileId")) + " " + msoldOut+"  "+mDealTitle+ "  "+mDealId+ "  "+mFromDate+ "  "+mToDate + "DESC" +mPagingLowerVal +"  " + mPagingUpperVal);
        // First page, sorted "DESC", from offset mPagingLowerVal (0) with mPagingUpperVal (20)
        // rows.
        DealManagementRequestBody managementRequestBody = new DealManagementRequestBody(Integer.parseInt(mUserInformation.get("userProfileId")), msoldOut, mDealTitle, mDealId, mFromDate, mToDate, "DESC", mPagingLowerVal, mPagingUpperVal);
        Call<List<DealManagementModelNew>> managementCall = dealManagementInterface.dealManagementCall(managementRequestBody);

        managementCall.enqueue(new Callback<List<DealManagementModelNew>>() {
            @Override
            public void onResponse(Call<List<DealManagementModelNew>> call, Response<List<DealManagementModelNew>> response) {

                try {
                    if (response.isSuccessful()) {
                        Log.e("dataTest", Integer.parseInt(mUserInformation.get("userProfileId")) + " " + msoldOut);
                        progressBar.setVisibility(View.GONE);
                        // The old list is cleared, then the field points at the response list;
                        // later loadMore calls append to that new list.
                        dealManagementModels.clear();
                        dealManagementModels = response.body();

                        Log.d("totalDeal", response.body().toString());

                        Log.e("", "check 7");
                        mlayoutManager = new LinearLayoutManager(getActivity());
                        dealsManagementRecyclerView.setLayoutManager(mlayoutManager);
                        // The adapter holds the same list object that loadMore appends to, so
                        // notifyDataSetChanged shows the new rows.
                        merchantProductsAdapter = new MerchantProductsAdapter(dealManagementModels);
                        dealsManagementRecyclerView.setAdapter(merchantProductsAdapter);
                        // This second setAdapter replaces the first with a scale-in animation
                        // wrapper around the same adapter.
                        dealsManagementRecyclerView.setAdapter(new ScaleInAnimationAdapter(merchantProductsAdapter));

                    }

                } catch (Exception e) {
                    // Any exception in the success path ends up here, for example a null body at
                    // toString, and the progress bar may then stay visible.
                    Log.e("dataTestC", Integer.parseInt(mUserInformation.get("userProfileId")) + " " + msoldOut+"  "+mDealTitle+ "  "+mDealId+ "  "+mFromDate+ "  "+mToDate + "DESC" +mPagingLowerVal +"  " + mPagingUpperVal);
                    Log.e("dataTestC", "first page failed", e);
                }

            }

            @Override
            public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {
                Log.e("nettttttttttttttttt", "slow");
            }
        });

    }

    /**
     * Only searchIquiri "0" does anything: it fetches top rows from offset position and appends
     * them to the list.
     */
    private void loadMore(final int position, int top,String searchIquiri){

        Log.e("positionmehtod", "position********method: ");

        Log.e("tet4", String.valueOf("position :" + position + " first :" + top));

        if (searchIquiri.equals("0")){
            Log.e("Totalcount", position+" "+top+" "+searchIquiri);
            DealManagementRequestBody managementRequestBody = new DealManagementRequestBody(Integer.parseInt(mUserInformation.get("userProfileId")), msoldOut, mDealTitle, mDealId, mFromDate, mToDate, "DESC", position, top);



            Call<List<DealManagementModelNew>> managementCall = dealManagementInterface.dealManagementCall(managementRequestBody);
            managementCall.enqueue(new Callback<List<DealManagementModelNew>>() {
                @Override
                public void onResponse(Call<List<DealManagementModelNew>> call, Response<List<DealManagementModelNew>> response) {
                    // Cleared before the body is checked, so a null body or a full list still
                    // allows the next scroll to request again.
                    lazyloader = 0;
                    if (response.body() != null) {
                        // Once the list has as many rows as the count reports, further responses
                        // are dropped.
                        if (dealManagementModels.size() < mDealsTotalCount) {
                            dealManagementModels.addAll(response.body());
                            Log.e("loadmoreee0", String.valueOf(dealManagementModels.size()));
                            merchantProductsAdapter.notifyDataSetChanged();
                        }

                    }

                }

                @Override
                public void onFailure(Call<List<DealManagementModelNew>> call, Throwable t) {
                    lazyloader = 0;
                }
            });
        }


    }
    //menu
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hides the myswitch item, which must already be in the host's menu, because findItem
        // returns null otherwise.
        menu.findItem(R.id.myswitch).setVisible(false);
    }
}
