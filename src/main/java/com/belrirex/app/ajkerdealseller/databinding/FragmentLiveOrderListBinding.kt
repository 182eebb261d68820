package com.belrirex.app.ajkerdealseller.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrirex.app.ajkerdealseller.R

/** View binding of fragment_live_order_list, written by hand (no Android Gradle plugin here). */
class FragmentLiveOrderListBinding private constructor(
    private val rootView: View,
    val recyclerView: RecyclerView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentLiveOrderListBinding(view, view.findViewById(R.id.recyclerView))
    }
}
