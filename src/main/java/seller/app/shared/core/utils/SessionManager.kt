package seller.app.shared.core.utils

import android.content.Context
import com.belrirex.app.ajkerdealseller.utilities.SessionManager as AppSession

/** The live screens' view of the signed-in seller: the app's session, whose profile id is the merchant id. */
class SessionManager(context: Context) {
    private val session = AppSession(context)

    fun getMerchantId(): Int = session.profileId

    val sellerId: Int
        get() = session.profileId
}
