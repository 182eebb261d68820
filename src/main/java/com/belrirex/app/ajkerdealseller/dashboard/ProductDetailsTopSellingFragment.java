/*
 * Lists the orders of one deal for the signed-in seller. newInstance stores the deal id in the
 * arguments, onCreate reads it back and turns on the menu callback, and onCreateView builds the
 * toolbar and list, then posts the seller's profile id with the deal id. A successful reply
 * replaces the whole list and refreshes the adapter, and a failure only shows a toast.
 * onCreateOptionsMenu hides the myswitch item of the menu it receives.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.TopSellingProductsDetailsPayLoad;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.TopSellingProductsDetailsRequestBody;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.ProductDetailsTopSellingAdapter;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The orders of one top selling product: who ordered it, under which coupon.
 */
public class ProductDetailsTopSellingFragment extends Fragment {

    private int mDealId;
    private RecyclerView mRecyclerView;
    /**
     * Created once and afterwards only cleared and refilled, so the object handed to the adapter
     * is always the one being updated.
     */
    private List<TopSellingProductsDetailsPayLoad> mDetailsList = new ArrayList<>();
    private ProductDetailsTopSellingAdapter mAdapter;

    public static ProductDetailsTopSellingFragment newInstance(int dealId) {
        ProductDetailsTopSellingFragment fragment = new ProductDetailsTopSellingFragment();
        Bundle args = new Bundle();
        args.putInt("dealId", dealId);
        fragment.setArguments(args);
        return fragment;
    }

    public static String getFragmentTag() {
        return ProductDetailsTopSellingFragment.class.getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays 0 when no arguments were set, e.g. when the fragment is made without
            // newInstance.
            mDealId = getArguments().getInt("dealId");
        }
        // Without this, onCreateOptionsMenu below is never called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_product_details_top_selling, container, false);

        Toolbar toolbar = root.findViewById(R.id.toolbarProductDetailsTopSelling);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle("বেশি বিক্রিত পণ্যের অর্ডার");

        mRecyclerView = root.findViewById(R.id.recyclerviewProductDetailsTopSelling);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ProductDetailsTopSellingAdapter(mDetailsList, getActivity());
        mRecyclerView.setAdapter(mAdapter);

        // The request pairs the userProfileId stored in the session with the deal id from the
        // arguments.
        int profileId = new SessionManager(getActivity()).getMerchantAllKindOfIdsAndDealLimit().get("userProfileId");
        loadDetails(profileId);
        return root;
    }

    private void loadDetails(int profileId) {
        DealsfeedInterface dealsfeedInterface = RetrofitClient.getInstance(getActivity()).create(DealsfeedInterface.class);
        dealsfeedInterface.getTopSellingProductDetails(new TopSellingProductsDetailsRequestBody(profileId, mDealId))
                .enqueue(new Callback<List<TopSellingProductsDetailsPayLoad>>() {
                    @Override
                    public void onResponse(Call<List<TopSellingProductsDetailsPayLoad>> call, Response<List<TopSellingProductsDetailsPayLoad>> response) {
                        // The reply arrives asynchronously, so isAdded keeps it from updating
                        // views after the fragment has left its activity.
                        if (response.isSuccessful() && response.body() != null && isAdded()) {
                            // Clearing first makes each reply replace the list rather than append,
                            // so a repeated load shows no duplicates.
                            mDetailsList.clear();
                            mDetailsList.addAll(response.body());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<TopSellingProductsDetailsPayLoad>> call, Throwable t) {
                        // The toast needs an attached activity for its context, so it is skipped
                        // once the fragment is gone.
                        if (isAdded()) {
                            Toast.makeText(getActivity(), "ইন্টারনেট সংযোগ নেই", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item is hidden, not removed, and this method inflates nothing, so it works only on
        // items already in the menu it receives.
        MenuItem item = menu.findItem(R.id.myswitch);
        item.setVisible(false);
    }
}
