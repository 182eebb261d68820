/*
 * Posts a merchant activity request body and parses the server's reply as a list of
 * MainApplicationLogsModel entries. As with every Retrofit Call, nothing is sent until the
 * returned Call is executed or enqueued.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.MainApplicationLogsModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.MainApplicationLogsModelRequestBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MainApplicationInterface {

    @POST("/Merchant/MerchantActivity")
    Call<List<MainApplicationLogsModel>> mainApplicationLogsModelCall(@Body MainApplicationLogsModelRequestBody body);
}
