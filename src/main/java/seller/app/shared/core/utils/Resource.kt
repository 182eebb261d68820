package seller.app.shared.core.utils

/** Loading and error state of a live screen's request. */
sealed class Resource {
    data class Error(val message: String?) : Resource()
    data class Loading(val isLoading: Boolean) : Resource()
}
