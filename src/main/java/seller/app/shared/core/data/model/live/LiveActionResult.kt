/*
 * Result of a live action: whether it succeeded, with an optional message.
 */
package seller.app.shared.core.data.model.live

data class LiveActionResult(val isSuccess: Boolean = false, val message: String? = null)
