/*
 * Fragment that shows a product's details and its customer's details. onCreateView inflates the
 * layout and finds ten TextViews. productInfo asks the booking-info endpoint, through the Retrofit
 * instance from RetrofitClient, for the booking of couponId.
 */
package com.belrirex.app.ajkerdealseller.productsdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.ProductInfoInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.BookingInfoModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProductsAndCustomerDetails extends Fragment {

    /**
     * These views are null until onCreateView has run.
     */
    private TextView productsName, productsSize, commitedDate, productPrice, deliveryCharge, totalAmount, customerName, customerMobile, customerEmail, customerLocation;
    /**
     * An int field, so it is 0 until assigned; productInfo sends whatever value it holds when
     * called.
     */
    private int couponId;


    /**
     * Android recreates fragments through this no-argument constructor, so it must stay public and
     * take no parameters.
     */
    public ProductsAndCustomerDetails() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_products_and_customer_details, container, false);


        productsName = view.findViewById(R.id.productsName);
        productsSize = view.findViewById(R.id.productsSize);
        commitedDate = view.findViewById(R.id.commitedDate);
        productPrice = view.findViewById(R.id.productPrice);
        deliveryCharge = view.findViewById(R.id.deliveryCharge);
        totalAmount = view.findViewById(R.id.totalAmount);
        customerName = view.findViewById(R.id.customerName);
        customerMobile = view.findViewById(R.id.customerMobile);
        customerEmail = view.findViewById(R.id.customerEmail);
        customerLocation = view.findViewById(R.id.customerLocation);

        return view;
    }


    public void productInfo() {


        // getActivity is null while the fragment is not attached to an activity.
        Retrofit mRetrofit = RetrofitClient.getInstance(getActivity());
        ProductInfoInterface mProductInfoInterface = mRetrofit.create(ProductInfoInterface.class);


        // enqueue returns at once; on Android, Retrofit delivers onResponse or onFailure later on
        // the main thread.
        mProductInfoInterface.getBookingInfo(couponId).enqueue(new Callback<BookingInfoModel>() {
            @Override
            public void onResponse(Call<BookingInfoModel> call, Response<BookingInfoModel> response) {

            }

            @Override
            public void onFailure(Call<BookingInfoModel> call, Throwable t) {

            }
        });


    }

}
