/*
 * Posts a stock update body to the stock-verify route and parses the confirmation into
 * StockVeryfiyConfimPayloadModel; because the path has no leading slash, Retrofit resolves it
 * against the base URL's path.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.payload.StockVeryfiyConfimPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.StockUpdateRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NotificationInterface {
    @POST("OrderAction/StockVerify")
    Call<StockVeryfiyConfimPayloadModel> stockVeryfication(@Body StockUpdateRequestBody payload);
}
