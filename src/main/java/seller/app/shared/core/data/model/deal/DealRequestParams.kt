package seller.app.shared.core.data.model.deal

/** One page request of the seller's deals. */
data class DealRequestParams(
    var merchantId: Int = 0,
    var status: String = "",
    var order: String = "",
    var tab: String = "",
    var index: Int = 0
)

/** A deal that can be added to a live session. */
data class DealItem(
    val dealId: Int = 0,
    val dealTitle: String? = null,
    val price: Int = 0,
    val isAdded: Boolean = false
)

data class DealListResponse(val total: Int = 0, val items: List<DealItem> = emptyList())
