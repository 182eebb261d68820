/*
 * Shows a list of brands as rows, each with a name and a remote image, and reports taps on those
 * rows. onBindViewHolder fills each row from dataList by position and uses Glide to load an image
 * addressed by the brand id, with a shared placeholder. Each row's click handler checks the
 * position against the list, then calls the interface listener and the lambda, in that order,
 * whichever of them is set.
 */
package com.belrirex.app.android.brand_selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belrirex.app.ajkerdealseller.R
import com.belrirex.app.ajkerdealseller.apiclient.models.brand.BrandModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class BrandSelectionAdapter(private var dataList: List<BrandModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Built once and applied on every bind, so each image shows the placeholder drawable until its
   * download finishes.
   */
  private val options: RequestOptions = RequestOptions()
      .placeholder(R.drawable.ad_placeholder_220)

  private var onItemClickListener: OnItemClickListener? = null
  var onItemClicked: ((Int, data: BrandModel) -> Unit)? =
      null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_view_brand_selection, parent, false)
    return ViewHolder(view);
  }

  override fun getItemCount(): Int = this.dataList.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Only holders of this adapter's ViewHolder type are filled; any other holder is left
    // unchanged.
    if (holder is ViewHolder) {
      val model = dataList[position]
      holder.brandName.text = model.brandName
      Glide.with(holder.brandImage)
          .load("https://static.brand-shop.example/img/brand/${model.brandId}.png")
          .apply(options)
          .into(holder.brandImage)
    }
  }

  fun setOnItemClickListener(listener: OnItemClickListener) {
    onItemClickListener = listener
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var brandImage: ImageView
    internal var brandName: TextView

    init {
      brandImage = itemView.findViewById(R.id.item_view_brand_selection_icon)
      brandName = itemView.findViewById(R.id.item_view_brand_selection_title)

      itemView.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
          // adapterPosition is -1 (NO_POSITION) while a row is being removed or not yet laid out;
          // the range check drops such taps so dataList[adapterPos] cannot throw.
          val adapterPos = adapterPosition
          if (adapterPos >= 0 && adapterPos < dataList.size) {
            if (onItemClickListener != null) onItemClickListener!!.onItemClicked(view, adapterPos)
            if (onItemClicked != null) onItemClicked!!.invoke(adapterPos, dataList[adapterPos])
          }
        }
      })
    }
  }

  interface OnItemClickListener {
    fun onItemClicked(v: View, position: Int)
  }
}
