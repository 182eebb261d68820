/*
 * Retrofit endpoints behind the merchant home screen. They cover slider and popup banners, pending
 * customer questions and answer submission, and pending orders. They also cover refuse and
 * complaint percentages with their paged order details, and a paged refusal chart. Paged calls
 * take index and count as path segments, so the caller drives paging by passing each next index
 * itself.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.banner.BannerData;
import com.belrirex.app.ajkerdealseller.apiclient.models.banner.BannerRequest;
import com.belrirex.app.ajkerdealseller.apiclient.models.banner.PopUpBanner;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.AllCountMainResponseModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantPendingOrderResponseModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantRefuseChartMainModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.QuestionAnsMainResponse;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.RefuseAndComplainMainResponseModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.QuestionAnswerReqBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RefuseAndComplainOrderDetailsRequesBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MainContentNewApiInterface {
    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path. The
     * other routes here start with a slash, so they resolve from the host root instead.
     */
    @POST("Slider/v1/GetSliderInfo")
    Call<BannerData> getBanner(@Body BannerRequest bannerRequest);

    /**
     * Takes no parameters and returns a single PopUpBanner, so the server decides which banner to
     * send.
     */
    @GET("/Slider/PopupBanner")
    Call<PopUpBanner> getPopUpBanner();

    //question answer merchant


    @GET("/Merchant/Home/MerchantPendingQueryAndAnswer/{merchantId}/{index}/{count}/{status}")
    Call<QuestionAnsMainResponse> getAllQAMerchantNotification(@Path("merchantId") int merchantId, @Path("index") int index, @Path("count") int count, @Path("status") int status);

    /**
     * Both merchantId and quesID go into the path, while the answer itself travels in the body.
     * The Integer reply is parsed by the configured converter.
     */
    @POST("/Merchant/Home/MerchantQuestionAnswer/{merchantId}/{quesID}")
    Call<Integer> submitQuestionAnswer(@Path("merchantId") int merchantId, @Path("quesID") int quesId, @Body QuestionAnswerReqBody questionAnswerReqBody);

    @GET("/Merchant/Home/MerchantPendingOrder/{merchantId}")
    Call<MerchantPendingOrderResponseModel> getMerchantPendingOrder(@Path("merchantId") int merchantId);

    /**
     * Returns only the percentage summary. The order rows behind those figures come from the paged
     * details call below.
     */
    @GET("/Merchant/Home/MerchantRefuseAndComplainPercentage/{merchantId}")
    Call<AllCountMainResponseModel> getMerchantRefuseAndComplainPercentage(@Path("merchantId") int merchantId);

    /**
     * index and count in the path select the page, while the body carries the filter. In the
     * refusal chart below, FromDate and ToDate are path strings that Retrofit URL-encodes, so a
     * slash in a date is sent encoded inside one segment.
     */
    @POST("/Merchant/Home/MerchantRefuseAndComplainPercentageOrderDetails/{index}/{count}")
    Call<RefuseAndComplainMainResponseModel> getRefuseAndComplainPercentageOrderDetails(@Path("index") int index, @Path("count") int count, @Body RefuseAndComplainOrderDetailsRequesBody requesBody);


    //Refuse chart

    @GET("/RetentionOrder/MerchantRefusal/{ProfileId}/{FromDate}/{ToDate}/{Index}/{Count}")
    Call<MerchantRefuseChartMainModel> getMerchantRefuseChart(@Path("ProfileId") int profileId, @Path("FromDate") String fromDate, @Path("ToDate") String toDate, @Path("Index") int index, @Path("Count") int count);


}
