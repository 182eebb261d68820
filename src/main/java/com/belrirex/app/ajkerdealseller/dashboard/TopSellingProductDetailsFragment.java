/*
 * Shows a list of top-selling products handed in through newInstance, under its own toolbar title,
 * and opens a product's details when a row is tapped. The list travels in a static field, so all
 * instances share it and the last newInstance call sets it. onCreate turns on the options menu so
 * that onCreateOptionsMenu can hide the switch item while this screen is shown. Any exception
 * thrown while the adapter and click handler are set up is caught and printed, which leaves the
 * list blank.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.TopSellingProductsPayloadModel;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.TopSellingProductAdapter;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class TopSellingProductDetailsFragment extends Fragment {
    private RecyclerView mRecyclerTopSelling;
    /**
     * Static and set only by newInstance. It is null if the fragment is recreated without
     * newInstance, and the list then stays blank.
     */
    private static List<TopSellingProductsPayloadModel> mTopSellingList;
    private TopSellingProductAdapter mAdapterDeals;
    private SessionManager mSessionManager;
    private int mProfileId;

    public static TopSellingProductDetailsFragment newInstance(List<TopSellingProductsPayloadModel> topSellingList) {
        TopSellingProductDetailsFragment fragment = new TopSellingProductDetailsFragment();
        mTopSellingList = topSellingList;
        return fragment;
    }

    public static String getFragmentTag() {
        return TopSellingProductDetailsFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_top_selling_product_details, container, false);

        // The layout's toolbar becomes the activity's action bar, and the casts assume the host is
        // MainActivity.
        Toolbar toolbar = root.findViewById(R.id.toolbarTopSelling);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle("বেশি বিক্রিত পণ্য");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        mRecyclerTopSelling = root.findViewById(R.id.recyclerviewTopSelling);
        mSessionManager = new SessionManager(getActivity());
        // Unboxing assumes the session stores an Integer under "userProfileId".
        mProfileId = mSessionManager.getMerchantAllKindOfIdsAndDealLimit().get("userProfileId");

        // A fixed size lets RecyclerView skip re-measuring itself when row contents change.
        mRecyclerTopSelling.setHasFixedSize(true);
        mRecyclerTopSelling.setLayoutManager(layoutManager);

        // With a null or empty list, no adapter is set and the list stays blank.
        if (mTopSellingList != null && mTopSellingList.size() != 0) {
            try {
                mAdapterDeals = new TopSellingProductAdapter(mTopSellingList, getActivity());
                mRecyclerTopSelling.setAdapter(mAdapterDeals);
                // This second call replaces the plain adapter set just above with a scale-in
                // wrapper around it, so the wrapper is the adapter the list actually uses.
                mRecyclerTopSelling.setAdapter(new ScaleInAnimationAdapter(mAdapterDeals));
                mRecyclerTopSelling.setNestedScrollingEnabled(false);
                mAdapterDeals.setOnItemClickListener(new TopSellingProductAdapter.RVClickListener() {
                    @Override
                    public void onItemClick(int pos, View v) {
                        String extra = ProductDetailsTopSellingFragment.getFragmentTag();
                        // pos indexes the static list, and only the deal id is passed on to the
                        // details screen.
                        ProductDetailsTopSellingFragment fragment = ProductDetailsTopSellingFragment.newInstance(mTopSellingList.get(pos).getmDealId());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // replace removes this screen's view from containerHome. Going back pops
                        // the back-stack entry, onCreateView runs again, and the list is rebuilt
                        // from the static field.
                        transaction.replace(R.id.containerHome, fragment, extra);
                        transaction.addToBackStack(extra);
                        transaction.commit();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The myswitch item belongs to the menu the host has already built. It is hidden while
        // this fragment takes part in the options menu.
        MenuItem item = menu.findItem(R.id.myswitch);
        item.setVisible(false);
    }
}
