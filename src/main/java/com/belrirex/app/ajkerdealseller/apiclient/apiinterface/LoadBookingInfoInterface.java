/*
 * Retrofit endpoints for one booking identified by coupon id: loading its booking info,
 * acknowledging it, updating the order, and posting a request body to fetch its tracking history.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CountPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.HistoryPayLoadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.LoadBookingInfoPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderUpdatePayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.HistoryRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RequestForOderUpdateBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LoadBookingInfoInterface {


    @GET("/OrderAction/BookingInfo/{couponId}")
    Call<LoadBookingInfoPayloadModel> bookingInfoNetworkCall(@Path(value = "couponId") int couponId);

    /**
     * Same acknowledge route as in DealsfeedInterface and OrderManagementInterface, and like those
     * declarations it returns a CountPayloadModel.
     */
    @GET("/OrderAction/AcknowledgeUpdate/{couponId}")
    Call<CountPayloadModel> acknowLadeMent(@Path(value = "couponId") int couponId);
    /**
     * Targets the order-update route that DealsfeedInterface also declares, but sends a
     * RequestForOderUpdateBody and parses the reply as OrderUpdatePayloadModel instead of a count.
     */
    @POST("/OrderAction/OrderUpdate")
    Call<OrderUpdatePayloadModel> oderUpdate(@Body RequestForOderUpdateBody requestBody);
    /**
     * Tracking history comes back as a list of HistoryPayLoadModel entries, built from the filter
     * in the posted body.
     */
    @POST("/OrderTracking/TrackingDetails")
    Call<List<HistoryPayLoadModel>> getHistory(@Body HistoryRequestBody payload);
}
