/*
 * Retrofit declarations of the live-selling calls. The GETs take a merchant or live id in the
 * path, and the POSTs send bodies serialized by the configured converter. Each method returns a
 * Call to run with execute or enqueue.
 */
package com.belrirex.app.ajkerdealseller.apiclient.apiinterface

import com.belrirex.app.ajkerdealseller.api.models.live.LiveOrderData
import com.belrirex.app.ajkerdealseller.api.models.live.LiveSession
import com.market.app.seller.api.model.live.product.ProductItem
import com.market.app.seller.api.model.live.product.ProductListRequest
import com.market.app.seller.api.model.live.selection.ProductSelectionRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import seller.app.shared.core.data.model.deal.DealListResponse
import seller.app.shared.core.data.model.deal.DealRequestParams
import seller.app.shared.core.data.model.live.request.DealRequestBody
import seller.app.shared.core.data.model.live.LiveActionResult

/** The live-selling calls of the live screens (MERCHANT_API_BASE). */
interface LiveInterface {

    /**
     * merchantId is written into the {merchantId} path segment as its decimal text.
     */
    @GET("/Live/LiveSession/{merchantId}")
    fun getLiveSession(@Path("merchantId") merchantId: Int): Call<LiveSession>

    @GET("/Live/Orders/{liveId}")
    fun getLiveOrders(@Path("liveId") liveId: Int): Call<List<LiveOrderData>>

    @POST("/Live/DealList")
    fun getDealList(@Body params: DealRequestParams): Call<DealListResponse>

    @POST("/Live/AddDeal")
    fun addDeal(@Body body: DealRequestBody): Call<LiveActionResult>

    /**
     * The reply is a JSON array parsed into a list of ProductItem.
     */
    @POST("/Live/Products")
    fun getProducts(@Body request: ProductListRequest): Call<List<ProductItem>>

    /**
     * The whole list is sent as one JSON array body. The reply is parsed into LiveActionResult,
     * the same type addDeal returns.
     */
    @POST("/Live/ProductSelection")
    fun updateProductSelection(@Body list: List<ProductSelectionRequest>): Call<LiveActionResult>
}
