/*
 * Inflates fragment_all_product_list and looks up its list, empty view, upload button and two
 * progress bars once, so the screen reaches them as properties. getRoot returns the inflated view.
 */
package com.market.app.seller.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrirex.app.ajkerdealseller.R

/** View binding of fragment_all_product_list, written by hand (no Android Gradle plugin here). */
class FragmentAllProductListBinding private constructor(
    private val rootView: View,
    val recyclerview: RecyclerView,
    val emptyView: View,
    val uploadBtn: Button,
    val progressBar1: ProgressBar,
    val progressBar: ProgressBar
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAllProductListBinding {
            val view = inflater.inflate(R.layout.fragment_all_product_list, parent, attachToParent)
            // Every id must exist in the layout. A missing one gives null, which the non-null
            // constructor parameters reject.
            return FragmentAllProductListBinding(view, view.findViewById(R.id.recyclerview),
                view.findViewById(R.id.emptyView), view.findViewById(R.id.uploadBtn),
                view.findViewById(R.id.progressBar1), view.findViewById(R.id.progressBar))
        }
    }
}
