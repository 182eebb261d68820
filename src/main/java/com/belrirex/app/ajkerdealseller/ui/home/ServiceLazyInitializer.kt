/*
 * Resolves a MerchantViewModel from the Koin container reached through the given component
 * callbacks each time invoke is called; being a Function0, it can be handed to a lazy delegate so
 * resolution waits until first use.
 */
package com.belrirex.app.ajkerdealseller.ui.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// qualifier and parameters are accepted but not used; the lookup is always unqualified
internal class ServiceLazyInitializer(private val callbacks: ComponentCallbacks,
                                      qualifier: Qualifier?,
                                      parameters: ParametersDefinition?) : Function0<MerchantViewModel> {
    override fun invoke(): MerchantViewModel {
        val koinInstance: Koin = callbacks.getKoin()
        // Both trailing nulls leave the lookup without qualifier or parameters, so it returns
        // whatever unqualified MerchantViewModel definition Koin holds.
        return koinInstance.get(MerchantViewModel::class, null, null)
    }
}
