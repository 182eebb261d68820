/*
 * Loads a live session's orders with a synchronous Retrofit call and turns every failure into an
 * empty list.
 */
package com.belrirex.app.ajkerdealseller.ui.live.live_order_list

import android.content.Context
import com.belrirex.app.ajkerdealseller.api.models.live.LiveOrderData
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.LiveInterface
import timber.log.Timber

class LiveOrderRepository(private val context: Context) {

    /** Blocking: the screen calls it on Dispatchers.IO. An unreachable server gives an empty list. */
    fun fetchLiveOrderList(liveId: Int): List<LiveOrderData> = try {
        // A response without a body, such as an error status, also gives an empty list, so the
        // caller cannot tell it apart from a live with no orders.
        RetrofitClient.getInstance(context).create(LiveInterface::class.java)
            .getLiveOrders(liveId).execute().body() ?: emptyList()
    } catch (e: Exception) {
        Timber.d(e)
        emptyList()
    }
}
