/*
 * Shows product cards from items. selected holds row selections by position, and clicks go to
 * onProductToggle, which the screen sets to change selections.
 */
package com.market.app.seller.ui.live.gallery

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.ajkerdealseller.R
import com.bumptech.glide.Glide
import com.market.app.seller.api.model.live.product.ProductItem

/** The gallery grid; selected rows and products already in the live are marked. */
class ProductGalleryAdapter : RecyclerView.Adapter<ProductGalleryAdapter.ViewHolder>() {

    val items: MutableList<ProductItem> = mutableListOf()
    /**
     * Keyed by position, so it must change whenever items are reordered or replaced.
     */
    val selected = SparseBooleanArray()
    var onProductToggle: (ProductItem, Int) -> Unit = { _, _ -> }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.liveProductImage)
        val title: TextView = view.findViewById(R.id.liveProductTitle)
        val mark: View = view.findViewById(R.id.liveProductMark)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_live_product, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        Glide.with(holder.image).load(item.imageUrl).into(holder.image)
        // The mark shows for products already added and for selected rows. isActivated is set only
        // for added products, so the two cases can be styled differently.
        holder.mark.visibility = if (item.isAdded || selected.get(position, false)) View.VISIBLE else View.GONE
        holder.mark.isActivated = item.isAdded
        // adapterPosition is read at click time, so it follows the row if items move after
        // binding.
        holder.itemView.setOnClickListener { onProductToggle(item, holder.adapterPosition) }
    }
}
