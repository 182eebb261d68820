/*
 * Retrofit POST endpoints for the merchant home summary. They return order counts, review counts,
 * recently cancelled products and top-selling products, and each is built from its own request
 * body type.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface;

import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantProductInformationPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ProductReviewPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ReturnProductsPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.TopSellingProductsPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.MerchantProductInformationRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.ProductReviewRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.ReturnProductsRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.TopSellingProductsRequestBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MerchantProductInformationInterface {
    /**
     * Returns a single summary model, while the cancel and top-selling calls below return lists.
     */
    @POST("/MerchantHome/OrdersCountV2")
    Call<MerchantProductInformationPayloadModel> getMerchantProductInformation(@Body MerchantProductInformationRequestBody body);
    @POST("/MerchantHome/ReviewCount")
    Call<ProductReviewPayloadModel> getProductReviewInformation(@Body ProductReviewRequestBody body);
    /**
     * Posts to the recent-cancel route and returns a list of ReturnProductsPayloadModel entries.
     */
    @POST("/MerchantHome/RecentCancelProducts")
    Call<List<ReturnProductsPayloadModel>> getReturnProductsRecentImage(@Body ReturnProductsRequestBody body);
    /**
     * This route sits under DealsFeed beside the details route in DealsfeedInterface, which
     * returns TopSellingProductsDetailsPayLoad rows instead of these summary entries.
     */
    @POST("/DealsFeed/TopSellingProducts")
    Call<List<TopSellingProductsPayloadModel>> getTopSellingProducts(@Body TopSellingProductsRequestBody body);
}
