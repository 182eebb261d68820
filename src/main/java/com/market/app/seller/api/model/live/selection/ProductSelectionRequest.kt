package com.market.app.seller.api.model.live.selection

/** Adds a product to a live session. */
data class ProductSelectionRequest(val liveId: Int, val productId: Int)
