/*
 * Retrofit interface with four JSON POST calls under /DealManagement. Each takes a request-body
 * object serialized by Retrofit's converter and returns a Call that sends nothing until the caller
 * executes or enqueues it.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.DealManagementCountModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.DealManagemetDealDeleteModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.SoldOutModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealManagementModelNew;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.DealManagementCountRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.DealManagementDealDeleteRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.DealManagementRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.SoldOutModelRequestBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The seller's deal list by state (all, live, waiting, stock finished, rejected), its counts, the
 * stock switch and deal deletion.
 */
public interface DealManagementInterface {

    /**
     * Replies with one count model, not a list.
     */
    @POST("/DealManagement/DealsCount")
    Call<DealManagementCountModel> dealManagementCountCall(@Body DealManagementCountRequestBody body);

    /**
     * Replies with a JSON array, mapped to a list of deals.
     */
    @POST("/DealManagement/LoadDeals")
    Call<List<DealManagementModelNew>> dealManagementCall(@Body DealManagementRequestBody body);

    /**
     * Changes a deal's stock state; the reply is a SoldOutModel.
     */
    @POST("/DealManagement/UpdateSoldOut")
    Call<SoldOutModel> soldOutModelCall(@Body SoldOutModelRequestBody body);

    /**
     * Deletes the deal named in the request body.
     */
    @POST("/DealManagement/DeleteDeal")
    Call<DealManagemetDealDeleteModel> dealManagemetDealDeleteModelCall(@Body DealManagementDealDeleteRequestBody body);
}
