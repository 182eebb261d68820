/*
 * Shows either the merchant's dues list or accrual list, choosing by a mode string that must be
 * "dues" or "accrual". newInstance stores both lists and the mode in static fields and also in the
 * arguments. onCreate refills the static fields from the arguments when the mode is null.
 * onCreateView then sets the title and picks the matching adapter, wrapped in a scale-in
 * animation, and hides the list for any other mode. A host menu item named myswitch is hidden
 * while this fragment is shown.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantAccrualDetailsPayLoadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantDuesDetailsPayLoadModel;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.MerchantAccrualDetailsAdapter;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.MerchantDuesDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class MerchantAccrualDuesDetailsFragment extends Fragment {

    private RecyclerView mRecyclerMerchantAccrualDues;
    private MerchantAccrualDetailsAdapter mAdapterAccrualDeals;
    private MerchantDuesDetailsAdapter mAdapterDuesDetails;

    /**
     * These are static, so every instance shows whatever the most recent newInstance call stored.
     * They are also kept in the fragment's arguments, which fill them again after a restart.
     */
    private static List<MerchantAccrualDetailsPayLoadModel> mMerchantAccrualList;
    private static List<MerchantDuesDetailsPayLoadModel> mMerchantDuesList;
    private static String mStringAccrualDues;

    /**
     * Both lists are copied into ArrayLists so they can go into the Bundle as Serializable; a null
     * list would throw in the ArrayList copy constructor.
     */
    public static MerchantAccrualDuesDetailsFragment newInstance(List<MerchantAccrualDetailsPayLoadModel> merchantAccrualList, List<MerchantDuesDetailsPayLoadModel> mMerchantDuesPayloadList, String mAccrualDuesString) {
        MerchantAccrualDuesDetailsFragment fragment = new MerchantAccrualDuesDetailsFragment();
        mMerchantAccrualList = merchantAccrualList;
        mMerchantDuesList = mMerchantDuesPayloadList;
        mStringAccrualDues = mAccrualDuesString;
        Bundle args = new Bundle();
        args.putSerializable("accrualList", new ArrayList<>(merchantAccrualList));
        args.putSerializable("duesList", new ArrayList<>(mMerchantDuesPayloadList));
        args.putString("accrualDues", mAccrualDuesString);
        fragment.setArguments(args);
        return fragment;
    }

    public MerchantAccrualDuesDetailsFragment() {

    }

    public static String getFragmentTag() {
        return MerchantAccrualDuesDetailsFragment.class.getName();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_accrual_dues_details, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbarmerchantAccrual);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerMerchantAccrualDues = view.findViewById(R.id.recyclerviewMerchantAccrualDuesDetails);
        mRecyclerMerchantAccrualDues.setHasFixedSize(true);
        mRecyclerMerchantAccrualDues.setLayoutManager(mLayoutManager);
        // equals is called on the mode, so it must be non-null here, which newInstance or onCreate
        // guarantees only when a mode was passed.
        if(mStringAccrualDues.equals("dues")){
            actionBar.setTitle("টাকা দেনা");
            mAdapterDuesDetails = new MerchantDuesDetailsAdapter(mMerchantDuesList, getActivity());
            mRecyclerMerchantAccrualDues.setAdapter(mAdapterDuesDetails);
            // This second setAdapter replaces the plain one just set, so the list ends up showing
            // ScaleInAnimationAdapter wrapping the dues adapter.
            mRecyclerMerchantAccrualDues.setAdapter(new ScaleInAnimationAdapter(mAdapterDuesDetails));
            mRecyclerMerchantAccrualDues.setNestedScrollingEnabled(false);
        } else if(mStringAccrualDues.equals("accrual")){
            actionBar.setTitle("টাকা পাওনা");
            mAdapterAccrualDeals = new MerchantAccrualDetailsAdapter(mMerchantAccrualList, getActivity());
            mRecyclerMerchantAccrualDues.setAdapter(mAdapterAccrualDeals);
            mRecyclerMerchantAccrualDues.setAdapter(new ScaleInAnimationAdapter(mAdapterAccrualDeals));
            mRecyclerMerchantAccrualDues.setNestedScrollingEnabled(false);
        } else {
            mRecyclerMerchantAccrualDues.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null mode is the only check used to decide that the static fields were lost and must
        // be read back from the arguments.
        if (mStringAccrualDues == null && getArguments() != null) {
            mMerchantAccrualList = (List<MerchantAccrualDetailsPayLoadModel>) getArguments().getSerializable("accrualList");
            mMerchantDuesList = (List<MerchantDuesDetailsPayLoadModel>) getArguments().getSerializable("duesList");
            mStringAccrualDues = getArguments().getString("accrualDues");
        }
        // Without this flag onCreateOptionsMenu below is never called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // findItem returns null when the menu has no such item, so the host menu must contain
        // myswitch or setVisible throws.
        MenuItem item = menu.findItem(R.id.myswitch);
        item.setVisible(false);
    }

}
