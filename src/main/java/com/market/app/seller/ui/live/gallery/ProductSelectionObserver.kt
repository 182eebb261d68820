package com.market.app.seller.ui.live.gallery

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.belrirex.app.ajkerdealseller.R
import common.extension.android.context.toast
import seller.app.shared.core.data.model.live.LiveActionResult

/** Ends the upload of a selection: hides its progress and tells the result. */
class ProductSelectionObserver(private val fragment: Fragment) : Observer<LiveActionResult> {
    override fun onChanged(value: LiveActionResult) {
        fragment.view?.findViewById<View>(R.id.progressBar1)?.visibility = View.GONE
        fragment.context?.toast(value.message)
    }
}
