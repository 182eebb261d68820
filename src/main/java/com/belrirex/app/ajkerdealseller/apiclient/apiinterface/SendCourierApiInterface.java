/*
 * Declares Retrofit endpoints for courier handling: a list of a merchant's orders selected by
 * index and count, the details of one order, barcode creation for one coupon, and posting delivery
 * info. The last two take the Content-Type and API_KEY headers as method arguments, so each of
 * those calls sends whatever header values its caller passes.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CreateBarCodeForPaperFlyModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CreateDelivaryInfoModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantIndividualOrderDetailsModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantOrderCourierAndCollectorWiseModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.CreateDelivaryInfoRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SendCourierApiInterface {

    /**
     * The three ints fill the path by name. For example, merchant 7 with index 0 and count 20
     * gives /CourierUpdate/MerchantOrderCourierAndCollectorWise/7/0/20.
     */
    @GET("/CourierUpdate/MerchantOrderCourierAndCollectorWise/{merchantId}/{index}/{count}")
    public Call<MerchantOrderCourierAndCollectorWiseModel> getMerchantOrderCourierAndCollectorWise(@Path("merchantId") int marchantId, @Path("index") int index, @Path("count") int count);

    @GET("/CourierUpdate/MerchantIndividualOrderDetails/{couponId}/{merchantId}")
    public Call<MerchantIndividualOrderDetailsModel> getMerchantIndividualOrderDetailsModel(@Path("couponId") int couponId, @Path("merchantId") int marchantId);

    /**
     * The {CouponIds} segment takes a single int here, so one call covers one coupon.
     */
    @GET("/Courier/CreateBarCodeForPaperFlyV2/{CouponIds}")
    public Call<CreateBarCodeForPaperFlyModel> getCreateBarCodeForPaperFlyModel(@Header("Content-Type") String contentTypeHeader, @Header("API_KEY") String apiKeyHeader, @Path("CouponIds") int couponId);

    /**
     * If either header argument is null, Retrofit leaves that header out of the request. The body
     * is serialized from CreateDelivaryInfoRequestBody.
     */
    @POST("/Courier/CreateDelivaryInfo")
    public Call<CreateDelivaryInfoModel> getCreateDelivaryInfoModel(@Header("Content-Type") String contentTypeHeader, @Header("API_KEY") String apiKeyHeader, @Body CreateDelivaryInfoRequestBody requestBody);



}
