/*
 * Declares the Retrofit endpoints for a merchant's deal feed and its accounting figures. Live
 * deals and their count are keyed by merchant id in the path. Deal lists and deal counts are
 * filtered by a status string and a date-field type. The rest covers order and acknowledgement
 * updates, deal priority, top-selling and recent-order lists, accrual and dues figures, and review
 * details. Each method returns a Retrofit Call, which sends nothing until execute or enqueue is
 * invoked, and each Call instance runs only once unless cloned.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CountPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CourierPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealStatusPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealsfeedPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DuesAccrualPayModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.InitialDealPriorityListPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.LiveDealsPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantAccrualDetailsPayLoadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantDuesDetailsPayLoadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.RecentNewOrdersPayLoadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ReviewDetailsMainModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.TopSellingProductsDetailsPayLoad;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.DealsfeedCountRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.DealsfeedRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.InitialDealPriorityListRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.OrderUpdateRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RecentNewOrdersRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.ReviewDetailsRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.TopSellingProductsDetailsRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.UpdatePriorityRequestBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DealsfeedInterface {
    @GET("/DealsFeed/LiveDeals/{merchantId}")
    Call<List<LiveDealsPayloadModel>> liveDealsNetworkCall(@Path(value = "merchantId") int merchantId);

    /**
     * Returns only the total in a CountPayloadModel, so a caller can show the number of live
     * products without downloading the full list from the call above.
     */
    @GET("/DealsFeed/LiveDealsCount/{merchantId}")
    Call<CountPayloadModel> getTotalLiveProduct(@Path(value = "merchantId") int merchantId);

    /**
     * status is a String placed into the path, and Retrofit URL-encodes path values by default. A
     * value containing a space or a slash therefore arrives encoded inside one segment instead of
     * splitting the route.
     */
    @POST("/DealsFeed/DealsCount/{status}/{dateFieldType}")
    Call<CountPayloadModel> dealsCountNetworkCall(@Body DealsfeedCountRequestBody body, @Path("status") String status, @Path("dateFieldType") int dateFieldType);

    /**
     * Uses the same status and dateFieldType path shape as the count call above. The list and its
     * count come from two separate requests, so they can differ if deals change between the two
     * calls.
     */
    @POST("/DealsFeed/LoadDeals/{status}/{dateFieldType}")
    Call<List<DealsfeedPayloadModel>> dealfeedNetworkCall(@Body DealsfeedRequestBody body, @Path("status") String status, @Path("dateFieldType") int dateFieldType);

    /**
     * Replies with the shared CountPayloadModel. LoadBookingInfoInterface also posts order
     * updates, but it uses a different body type and parses the reply as OrderUpdatePayloadModel,
     * so which interface a caller uses decides how the response is read.
     */
    @POST("/OrderAction/OrderUpdate/")
    Call<CountPayloadModel> orderUpdateNetworkCall(@Body OrderUpdateRequestBody body);

    @GET("/DealsFeed/Feedstatus")
    Call<List<DealStatusPayloadModel>> dealsfeedStatusNetworkCall();

    @GET("/OrderAction/Couriers")
    Call<List<CourierPayloadModel>> courierListNetworkCall();

    /**
     * This acknowledge route is a GET whose only input is the coupon id. The same route is also
     * declared in LoadBookingInfoInterface and OrderManagementInterface, so a change to it has to
     * be made in all three.
     */
    @GET("/OrderAction/AcknowledgeUpdate/{couponId}")
    Call<CountPayloadModel> acknowLadeMent(@Path(value = "couponId") int couponId);

    /**
     * Fetches the current priority list for the filter in the body. UpdatePriority below takes an
     * edited list back and returns a bare Integer parsed by the configured converter.
     */
    @POST("/DealsFeed/DealsPriority")
    Call<List<InitialDealPriorityListPayloadModel>> getInitialPriorityList(@Body InitialDealPriorityListRequestBody body);

    @POST("/DealsFeed/UpdatePriority")
    Call<Integer> updatePriorityList(@Body UpdatePriorityRequestBody payload);

    @POST("/DealsFeed/TopSellingProductsDetails")
    Call<List<TopSellingProductsDetailsPayLoad>> getTopSellingProductDetails(@Body TopSellingProductsDetailsRequestBody body);

    @POST("/MerchantHome/RecentNewOrders/")
    Call<List<RecentNewOrdersPayLoadModel>> getRecentNewOrders(@Body RecentNewOrdersRequestBody model);
    @GET("/Accounting/AccrualAmount/{merchantID}")
    Call<DuesAccrualPayModel> getAccrualAmount(@Path("merchantID") int merchantId);
    @GET("/Accounting/AccrualDetails/{merchantID}")
    Call<List<MerchantAccrualDetailsPayLoadModel>> getAccrualDetails(@Path("merchantID") int merchantId);
    @GET("/Accounting/DuesAmount/{merchantID}")
    Call<DuesAccrualPayModel> getDuesAmount(@Path("merchantID") int merchantId);
    @GET("/Accounting/DuesDetails//{merchantID}")
    Call<List<MerchantDuesDetailsPayLoadModel>> getDuesDetails(@Path("merchantID") int merchantId);
    /**
     * Unlike the other routes here, this one carries a version segment and returns a single
     * wrapper model rather than a list.
     */
    @POST("/MerchantHome/v2/ReviewDetails")
    Call<ReviewDetailsMainModel> getReviewDetails(@Body ReviewDetailsRequestBody body);

}
