/*
 * Declares one Retrofit GET that returns a merchant's review and rating records. The reply must be
 * a JSON array to parse into the List type.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.ReviewRatingModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ReviewRatingInterfaceClass {


    @GET("/merchant/getMerchant/{merchantId}")
    public Call<List<ReviewRatingModel>> getAllData(@Path("merchantId") int merchantId);

}
