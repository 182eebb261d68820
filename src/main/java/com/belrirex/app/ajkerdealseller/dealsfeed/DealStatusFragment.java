/*
 * Shows a title-less dialog that loads deal statuses from the server through Retrofit and lets the
 * user pick one. onCreateView binds the views, builds the API interface, copies the filter values
 * from its arguments into a local bundle and then starts the request. When a successful response
 * with a non-null body arrives, the progress bar is hidden and the statuses are listed. Tapping a
 * row passes that status's id, as text, and its name to the registered listener and closes the
 * dialog, while a failed request shows a toast and closes it.
 */
package com.belrirex.app.ajkerdealseller.dealsfeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealStatusPayloadModel;
import com.belrirex.app.ajkerdealseller.dealsfeed.adapter.AdapterDealStatus;
import com.belrirex.app.ajkerdealseller.dealsfeed.adapter.AdapterDealsfeed;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealStatusFragment extends DialogFragment {

    private final String TAG = "DealsfeedStatus";

    private RecyclerView mRecyclervViewDealStatus;
    private ProgressBar mProgressBarDealStatus;
    private AdapterDealStatus mAdapterDealStatus;
    private DealsfeedInterface mDealsfeedInterface;

    /**
     * Receives the filter values copied from the arguments in onCreateView; it starts as an empty
     * bundle so it is non-null even when no arguments were given.
     */
    private Bundle mBundleForFilter = new Bundle();

    private RecyclerView.LayoutManager mLayoutManger;

    public DealStatusFragment() {
        // Required empty public constructor
    }

    /**
     * The instance carries no arguments, so the copy into mBundleForFilter is skipped unless the
     * caller sets arguments before showing it.
     */
    public static DealStatusFragment newInstance() {
        return new DealStatusFragment();
    }

    /**
     * The fully qualified class name gives a tag that differs for each fragment class.
     */
    public static String getFragmentTag() {
        return DealStatusFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deal_status, container, false);

        mRecyclervViewDealStatus = view.findViewById(R.id.recyclerViewDealStatus);
        mProgressBarDealStatus = view.findViewById(R.id.progressBarDealStatus);

        // A window feature has to be requested before content is set on that window, which is why
        // this runs here, before the dialog shows the inflated view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mDealsfeedInterface = RetrofitClient.getInstance(getActivity()).create(DealsfeedInterface.class);

        // Each value is copied with its typed getter, so a missing int key lands as 0 and a
        // missing string key as null.
        if (getArguments() != null) {
            mBundleForFilter.putInt("feedFlag", getArguments().getInt("feedFlag"));
            mBundleForFilter.putInt("dealId", getArguments().getInt("dealId"));
            mBundleForFilter.putString("startDate", getArguments().getString("startDate"));
            mBundleForFilter.putString("endDate", getArguments().getString("endDate"));
            mBundleForFilter.putInt("dateFieldType", getArguments().getInt("dateFieldType"));
            mBundleForFilter.putString("livedealTitle", getArguments().getString("livedealTitle"));
            if (mBundleForFilter.getInt("feedFlag") != 0) {
                mBundleForFilter.putInt("feedFlag", getArguments().getInt("feedFlag"));
            }
        }

        // Runs on every view creation, so a recreated view sends a fresh request.
        dealStatus();


        return view;
    }

    /**
     * Sets a vertical list layout, then queues the request asynchronously; Retrofit on Android
     * delivers callbacks on the main thread, so the views are updated directly.
     */
    private void dealStatus() {
        mLayoutManger = new LinearLayoutManager(getActivity());
        mRecyclervViewDealStatus.setLayoutManager(mLayoutManger);

        mDealsfeedInterface.dealsfeedStatusNetworkCall().enqueue(new Callback<List<DealStatusPayloadModel>>() {
            @Override
            public void onResponse(Call<List<DealStatusPayloadModel>> call, final Response<List<DealStatusPayloadModel>> response) {
                // Both checks must pass; an error status or a null body leaves the progress bar
                // showing and the list empty.
                if (response.body() != null && response.isSuccessful()) {
                    mProgressBarDealStatus.setVisibility(View.GONE);
                    mAdapterDealStatus = new AdapterDealStatus(response.body(), getActivity());
                    mRecyclervViewDealStatus.setAdapter(mAdapterDealStatus);
                    mAdapterDealStatus.setOnItemClickListener(new AdapterDealsfeed.RVClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            // The adapter was built from this same response list, so position 0 is
                            // the first status in the body.
                            DealStatusPayloadModel model = response.body().get(position);
                            if (mOnItemClickListener != null) {
                                // String.valueOf turns the id into text, e.g. an id of 3 is passed
                                // as "3"; with no listener set the pick is dropped, but the dialog
                                // still closes.
                                mOnItemClickListener.onItemClicked(String.valueOf(model.getmStatusId()), model.getmStatusName());
                            }
                            dismiss();
                        }

                        @Override
                        public void onButtonClick(int position, Button view) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<DealStatusPayloadModel>> call, Throwable t) {
                // No answer at all (offline): say so and close; opening the dialog again retries.
                // The answer may come after the state was saved, so the state-loss dismiss is used.
                if (isAdded()) {
                    Toast.makeText(getActivity(), "ইন্টারনেট সংযোগ নেই", Toast.LENGTH_SHORT).show();
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Set by the host through setOnItemClickListener and null until then, which the click handler
     * checks.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Receives the chosen status's id as text and its display name.
     */
    public interface OnItemClickListener {
        void onItemClicked(String statusId, String statusName);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
