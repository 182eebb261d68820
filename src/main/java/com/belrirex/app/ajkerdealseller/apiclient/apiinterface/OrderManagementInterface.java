/*
 * Retrofit endpoints for order management: loading a merchant's deal list, updating an order's
 * status, acknowledging an order by coupon id, and updating courier package printing. The list,
 * status and print calls use routes under an api prefix. The acknowledge call reuses the
 * OrderAction route that DealsfeedInterface and LoadBookingInfoInterface also declare.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CountPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderManagementResponseBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.UpdateResponse;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.CourierUpdateRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.OMOrderUpdateRequest;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.OrderManagementRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderManagementInterface {
     @GET("/OrderAction/AcknowledgeUpdate/{couponId}")
    Call<CountPayloadModel> updateOrderAcknowledge(@Path(value = "couponId") int couponId);

   /**
    * Returns UpdateResponse and posts to a different route and body type from the order updates in
    * DealsfeedInterface and LoadBookingInfoInterface.
    */
   @POST("/api/Merchant/OrderUpdate")
    Call<UpdateResponse> updateOrderStatus(@Body OMOrderUpdateRequest orderUpdateRequest);
    @POST("/api/Merchant/App/LoadDealsForMerchant")
    Call<OrderManagementResponseBody> getOrderList(@Body OrderManagementRequestBody requestBody);
    /**
     * The reply is parsed as a String, so it depends on the configured converter being able to
     * produce one.
     */
    @POST("/api/Merchant/MerchantPrintCourierPackage")
    Call<String> updatePrintCourierPackage(@Body CourierUpdateRequestBody courierUpdateRequestBody);
}
