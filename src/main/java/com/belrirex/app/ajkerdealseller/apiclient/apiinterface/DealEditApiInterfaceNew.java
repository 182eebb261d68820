package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealUploadHeading;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Asks whether an English deal title is still free: the reply's IsChecked is 0 when it is, 1 when
 * another deal already has it.
 */
public interface DealEditApiInterfaceNew {

    @POST("/DealEntry/CheckEnglishDealTitle")
    Call<DealUploadHeading> dealUploadHeading(@Body DealUploadHeading dealUploadHeading);
}
