/*
 * Shows one merchant's product packages from the courier service in a list and opens
 * CourierInfoActivity for the row whose send button is tapped. onCreateView inflates the layout,
 * finds the views and installs the toolbar. onActivityCreated then restores merchantId, attaches
 * an adapter that holds the same list as this fragment, creates the API client, starts the single
 * request and wires the clicks, in that order. A successful response appends its rows to the
 * shared list and tells the adapter to redraw. Both click handling and the request look rows up by
 * position in that list.
 */
package com.belrirex.app.ajkerdealseller.courier_info;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.SendCourierApiInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantOrderCourierAndCollectorWiseModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantProductPackageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoPrintMainPageFragment extends Fragment {

    /**
     * The adapter is given this exact list object, so rows added here appear once
     * notifyDataSetChanged is called; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<MerchantProductPackageModel> merchantProductPackageModelsList = new ArrayList<>();
    private RecyclerView main_print_rv;
    private InfoPrintMainRvAdapter infoPrintMainRvAdapter;
    private Toolbar toolbar;
    private Button btnPrint, btnCancel;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set by the scroll listener to the last visible row index; it is -1 when no row is visible.
     */
    private int displayedPosition;
    private int merchantId;
    private SendCourierApiInterface sendCourierApiInterface;
    /**
     * A new dialog is made for each request and dismissed on every outcome: success, non-success
     * response and failure.
     */
    ProgressDialog progressDialog;

    /**
     * The id is stored in a field and in the fragment arguments. It is sent with the request and passed on to
     * CourierInfoActivity.
     */
    public static InfoPrintMainPageFragment newInstance(int merchantId) {
        InfoPrintMainPageFragment fragment = new InfoPrintMainPageFragment();
        fragment.merchantId = merchantId;
        // The argument survives the fragment being recreated by the system, which rebuilds it with
        // the no-argument constructor and so loses the field set just above.
        Bundle args = new Bundle();
        args.putInt("merchantId", merchantId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.merchant_info_print_main_page, container, false);

        main_print_rv = v.findViewById(R.id.main_print_rv);
        toolbar = v.findViewById(R.id.main_toolbar);
        btnPrint = v.findViewById(R.id.btn_print);
        btnCancel = v.findViewById(R.id.btn_cancel);

        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        // This line and the setSupportActionBar call before it cast the host activity to
        // MainActivity, so the fragment must be hosted there or a ClassCastException is thrown.
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("আজকেরডিল এর মাধ্যমে ডেলিভারি");
            actionBar.setDisplayHomeAsUpEnabled(true);
            // With title display off, the text set two lines above is not drawn by the action bar,
            // while the up arrow still shows.
            actionBar.setDisplayShowTitleEnabled(false);

        }
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // The saved argument overrides the field, and the field's current value is only the
            // fallback when the key is missing; after recreation the field starts at 0.
            merchantId = getArguments().getInt("merchantId", merchantId);
        }

        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        infoPrintMainRvAdapter = new InfoPrintMainRvAdapter(getContext(), merchantProductPackageModelsList);
        main_print_rv.setLayoutManager(linearLayoutManager);
        main_print_rv.setAdapter(infoPrintMainRvAdapter);

        // This must be created before apiCallOfMerchantProductPackage runs below, which uses it
        // right away.
        sendCourierApiInterface = RetrofitClient.getInstance(getActivity()).create(SendCourierApiInterface.class);

        main_print_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                displayedPosition = linearLayoutManager.findLastVisibleItemPosition();
                Log.e("displayedPosition", displayedPosition + " " + dy + " " + dx);
            }
        });

        // retrofit for MerchantProductPackage
        apiCallOfMerchantProductPackage(merchantId);

        // all button click or touch event
        allButtonClickEvent();

    }

    // retrofit for MerchantProductPackage
    private void apiCallOfMerchantProductPackage(int merchantId) {
        // The dialog is shown before the call is queued and is closed from the Retrofit callback,
        // which runs on the main thread on Android.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("অপেক্ষা করুন");
        progressDialog.show();

        // The two trailing arguments are fixed at 0 and 10, and this class makes no further
        // request on scrolling, so only this one response fills the list.
        sendCourierApiInterface.getMerchantOrderCourierAndCollectorWise(merchantId, 0, 10)
                .enqueue(new Callback<MerchantOrderCourierAndCollectorWiseModel>() {
                    @Override
                    public void onResponse(Call<MerchantOrderCourierAndCollectorWiseModel> call, Response<MerchantOrderCourierAndCollectorWiseModel> response) {

                        // A successful response with a null body takes the else branch as well, so
                        // the list stays empty and only the dialog is closed.
                        if (response.isSuccessful() && response.body() != null) {

                            // Rows are appended, not replaced, so calling this method again for
                            // the same merchant would show each row twice.
                            merchantProductPackageModelsList.addAll(response.body().getResult());
                            infoPrintMainRvAdapter.notifyDataSetChanged();
                            Log.e("responseBody", response.body().toString());
                            progressDialog.dismiss();

                        } else {
                            progressDialog.dismiss();
                            Log.e("responseBody", "failed");
                        }
                    }

                    @Override
                    public void onFailure(Call<MerchantOrderCourierAndCollectorWiseModel> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.e("responseBody", String.valueOf(t.getMessage()));
                    }
                });
    }

    // all button click or touch event
    private void allButtonClickEvent() {

        infoPrintMainRvAdapter.sendCourierSetOnClick(new InfoPrintMainRvAdapter.SendCourierInterface() {
            @Override
            public void sendCourierClickEvent(int position) {

                Intent courierSingleInfo = new Intent(getActivity(), CourierInfoActivity.class);
                // position comes from the row's send button and indexes the shared list; the
                // extras carry the coupon id, the merchant id and the whole row.
                courierSingleInfo.putExtra("couponId", merchantProductPackageModelsList.get(position).getCouponId());
                courierSingleInfo.putExtra("merchantId", merchantId);
                // The row object is passed as a Serializable extra; the cast fails with a
                // ClassCastException if the model type does not implement Serializable.
                courierSingleInfo.putExtra("courierSingleModel", (Serializable) merchantProductPackageModelsList.get(position));
                startActivity(courierSingleInfo);

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "close", Toast.LENGTH_SHORT).show();
            }
        });

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "print", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
