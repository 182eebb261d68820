/*
 * Declares three Retrofit endpoints for payment data: the amount payable to a merchant, the
 * merchant's payment requests selected by a flag, and a transfer request posted as a body. Each
 * method only builds a Call; nothing is sent until the caller runs execute or enqueue on it.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.brand.ResponseGenericModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.paymant.PaymentModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.sure_cash.GetPayableAmount;
import com.belrirex.app.ajkerdealseller.apiclient.models.sure_cash.SureCashTransferMoney;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PaymentInterface {



    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * segment in the base URL; the same holds for every endpoint in these interfaces.
     */
    @GET("/Payment/GetPayableAmount/{merchantId}")
    public Call<GetPayableAmount> getGetPayableAmount(@Path("merchantId") int merchantId);


    @GET("/Payment/GetRequest/{merchantId}/{flag}")
    public Call<ResponseGenericModel<List<PaymentModel>>> getPaymentRequest(@Path("merchantId") int merchantId, @Path("flag") int flag);

    /**
     * The object is written as the request body by the converter on the Retrofit instance, and the
     * reply is parsed back into the same class.
     */
    @POST("/thirdparty/RequestForTransferMoney")
    public Call<SureCashTransferMoney> updateSureCashTransferMoney(@Body SureCashTransferMoney sureCashTransferMoney);
}
