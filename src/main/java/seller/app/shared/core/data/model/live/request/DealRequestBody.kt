package seller.app.shared.core.data.model.live.request

/** Adds a deal to a live session. */
data class DealRequestBody(val dealId: Int, val liveId: Int, val merchantId: Int)
