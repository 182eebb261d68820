/*
 * Shows a title-less dialog listing the merchant's live deals, fetched from the server for the
 * user profile id kept in the session. onCreateView binds the views, reads merchant information
 * from SessionManager, builds the Retrofit interface and a vertical layout, copies filter
 * arguments into a bundle, and starts the request. On a successful response with a body, the deals
 * are listed and a tap hands the deal's id and title to the registered listener and closes the
 * dialog. A failed request hides the spinner and shows a toast but leaves the dialog open.
 */
package com.belrirex.app.ajkerdealseller.dealsfeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.LiveDealsPayloadModel;
import com.belrirex.app.ajkerdealseller.dealsfeed.adapter.AdapterLiveDeal;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveDealFragment extends DialogFragment {

    private final String TAG = "LiveDeal";

    private RecyclerView mRecyclervViewLiveDeal;
    private ProgressBar mProgressBarLiveDeal;
    private AdapterLiveDeal mAdapterLiveDeal;
    private DealsfeedInterface mDealsfeedInterface;
    private SessionManager mSessionManager;
    /**
     * Filled from the session; it must hold a numeric userProfileId for liveDeals to build its
     * request.
     */
    private HashMap<String, String> mMerchantInformation;
    /**
     * Copy of the filter values from the arguments, built in onCreateView.
     */
    private Bundle mBundleSend;

    private RecyclerView.LayoutManager mLayoutManger;

    public LiveDealFragment() {
        // Required empty public constructor
    }

    /**
     * The instance carries no arguments, so the bundle copy is skipped unless arguments are set
     * before it is shown.
     */
    public static LiveDealFragment newInstance() {
        return new LiveDealFragment();
    }

    public static String getFragmentTag() {
        return LiveDealFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_deal, container, false);

        mRecyclervViewLiveDeal = view.findViewById(R.id.recyclerViewLiveDeal);
        mProgressBarLiveDeal = view.findViewById(R.id.progressBarLiveDeal);

        // Requested before the inflated view is set on the dialog's window, since a feature cannot
        // be requested after the content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        mSessionManager = new SessionManager(getActivity());
        mMerchantInformation = new HashMap<>();
        mBundleSend = new Bundle();
        // Replaces the empty map created just above with the merchant data stored in the session.
        mMerchantInformation = mSessionManager.getMerchantInformation();

        mDealsfeedInterface = RetrofitClient.getInstance(getActivity()).create(DealsfeedInterface.class);
        mLayoutManger = new LinearLayoutManager(getActivity());
        mRecyclervViewLiveDeal.setLayoutManager(mLayoutManger);

        // Missing keys fall back to Bundle defaults: null for strings, 0 for ints and false for
        // the boolean.
        if (getArguments() != null) {
            mBundleSend.putString("startDate", getArguments().getString("startDate"));
            mBundleSend.putString("endDate", getArguments().getString("endDate"));
            mBundleSend.putInt("dateFieldType", getArguments().getInt("dateFieldType"));
            mBundleSend.putString("status", getArguments().getString("status"));
            mBundleSend.putInt("feedFlag", getArguments().getInt("feedFlag"));
            mBundleSend.putString("statusTitle", getArguments().getString("statusTitle"));
            mBundleSend.putBoolean("fromSFragmet", getArguments().getBoolean("fromSFragmet"));
        }
        liveDeals();

        return view;
    }

    private void liveDeals() {
        // Integer.parseInt throws NumberFormatException when userProfileId is absent or not
        // numeric, before any request is sent; e.g. "1024" yields 1024.
        mDealsfeedInterface.liveDealsNetworkCall(Integer.parseInt(mMerchantInformation.get("userProfileId"))).enqueue(new Callback<List<LiveDealsPayloadModel>>() {
            @Override
            public void onResponse(Call<List<LiveDealsPayloadModel>> call, final Response<List<LiveDealsPayloadModel>> response) {
                // An error status or a null body leaves the spinner showing and the list empty.
                if (response.body() != null && response.isSuccessful()) {
                    mAdapterLiveDeal = new AdapterLiveDeal(getActivity(), response.body());
                    mRecyclervViewLiveDeal.setAdapter(mAdapterLiveDeal);
                    mProgressBarLiveDeal.setVisibility(View.GONE);

                    mAdapterLiveDeal.setOnItemClickListener(new AdapterLiveDeal.RVClickListener() {
                        @Override
                        public void onItemClick(int position, View view) {

                            // The position indexes the same response list passed to the adapter.
                            LiveDealsPayloadModel model = response.body().get(position);
                            if (mOnClickListener != null) {
                                // With no listener set the pick is dropped, but the dialog still
                                // closes.
                                mOnClickListener.onItemClicked(model.getmDealId(), model.getmDealTitle());
                            }
                            dismiss();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<LiveDealsPayloadModel>> call, Throwable t) {
                // The spinner is hidden in every case, while the toast needs an attached activity,
                // hence the null check.
                mProgressBarLiveDeal.setVisibility(View.GONE);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "ইন্টারনেট সংযোগ নেই", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Set by the host through setOnClickListener and null until then, which the click handler
     * checks.
     */
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        /**
         * Receives the chosen deal's id and its title.
         */
        void onItemClicked(int dealId, String dealName);
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

}
