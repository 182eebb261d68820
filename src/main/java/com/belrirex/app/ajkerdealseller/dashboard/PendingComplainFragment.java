/*
 * Shows one complaint status's orders page by page: loadComplains posts the status and seller with
 * an offset and page size, appends each reply to mComplainList and updates the adapter and the
 * total. Scrolling to the last row asks for the next offset, a swipe refresh clears the list and
 * starts again at 0, and a generation counter drops replies made stale by a newer request or a
 * detached fragment. isLoading blocks overlapping page requests and, after a short page, any
 * further ones.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MainContentNewApiInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.RefuseAndComplainMainResponseModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.RefuseAndComplainOrderDetailsResponse;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RefuseAndComplainOrderDetailsRequesBody;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.ComplainRvAdapter;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The orders of one complaint status (pending or unsolved complaints), 20 at a time. A row
 * opens the order's details; its call button dials the customer.
 */
public class PendingComplainFragment extends Fragment {

    /**
     * Set by newInstance for immediate use and restored from the arguments in onCreate, because
     * the system recreates fragments through the empty constructor and only the arguments survive.
     */
    protected int merchantId;
    protected String statusId;
    protected String textValue;
    protected boolean isPendingComplain;
    /**
     * Not in the arguments: starts at 0 and is set from each successful reply, so it lasts only as
     * long as this instance, e.g. across a rebuilt view.
     */
    protected int totalCount;

    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    private TextView mEmptyView;
    private TextView mTotalCountTv;
    private SwipeRefreshLayout mSwipeRefresh;
    private LinearLayoutManager mLayoutManager;
    private ComplainRvAdapter mAdapter;
    private final List<RefuseAndComplainOrderDetailsResponse> mComplainList = new ArrayList<>();
    private MainContentNewApiInterface mApiInterface;
    /**
     * True while a request is out, and left true after a short page so the scroll listener
     * requests nothing more until a refresh.
     */
    private boolean isLoading = false;
    /**
     * Raised for every request and captured by its callback; a reply whose captured value no
     * longer matches belongs to an older request and is discarded.
     */
    private int mRequestGeneration = 0;
    /**
     * Page size sent with every request and compared with each reply's length.
     */
    private final int count = 20;

    public static PendingComplainFragment newInstance(int merchantId, String statusId, String textValue, boolean isPendingComplain) {
        PendingComplainFragment fragment = new PendingComplainFragment();
        fragment.merchantId = merchantId;
        fragment.statusId = statusId;
        fragment.textValue = textValue;
        fragment.isPendingComplain = isPendingComplain;
        Bundle args = new Bundle();
        args.putInt("merchantId", merchantId);
        args.putString("statusId", statusId);
        args.putString("textValue", textValue);
        args.putBoolean("isPendingComplain", isPendingComplain);
        fragment.setArguments(args);
        return fragment;
    }

    public static String getFragmentTag() {
        return PendingComplainFragment.class.getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            merchantId = args.getInt("merchantId");
            statusId = args.getString("statusId");
            textValue = args.getString("textValue");
            isPendingComplain = args.getBoolean("isPendingComplain");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_complain, container, false);

        Toolbar toolbar = view.findViewById(R.id.pending_complain_toolbar);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(textValue);

        mTotalCountTv = view.findViewById(R.id.pending_complain_total_tv);
        mRecyclerView = view.findViewById(R.id.pending_complain_rv);
        mProgressBar = view.findViewById(R.id.pending_complain_progress);
        mEmptyView = view.findViewById(R.id.pending_complain_empty);
        mSwipeRefresh = view.findViewById(R.id.pending_complain_swipe);

        // Shown only when a count is already known from an earlier reply; before the first reply
        // it is 0.
        if (totalCount > 0) {
            showTotal(totalCount);
        }

        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ComplainRvAdapter(getContext(), mComplainList, isPendingComplain);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ComplainRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                // position indexes mComplainList directly, which relies on the list holding rows
                // in the order the adapter shows them.
                RefuseAndComplainOrderDetailsResponse item = mComplainList.get(position);
                goToDealDetails(item.getCouponId(), item.getDealId(), item.getDealTitle(), item.getImageLink());
            }

            @Override
            public void onItemPhone(View view, int position) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mComplainList.get(position).getCustomerMobile()));
                startActivity(intent);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisible = mLayoutManager.findLastVisibleItemPosition();
                // Example: with 20 of 45 rows loaded and row 19 visible, 19 >= 19 and 20 < 45, so
                // the next page is requested at offset 20. While totalCount is still 0, scrolling
                // loads nothing.
                if (!isLoading && lastVisible >= mComplainList.size() - 1 && mComplainList.size() < totalCount) {
                    loadComplains(mComplainList.size());
                }
            }
        });

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first makes the new first page land in an empty list; the new
                // generation in loadComplains drops any page still in flight for the old list.
                mComplainList.clear();
                mAdapter.notifyDataSetChanged();
                loadComplains(0);
            }
        });

        // Created before the first loadComplains, which uses it; the listeners above only fire
        // later.
        mApiInterface = RetrofitClient.getInstance(getActivity()).create(MainContentNewApiInterface.class);
        loadComplains(0);
        return view;
    }

    private void loadComplains(int index) {
        isLoading = true;
        final int generation = ++mRequestGeneration;
        mProgressBar.setVisibility(View.VISIBLE);
        // Passes null for both dates, leaving the range unset.
        RefuseAndComplainOrderDetailsRequesBody requestBody = new RefuseAndComplainOrderDetailsRequesBody(statusId, merchantId, null, null, 0);
        mApiInterface.getRefuseAndComplainPercentageOrderDetails(index, count, requestBody).enqueue(new Callback<RefuseAndComplainMainResponseModel>() {
            @Override
            public void onResponse(Call<RefuseAndComplainMainResponseModel> call, Response<RefuseAndComplainMainResponseModel> response) {
                // Drops the reply when the fragment is detached, so no views are touched, or when
                // a newer request was made, so stale rows are not appended.
                if (!isAdded() || generation != mRequestGeneration) {
                    return;
                }
                mProgressBar.setVisibility(View.GONE);
                mSwipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    mComplainList.addAll(response.body().getData());
                    mAdapter.notifyDataSetChanged();
                    // Each page's total replaces the old one and caps how far the scroll listener
                    // keeps loading.
                    totalCount = response.body().getTotalCount();
                    showTotal(totalCount);
                    // a short page is the last one
                    isLoading = response.body().getData().size() < count;
                } else {
                    // An error reply clears isLoading so the next scroll can retry the same
                    // offset.
                    isLoading = false;
                }
                mEmptyView.setVisibility(mComplainList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<RefuseAndComplainMainResponseModel> call, Throwable t) {
                if (!isAdded() || generation != mRequestGeneration) {
                    return;
                }
                // The list keeps what it had; clearing isLoading lets scrolling or a swipe try
                // again.
                isLoading = false;
                mProgressBar.setVisibility(View.GONE);
                mSwipeRefresh.setRefreshing(false);
                mEmptyView.setVisibility(mComplainList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showTotal(int total) {
        // The count goes through DigitConverter.toBanglaDigitNew before it is joined with the
        // fixed label text.
        mTotalCountTv.setText("মোট " + DigitConverter.toBanglaDigitNew(total) + " টি অর্ডার");
    }

    /**
     * Passes the row's coupon and deal ids, title and image link as arguments under fixed keys,
     * which the details fragment has to read by the same names.
     */
    private void goToDealDetails(int couponId, int dealId, String dealTitle, String imageLink) {
        Bundle args = new Bundle();
        args.putInt("couponId", couponId);
        args.putString("dealTitle", dealTitle);
        args.putInt("deadId", dealId);
        args.putString("imageLink", imageLink);

        if (getActivity() != null) {
            String tag = FragmentDetailsOfDeals.getFragmentTag();
            FragmentDetailsOfDeals fragmentDetailsOfDeals = FragmentDetailsOfDeals.newInstance();
            fragmentDetailsOfDeals.setArguments(args);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // add rather than replace keeps this fragment and its loaded list beneath the details,
            // and the back stack entry lets Back remove the details and show the list again.
            transaction.add(R.id.containerHome, fragmentDetailsOfDeals, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        }
    }
}
