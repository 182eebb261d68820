/*
 * Declares one Retrofit GET that fetches the booking details for a coupon id and parses the reply
 * into BookingInfoModel.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.BookingInfoModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ProductInfoInterface {

    @GET("/OrderAction/BookingInfo/{couponId}")
    public Call<BookingInfoModel> getBookingInfo(@Path("couponId") int coupouonId);
}
