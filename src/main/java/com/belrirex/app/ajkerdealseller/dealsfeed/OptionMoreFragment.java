/*
 * Shows a title-less dialog with a one-column list of action options and reports the chosen
 * action's id together with the row position it was opened for. newInstance copies a label list
 * and a parallel id list and stores the caller's position. onCreateView builds the adapter from
 * the labels, trims both lists when there are exactly six options, and wires the tap handler,
 * which looks up the id at the tapped index, passes it with the stored position to the listener
 * and closes the dialog.
 */
package com.belrirex.app.ajkerdealseller.dealsfeed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.dealsfeed.adapter.AdapterActionStatus;

import java.util.ArrayList;
import java.util.List;

public class OptionMoreFragment extends DialogFragment {

    private static String TAG = "OptionMoreFragment";
    private RecyclerView mRecyclerViewCourier;

    private RecyclerView.LayoutManager mLayoutManager;
    private AdapterActionStatus mAdapterCourier;
    private DealsfeedInterface mDealsfeedInterface;

    /**
     * Position in the caller's list that opened the dialog, returned unchanged with every pick.
     */
    private int mPosition;
    private List<String> mStringList;
    private OptionMoreClickListener mOptionMOreClickListener;
    /**
     * Action ids parallel to mStringList; index i holds the id for label i.
     */
    private List<Integer> mIntegers;

    /**
     * The lists are kept in fields, not in the arguments bundle, so only an instance built here
     * has them. They are copies: the entries removed below must stay in the caller's row.
     */
    public static OptionMoreFragment newInstance(List<String> strings, List<Integer> integers, int position) {
        OptionMoreFragment fragment = new OptionMoreFragment();
        fragment.mStringList = new ArrayList<>(strings);
        fragment.mIntegers = new ArrayList<>(integers);
        fragment.mPosition = position;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_courier, container, false);



        mRecyclerViewCourier = view.findViewById(R.id.recyclerViewOptionMore);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mDealsfeedInterface = RetrofitClient.getInstance(getActivity()).create(DealsfeedInterface.class);

        // A span count of 1 gives a single vertical column.
        mLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerViewCourier.setLayoutManager(mLayoutManager);
        // Each removal through the adapter below is matched by one on mIntegers, so row i still
        // maps to id i.
        mAdapterCourier = new AdapterActionStatus(getActivity(), mStringList);
        try {
            // A six-option list drops the two entries at index 2 from both the adapter and the ids
            if (mStringList.size() == 6) {
                // Removing index 2 twice drops the third and fourth entries: ids [a, b, c, d, e,
                // f] end as [a, b, e, f].
                mAdapterCourier.removeItemAtPosition(2);
                // On a List<Integer> an int argument selects remove(int index), so this removes by
                // position, not the value 2.
                mIntegers.remove(2);
                mAdapterCourier.removeItemAtPosition(2);
                mIntegers.remove(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecyclerViewCourier.setAdapter(mAdapterCourier);

        mAdapterCourier.setOnItemClickListener(new AdapterActionStatus.RVClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The listener is called without a null check, so setOnOptionMoreClick has to be
                // called before any row can be tapped.
                mOptionMOreClickListener.onItemClick(mIntegers.get(position), mPosition);
                Log.e(TAG, "onItemClick: post" + mIntegers.toString());
                dismiss();
            }
        });


        return view;
    }

    public void setOnOptionMoreClick(OptionMoreClickListener onOptionMoreClick) {
        this.mOptionMOreClickListener = onOptionMoreClick;
    }

    public interface OptionMoreClickListener {
        /**
         * actionId comes from the id list at the tapped index; position is the value given to
         * newInstance.
         */
        void onItemClick(int actionId, int position);
    }
}
