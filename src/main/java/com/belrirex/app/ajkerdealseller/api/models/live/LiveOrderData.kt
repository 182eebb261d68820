package com.belrirex.app.ajkerdealseller.api.models.live

/** One order placed during a live session. */
data class LiveOrderData(
    val couponId: Int = 0,
    val dealId: Int = 0,
    val dealTitle: String? = null,
    val customerName: String? = null,
    val quantity: Int = 0,
    val price: Int = 0
)

/** The seller's live session. */
data class LiveSession(val liveId: Int = 0)
