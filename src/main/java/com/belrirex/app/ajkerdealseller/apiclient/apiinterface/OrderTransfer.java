/*
 * Retrofit endpoints for merchant order transfers: a paged list fetched by profile id, and an
 * accept-or-reject update posted with a TransferredOrderUpdate body.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderTransferModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.TransferredOrderUpdate;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.TransferredOrderUpdateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderTransfer {
    @GET("/api/MerchantOrderTransfer/OrderList/{profileId}/{Index}/{Count}")
    Call<OrderTransferModel> getTransferOrderList(@Path(value = "profileId") int profileId,
                                                  @Path(value = "Index") int index,
                                                  @Path(value = "Count") int count);

    /**
     * Sends the whole decision in the body and parses the result into
     * TransferredOrderUpdateResponse.
     */
    @POST("/api/MerchantOrderTransfer/MerchantAcceptRejectOrder")
    Call<TransferredOrderUpdateResponse> updateTransferredOrder(@Body TransferredOrderUpdate transferredOrderUpdate);


}
