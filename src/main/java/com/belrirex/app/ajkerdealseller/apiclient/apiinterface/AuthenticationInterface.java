/*
 * Declares three POST calls for merchant login, sign-up and third-party login. Each sends its
 * request object as the body, which the owning Retrofit's converter serialises.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.payload.LoginPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SignupPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ThirdPartyLoginResponseBodyModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.LoginRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.SignupReqestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.ThirdPartyLoginRequestBodyModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthenticationInterface {
    /**
     * Same path, request type and reply type as AccessInterface.login, but without explicit Accept
     * or Content-Type headers.
     */
    @POST("/MerchantAccess/Login")
    Call<LoginPayloadModel> loginNetworkCall(@Body LoginRequestBody loginRequestBody);

    /**
     * The reply is parsed as a JSON array into a list of SignupPayloadModel, so a reply holding a
     * single object fails to convert.
     */
    @POST("/MerchantAccess/AddMerchant")
    Call<List<SignupPayloadModel>> signupNetworkCall(@Body SignupReqestBody signupRequestBody);

    /**
     * One request type and one reply type serve this path for both new and existing accounts.
     */
    @POST("/MerchantAccess/SignUpLoginByFbGoogle")
    Call<ThirdPartyLoginResponseBodyModel> loginWithThirdParty(@Body ThirdPartyLoginRequestBodyModel thirdPartyLoginRequestBody);
}
