/*
 * Declares one Retrofit POST that sends a token request body to /ThirdParty/SureCashToken and
 * parses the reply into SureCashTokenResponse, once the caller executes or enqueues the Call.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.SureCashRetriveTokeReqBoday;
import com.belrirex.app.ajkerdealseller.apiclient.models.sure_cash.SureCashTokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SureCashTokenRetrievalInterface {

    @POST("/ThirdParty/SureCashToken")
    public Call<SureCashTokenResponse> retriveToken(@Body SureCashRetriveTokeReqBoday sureCashRetriveTokeReqBoday);
}
