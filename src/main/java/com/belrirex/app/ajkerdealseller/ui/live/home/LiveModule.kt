/*
 * Registers the live screens' repository and view models with Koin as factories, so each injection
 * builds a new instance. The order list view model gets its repository from the factory registered
 * above it.
 */
package com.belrirex.app.ajkerdealseller.ui.live.home

import com.belrirex.app.ajkerdealseller.ui.live.live_order_list.LiveOrderListViewModel
import com.belrirex.app.ajkerdealseller.ui.live.live_order_list.LiveOrderRepository
import com.market.app.seller.ui.live.gallery.AllProductListViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import seller.app.shared.core.ui.live.deals.LiveDealViewModel

/** What the live screens inject. */
val liveModule = module {
    factory { LiveOrderRepository(androidContext()) }
    factory { LiveOrderListViewModel(get()) }
    factory { LiveDealViewModel(androidContext()) }
    factory { AllProductListViewModel(androidContext()) }
}
