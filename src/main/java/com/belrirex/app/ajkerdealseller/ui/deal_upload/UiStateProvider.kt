/*
 * Each invoke returns the SessionManager that the Koin container reached through holder resolves,
 * requested with a null qualifier and no parameters.
 */
package com.belrirex.app.ajkerdealseller.ui.deal_upload

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier
import seller.app.core.main.utils.SessionManager

class UiStateProvider(private val holder: ComponentCallbacks, qualifier: Qualifier?, parameters: Function0<*>?): Function0<Any?> {
    override fun invoke(): Any? {
        return holder.getKoin().get<SessionManager>(null, null)
    }
}
