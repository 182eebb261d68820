/*
 * Each invoke fetches UploadViewModel from the Koin container reached through holder with null
 * qualifier and parameters; whether instances repeat depends on its Koin definition.
 */
package com.belrirex.app.ajkerdealseller.ui.deal_upload

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier
import seller.app.core.main.ui.upload.UploadViewModel

class UploadViewModelProvider(
    private val holder: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: Function0<*>?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return holder.getKoin().get<UploadViewModel>(null, null)
    }
}
