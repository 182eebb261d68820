/*
 * Shows a dialog with no title bar that lists districts fetched from the server. onCreateView
 * inflates the layout, builds the Retrofit service and gives the RecyclerView a linear layout
 * manager, then calls district() to start the request. The adapter is attached later, in the
 * Retrofit callback, and only for a successful response with a non-null body. Until then, or if
 * the call fails, the list has no rows.
 */
package com.belrirex.app.ajkerdealseller.merchantprofile.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MerchantProfileInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DistrictsPayloadModel;
import com.belrirex.app.ajkerdealseller.merchantprofile.adapter.DistrictAdapter;
import com.belrirex.app.ajkerdealseller.utilities.DistrictLocationSharedPreference;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaterialDialogDistrictFragment extends DialogFragment {

    private DistrictAdapter mDistrictAdapter;

    private MerchantProfileInterface mMerchantProfileInterface;

    private List<DistrictsPayloadModel> mDataSetdistricId;

    private RecyclerView mRecyclerViewDistrict;

    private SessionManager mSession;

    /**
     * These are public static, so every instance shares them and other classes can read them. They
     * hold -1 and an empty name until some other code assigns them.
     */
    public static int mDistrictId = -1;
    public static String mDistrictName = "";

    private DistrictLocationSharedPreference mDistrictInformation;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle
            savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_material_dailog_district,
                container, false);
        // This must be created before district() runs further down, because district() calls this
        // service straight away.
        mMerchantProfileInterface = RetrofitClient.getInstance(getActivity()).create(MerchantProfileInterface.class);

        mDataSetdistricId = new ArrayList<>();

        mDistrictInformation = new DistrictLocationSharedPreference(getActivity());

        // Android accepts window features only before content is added, so this is requested here,
        // before the dialog's content is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        mRecyclerViewDistrict = (RecyclerView) view.findViewById(R.id.districtSelection);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The layout manager is set now, but the adapter is attached later, asynchronously, from
        // district()'s callback.
        mRecyclerViewDistrict.setLayoutManager(layoutManager);

        mSession = new SessionManager(getActivity());

        district();

        return view;

    }

    /**
     * enqueue runs the request off the calling thread. Retrofit on Android delivers callbacks on
     * the main thread, so onResponse can touch the RecyclerView directly.
     */
    private void district() {
        Call<List<DistrictsPayloadModel>> getDistrictData
                = mMerchantProfileInterface.getAllDistrictsInformation();
        getDistrictData.enqueue(new Callback<List<DistrictsPayloadModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<DistrictsPayloadModel>> call,
                                   @NonNull Response<List<DistrictsPayloadModel>> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The response body replaces the empty list made in onCreateView. An
                        // unsuccessful response or a null body leaves that empty list in place and
                        // attaches no adapter.
                        mDataSetdistricId = response.body();
                        mDistrictAdapter = new DistrictAdapter(mDataSetdistricId, getActivity());

                        mRecyclerViewDistrict.setAdapter(mDistrictAdapter);

                        // This guards get(0) against an empty list. An empty body still attaches
                        // an adapter, which simply has no rows.
                        if (!response.body().isEmpty()) {
                            Log.d("district1", "onResponse: " + response.body().get(0).getmDistrictBng());
                        }

                    }

                }
            }

            // Failures are ignored, so the dialog stays empty and nothing is logged.
            @Override
            public void onFailure(@NonNull Call<List<DistrictsPayloadModel>> call, @NonNull Throwable t) {

            }
        });
    }
}
