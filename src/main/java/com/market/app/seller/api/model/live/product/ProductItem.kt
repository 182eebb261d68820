package com.market.app.seller.api.model.live.product

/** One of the seller's products in the live product gallery; isAdded: already in the live session. */
data class ProductItem(
    val productId: Int = 0,
    val title: String? = null,
    val imageUrl: String? = null,
    val isAdded: Boolean = false
)

/** One page of the seller's products. */
data class ProductListRequest(val offset: Int, val limit: Int, val sellerId: Int)
