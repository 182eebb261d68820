/*
 * Retrofit endpoints for the merchant profile and order history. They cover lookup lists for
 * business types, districts and locations, reading and changing the profile, multipart logo and
 * banner uploads, and closing the store. They also cover yearly and monthly order statistics,
 * tracking summaries, payment and helpline info, and paged order detail lists. Most reads take the
 * merchant id as a path segment, while calls with richer filters send a request body instead.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.DelliveryStatusModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.HelpLineModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.MerchantOrderDetailsList;
import com.belrirex.app.ajkerdealseller.apiclient.models.MerchantProductHistoryModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.PaymentRequestModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.BusinessTypePayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CountPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DistrictsPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.LocationPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantOrderTrackInfoModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantProfileInformationPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderCountYearlyModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.RefuseAndComplainOrderDetailsResponse;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.ChangeMerchantInformationRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.MerchantOrdersProcessingRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.MerchantProductHistoryRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.OrderDetailsRequestBody;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface MerchantProfileInterface {
    @GET("/MerchantAccess/BusinessTypes")
    Call<List<BusinessTypePayloadModel>> getBusinessTypes();

    @GET("/MerchantAccess/Districts")
    Call<List<DistrictsPayloadModel>> getAllDistrictsInformation();

    @GET("/MerchantAccess/MerchantInfo/{merchantId}")
    Call<MerchantProfileInformationPayloadModel> getMerchantProfileInformation(@Path("merchantId") int merchantId);

    /**
     * Takes one id in the path and returns a list, so locations are loaded per id rather than all
     * at once like the districts above.
     */
    @GET("/MerchantAccess/Locations/{LocationId}")
    Call<List<LocationPayloadModel>> getAllLocationInformation(@Path(value = "LocationId") int locationId);

    @Multipart
    @POST("/MerchantAccess/MerchantImage")
    Call<String> uploadLogo(@Part("ProfileId") RequestBody requestBody, @Part MultipartBody.Part image);
    /**
     * Same shape as the logo upload, posted to the background-image route. Both replies are parsed
     * as a String, so the Retrofit instance needs a converter that can produce a String or it
     * rejects the method.
     */
    @Multipart
    @POST("/MerchantAccess/MerchantBackGroundImage")
    Call<String> uploadBanner(@Part("ProfileId") RequestBody requestBody, @Part MultipartBody.Part image);

    @POST("/MerchantAccess/ChangeInformation")
    Call<CountPayloadModel> changeMerchantInformation(@Body ChangeMerchantInformationRequestBody body);

    /**
     * A GET whose only input is the merchant id, returning a bare Integer.
     */
    @GET("/MerchantAccess/MerchantClose/{merchantId}")
    Call<Integer> getMerchantClose(@Path(value = "merchantId") int merchantId);
    /**
     * Returns order counts per month for one year. The monthly details call below takes monthId
     * and year, so a caller drilling into one month passes the same year back.
     */
    @GET("/Merchant/Home/MerchantYearlyOrderMonthWise/{merchantId}/{year}")
    Call<List<OrderCountYearlyModel>> getMerchantOrderCountByYear(@Path("merchantId") int merchantId, @Path("year") int year);
    @GET("/Merchant/Home/MerchantMonthlyOrderDetails/{merchantId}/{monthId}/{year}")
    Call<List<RefuseAndComplainOrderDetailsResponse>> getMerchantOrderListByMonthYear(@Path("merchantId") int merchantId, @Path("monthId") int monthId, @Path("year") int year);

    /**
     * Returns a tracking summary filtered by the posted body. The month-wise call at the end of
     * this interface returns the same MerchantOrderTrackInfoModel but takes the merchant id and a
     * date range in the path.
     */
    @POST("/OrderTracking/MerchantOrderTrackInformationNew")
    Call<MerchantOrderTrackInfoModel> getMerchantOrderTrackingInfo(@Body MerchantOrdersProcessingRequestBody ordersProcessingRequestBody);

    @GET("/MerchantHome/MerchantOrderDetails/{merchantId}")
    Call<List<DelliveryStatusModel>> getDeliveryStatusListCall(@Path("merchantId") int merchantId);

    @GET("/Payment/Request/{merchantId}")
    Call<PaymentRequestModel> getPaymentRequestModelCall(@Path("merchantId") int merchantId);

    @GET("/ComplainManagment/HelpLine/{merchantId}")
    Call<HelpLineModel> getHelpLineModelCall(@Path("merchantId") int merchantId);

    @POST("/OrderTracking/MerchantProductHistory")
    Call<List<MerchantProductHistoryModel>> mererchantProductHistoryModelListCall(@Body MerchantProductHistoryRequestBody body);

    /**
     * index and count in the path select the page, while the filter travels in the
     * OrderDetailsRequestBody.
     */
    @POST("/Merchant/Home/MerchantOrderDetailsListMonthYearDescription/{index}/{count}")
    Call<MerchantOrderDetailsList> getOrderDetailsListMonthYearDescription(@Path("index") int index, @Path("count") int count, @Body OrderDetailsRequestBody requesBody);
    /**
     * fromDate and toDate are plain strings that Retrofit URL-encodes into the path, so their
     * format has to match what the server parses. A slash inside a date would be encoded rather
     * than splitting the route.
     */
    @GET("/Merchant/Home/MerchantOrderTrackInformationMonthWise/{merchantId}/{fromDate}/{toDate}")
    Call<MerchantOrderTrackInfoModel> getOrderTrackInformationMonthWise(@Path("merchantId") int merchantId,@Path("fromDate") String fromDate,@Path("toDate") String toDate);


}
