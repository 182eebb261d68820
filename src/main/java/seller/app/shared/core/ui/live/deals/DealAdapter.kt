/*
 * Shows each DealItem in dataList as a row with title, price and an add button, and hands the
 * tapped item to onAddClick. Callers fill dataList and must notify the adapter themselves, since
 * nothing here calls a notify method.
 */
package seller.app.shared.core.ui.live.deals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.ajkerdealseller.R
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter
import seller.app.shared.core.data.model.deal.DealItem

/** The seller's active deals; the row's button adds the deal to the live session. */
class DealAdapter : RecyclerView.Adapter<DealAdapter.ViewHolder>() {

    val dataList: MutableList<DealItem> = mutableListOf()
    /**
     * Defaults to doing nothing, so taps before a handler is set are ignored.
     */
    var onAddClick: (DealItem) -> Unit = {}

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.liveDealTitle)
        val price: TextView = view.findViewById(R.id.liveDealPrice)
        val add: Button = view.findViewById(R.id.liveDealAdd)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_live_deal, parent, false))

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.title.text = item.dealTitle
        // The price is turned to text and passed through DigitConverter.toBanglaDigit before the
        // currency sign is put in front.
        holder.price.text = "৳ ${DigitConverter.toBanglaDigit(item.price.toString())}"
        // A deal already marked isAdded gets a disabled button, so it cannot be added again from
        // the list.
        holder.add.isEnabled = !item.isAdded
        // Set on every bind because holders are reused; the lambda captures this bind's item, not
        // the position.
        holder.add.setOnClickListener { onAddClick(item) }
    }
}
