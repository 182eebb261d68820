/*
 * Posts a tracking log body and receives an Integer reply, which is parsed by whatever converter
 * the Retrofit instance uses.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RequestBodyTrackLog;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InterfaceTrackingLog {
    @POST("/Merchant/Logs")
    Call<Integer> sendLogData(@Body RequestBodyTrackLog body);
}
