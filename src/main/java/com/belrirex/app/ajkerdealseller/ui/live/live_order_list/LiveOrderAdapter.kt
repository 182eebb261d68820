/*
 * Shows the live session's orders as rows of deal title, customer name and a line with quantity
 * and price. The rows come from dataList, which callers refill before notifying the adapter.
 */
package com.belrirex.app.ajkerdealseller.ui.live.live_order_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.ajkerdealseller.R
import com.belrirex.app.ajkerdealseller.api.models.live.LiveOrderData
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter

class LiveOrderAdapter : RecyclerView.Adapter<LiveOrderAdapter.ViewHolder>() {

    val dataList: MutableList<LiveOrderData> = mutableListOf()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.liveOrderTitle)
        val customer: TextView = view.findViewById(R.id.liveOrderCustomer)
        val amount: TextView = view.findViewById(R.id.liveOrderAmount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_live_order, parent, false))

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.title.text = item.dealTitle
        holder.customer.text = item.customerName
        // Quantity and price are turned into strings and then into Bengali digits, with fixed text
        // between them. For quantity 3 and price 250, only the digits change and the separators
        // stay as they are.
        holder.amount.text = "${DigitConverter.toBanglaDigit(item.quantity.toString())} টি • ৳ ${DigitConverter.toBanglaDigit(item.price.toString())}"
    }
}
