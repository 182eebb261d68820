/*
 * Each invoke asks the Koin container reached through holder for an instance of k, passing no
 * qualifier and no parameters.
 */
package com.belrirex.app.ajkerdealseller.ui.deal_upload

import android.content.ComponentCallbacks
import e.k.e.k
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier

class SharedServiceProvider(private val holder: ComponentCallbacks, qualifier: Qualifier?, parameters: Function0<*>?): Function0<Any?> {
    override fun invoke(): Any? {
        return holder.getKoin().get<k>(null, null)
    }
}
