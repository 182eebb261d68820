/*
 * Shows a row of dot indicators for an image slider, with one dot for each of dotSize items. A dot
 * is white when its position equals the selected position and gray otherwise. Callers move the
 * highlight through resetSelectedPosition, which rebinds every dot.
 */
package com.belrirex.app.android.image_slider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.belrirex.app.ajkerdealseller.R

class ImageSlidingIndicatorRVAdapter(
    private val context: Context,
    private var dotSize: Int
) : RecyclerView.Adapter<ImageSlidingIndicatorRVAdapter.SlideHolder>() {

    private var selectedViewPosition = 0

    /**
     * Refreshes the whole list, not just the old and new dots. A pos outside 0 until dotSize
     * leaves every dot gray.
     */
    fun resetSelectedPosition(pos: Int) {
        this.selectedViewPosition = pos
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_slider_indicator, parent, false)
        return SlideHolder(view)
    }

    override fun getItemCount(): Int {
        // Set at construction; zero shows no dots.
        return dotSize
    }

    override fun onBindViewHolder(holder: SlideHolder, position: Int) {
        if (selectedViewPosition == position) {
            holder.slidingImage.setImageResource(R.drawable.bg_circle_solid_white)
        } else {
            holder.slidingImage.setImageResource(R.drawable.bg_circle_solid_gray)
        }
    }

    inner class SlideHolder(viewHolder: View) :
        RecyclerView.ViewHolder(viewHolder) {
        /**
         * Looked up once per holder, so binding only swaps the drawable.
         */
        val slidingImage: ImageView = viewHolder.findViewById<View>(R.id.slidingImage) as ImageView
    }
}
