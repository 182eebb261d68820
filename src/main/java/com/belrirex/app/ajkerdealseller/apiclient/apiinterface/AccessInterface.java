/*
 * Declares one Retrofit call that posts login details as a JSON body and reads the reply into a
 * LoginPayloadModel.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.payload.LoginPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.LoginRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface  AccessInterface {
    /**
     * The leading slash resolves the path from the host root. AuthenticationInterface also
     * declares this path, without these headers.
     */
    @POST("/MerchantAccess/Login")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Call<LoginPayloadModel> login(@Body LoginRequestBody loginRequestBody);
}
