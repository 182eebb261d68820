/*
 * Replaces the order list's rows with each new list it observes.
 */
package com.belrirex.app.ajkerdealseller.ui.live.live_order_list

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.ajkerdealseller.R
import com.belrirex.app.ajkerdealseller.api.models.live.LiveOrderData

/** Fills the screen's list with the live's orders. */
class LiveOrderObserver(private val fragment: Fragment) : Observer<List<LiveOrderData>> {
    override fun onChanged(value: List<LiveOrderData>) {
        // Nothing happens when the fragment has no view, as after its view was destroyed.
        val list = fragment.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return
        // The list must already have a LiveOrderAdapter set, or this cast fails.
        val adapter = list.adapter as LiveOrderAdapter
        adapter.dataList.clear()
        adapter.dataList.addAll(value)
        adapter.notifyDataSetChanged()
    }
}
