/*
 * Shows a merchant's pending transfer requests as a paged list and lets the merchant accept or
 * reject each one. The first page loads when the view is created and on every swipe-refresh.
 * Scrolling to the last loaded row appends the next page. mTransferOrderList is shared with the
 * adapter, and totalCount, loadedDataSize and isLoading decide when another page is requested.
 * Accepting or rejecting goes through a confirm dialog and then an update call, and a successful
 * update reloads the first page, which cancels any page load still in flight.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.OrderTransfer;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderTransferDataModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderTransferModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.TransferredOrderUpdate;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.TransferredOrderUpdateResponse;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.LiveProductAdapter;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LiveProductRequestFragment extends Fragment {

    private final String TAG = "LiveProductRequest";

    private Context mContext;
    private Toolbar mToolbar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FragmentActivity mActivity;
    private RecyclerView mRecyclerView;
    private Retrofit mRetrofit;
    private OrderTransfer mOrderTransfer;
    /**
     * Profile id read from the session, sent with every list and update request.
     */
    private int merchantId;
    /**
     * The adapter holds this same list object, so it is only ever cleared and refilled in place,
     * never reassigned.
     */
    private List<OrderTransferDataModel> mTransferOrderList = new ArrayList<>();
    private LiveProductAdapter productAdapter;
    /**
     * Last visible adapter position from the most recent scroll event, compared against totalCount
     * and loadedDataSize.
     */
    private int viewedItemPosition;
    /**
     * Total the server reports for the merchant, set only by a first-page fetch; scrolling past it
     * requests nothing.
     */
    private int totalCount = 0;
    /**
     * List size after the last successful response; the next page starts at this offset.
     */
    private int loadedDataSize = 0;
    /**
     * Stops repeated scroll events from starting a second page request while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Latest page request, kept so a refresh can cancel it.
     */
    private Call<OrderTransferModel> mLoadMoreCall;
    /**
     * Page size for every list request.
     */
    private int count = 20;
    private int index = 0;
    LinearLayoutManager layoutManager;
    private SessionManager mSessionManager;

    public LiveProductRequestFragment(){

    }

    public static LiveProductRequestFragment newInstance() {
        LiveProductRequestFragment fragment = new LiveProductRequestFragment();

        return fragment;
    }

    public static String getFragmentTag() {
        return LiveProductRequestFragment.class.getName();
    }

    /**
     * mActivity captured here is what goToDealDetails uses to reach the fragment manager.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_product_request, container, false);


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mToolbar = (Toolbar)view.findViewById(R.id.live_product_request_toolbar);
        mSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.live_product_request_swipeRefreshLayout);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.live_product_request_recyclerView);

        ((MainActivity) getActivity()).setSupportActionBar(mToolbar);
        // The toolbar must be installed as the support action bar first, or this returns the
        // activity's previous bar.
        ActionBar mActionBar = ((MainActivity) getActivity()).getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("লাইভ প্রোডাক্ট রিকোয়েস্ট");

        mSessionManager = new SessionManager(mContext);
        // merchantId must be set before the first fetch below, since every request carries it.
        merchantId = mSessionManager.getProfileId();

        mRetrofit = RetrofitClient.getInstance(mContext);
        mOrderTransfer = mRetrofit.create(OrderTransfer.class);
        mRecyclerView.setHasFixedSize(true);
         layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is attached before fetchTransferOrder runs, so notifyDataSetChanged in the
        // callbacks always has a bound adapter.
        productAdapter = new LiveProductAdapter(mContext, mTransferOrderList);
        mRecyclerView.setAdapter(productAdapter);

        // Positions passed to these callbacks index directly into mTransferOrderList.
        productAdapter.setOnRequestActionLister(new LiveProductAdapter.OnRequestActionLister() {
            @Override
            public void onRequestAccepted(View v, int position) {
             orderConfirmAlert(requireContext(), true, position);

            }

            @Override
            public void onRequestRejected(View v, int position) {
              orderConfirmAlert(requireContext(), false, position);

            }

            @Override
            public void onDealDetailsListener(View v, int position) {
                OrderTransferDataModel model = mTransferOrderList.get(position);
                goToDealDetails(model.getCouponId(), model.getDealId(), model.getDealTitle(), model.getImageLink());
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchTransferOrder();
            }
        });
        // Loads the first page straight away, without waiting for a swipe.
        fetchTransferOrder();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Load the next page once the last loaded item becomes visible
                viewedItemPosition = layoutManager.findLastVisibleItemPosition();
                // Example with totalCount 45 and a first page of 20: position 19 meets 19 >= 20 -
                // 1, so offset 20 is requested; after that loadedDataSize is 40 and position 39
                // requests offset 40.
                if (viewedItemPosition < totalCount) {
                    if (viewedItemPosition >= loadedDataSize - 1 && !isLoading) {
                        isLoading = true;
                        index = loadedDataSize;
                        loadMoreTransferOrder(index, count);
                    }
                }
            }
        });
    }


    /**
     * Resets paging to offset 0 and, on success, replaces the whole list and both counters; a null
     * body or null data leaves the current list untouched. Both callbacks stop the refresh
     * spinner.
     */
    private void fetchTransferOrder(){
        mSwipeRefreshLayout.setRefreshing(true);
        // Cancels a pending page so its late response can't append to the list this call is about
        // to replace; that call's onFailure sees the cancel and returns without touching state.
        if (mLoadMoreCall != null) {
            mLoadMoreCall.cancel();
        }
        isLoading = false;
        index = 0;
        Call<OrderTransferModel> call = mOrderTransfer.getTransferOrderList(merchantId,index,count);
        call.enqueue(new Callback<OrderTransferModel>() {
            @Override
            public void onResponse(Call<OrderTransferModel> call, Response<OrderTransferModel> response) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null){
                    if (response.body().getData() != null && response.body().getData().getResponse() != null){
                        // Clear plus addAll keeps the adapter's list reference valid.
                        mTransferOrderList.clear();
                        mTransferOrderList.addAll(response.body().getData().getResponse());
                        productAdapter.notifyDataSetChanged();
                        totalCount = response.body().getData().getTotalCount();
                        loadedDataSize = mTransferOrderList.size();

                    }
                }
            }

            @Override
            public void onFailure(Call<OrderTransferModel> call, Throwable t) {
                mSwipeRefreshLayout.setRefreshing(false);
                // getString needs an attached fragment, so the toast is skipped after the fragment
                // is detached.
                if (isAdded()){
                    Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * isAccept and isReject are sent as 1/0 flags; orderConfirmAlert passes exactly one of them as
     * 1.
     */
    private void updateOrderTransferRequest(int couponId, int isAccept, int isReject,int pos){

        TransferredOrderUpdate model = new TransferredOrderUpdate(merchantId, couponId,isAccept,isReject);
        Call<TransferredOrderUpdateResponse> call = mOrderTransfer.updateTransferredOrder(model);
        call.enqueue(new Callback<TransferredOrderUpdateResponse>() {
            @Override
            public void onResponse(Call<TransferredOrderUpdateResponse> call, Response<TransferredOrderUpdateResponse> response) {
             if (response.isSuccessful() && response.body() != null){
                 if (isAdded()){
                     // Any successful response while attached reloads the list from the first
                     // page, whatever value data holds.
                     fetchTransferOrder();
                     // A data value of 1 shows the first toast; any other value shows the second.
                     if (response.body().getData() == 1){
                         Toast.makeText(mContext, "প্রোডাক্ট রিকোয়েস্ট আপডেট হয়েছে", Toast.LENGTH_SHORT).show();
                     }else {
                         Toast.makeText(mContext, "প্রোডাক্ট রিকোয়েস্ট আপডেট হয়নি", Toast.LENGTH_SHORT).show();
                     }
                 }

             }
            }

            @Override
            public void onFailure(Call<TransferredOrderUpdateResponse> call, Throwable t) {
                if (isAdded()){
                    Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Appends one page at the given offset. isLoading is cleared on a response or on a failure
     * that was not a cancel, so a later scroll can try again.
     */
    private void loadMoreTransferOrder(int index, int count){
        mSwipeRefreshLayout.setRefreshing(true);
        Call<OrderTransferModel> call = mOrderTransfer.getTransferOrderList(merchantId, index, count);
        mLoadMoreCall = call;
        call.enqueue(new Callback<OrderTransferModel>() {
            @Override
            public void onResponse(Call<OrderTransferModel> call, Response<OrderTransferModel> response) {
                mSwipeRefreshLayout.setRefreshing(false);
                isLoading = false;
                if (response.isSuccessful() && response.body() != null){
                    if (response.body().getData() != null && response.body().getData().getResponse() != null){
                        // Rows are appended as returned, so totalCount is not recomputed here.
                        mTransferOrderList.addAll(response.body().getData().getResponse());
                        productAdapter.notifyDataSetChanged();
                        loadedDataSize = mTransferOrderList.size();
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderTransferModel> call, Throwable t) {
                // Only fetchTransferOrder cancels this call, and it already reset the paging state
                // and owns the spinner, so returning early leaves that spinner running.
                if (call.isCanceled()) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                isLoading = false;

            }
        });
    }

    /**
     * Packs the row's ids, title and image link into the arguments of a FragmentDetailsOfDeals.
     */
    private void goToDealDetails(int couponId, int dealId, String dealTitle, String imageLink) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("couponId", couponId);
        mBundle.putString("dealTitle", dealTitle);
        mBundle.putInt("deadId", dealId);
        mBundle.putString("imageLink", imageLink);

        // Nothing happens if onAttach never supplied an activity.
        if (mActivity != null) {
            String tag = FragmentDetailsOfDeals.getFragmentTag();
            FragmentDetailsOfDeals newFragment = FragmentDetailsOfDeals.newInstance();
            newFragment.setArguments(mBundle);
            FragmentTransaction mTransaction = mActivity.getSupportFragmentManager().beginTransaction();
            // add, not replace, leaves this fragment in place under the details screen, and the
            // back-stack entry returns to it.
            mTransaction.add(R.id.containerHome, newFragment, tag);
            mTransaction.addToBackStack(tag);
            mTransaction.commit();
        }
    }

    /**
     * The mContext parameter hides the field; callers pass requireContext(). The layout's own text
     * serves for accept and is replaced only for reject.
     */
    private void orderConfirmAlert(Context mContext, boolean isReqAccept, int pos){
        final Dialog confirmDialoge = new Dialog(mContext, R.style.MyAlertDialogTheme);
        confirmDialoge.requestWindowFeature(Window.FEATURE_NO_TITLE);

        confirmDialoge.setContentView(R.layout.order_confirm_alart_dialoque);
        confirmDialoge.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        FrameLayout noLayout = confirmDialoge.findViewById(R.id.frmNo);
        FrameLayout okLayout = confirmDialoge.findViewById(R.id.frmOk);
        TextView tvConfirmTxt = confirmDialoge.findViewById(R.id.confirm_txt);
        if (!isReqAccept){
            tvConfirmTxt.setText("আপনি কি অর্ডারটি reject করবেন ?");
        }

        noLayout.setOnClickListener(view -> {

            confirmDialoge.dismiss();

        });

        // The row is looked up by pos at click time, so it reads whatever the list holds at that
        // position then. Accept sends flags (1, 0) and reject sends (0, 1).
        okLayout.setOnClickListener(view -> {

            if (isReqAccept){
                OrderTransferDataModel model = mTransferOrderList.get(pos);
                updateOrderTransferRequest(model.getCouponId(), 1, 0, pos);
            }else {
                OrderTransferDataModel model = mTransferOrderList.get(pos);
                updateOrderTransferRequest(model.getCouponId(), 0, 1, pos);
            }

            confirmDialoge.dismiss();

        });
        confirmDialoge.show();
    }


}
