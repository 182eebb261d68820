/*
 * Holds the order list's repository for the screen, plus a view state the screen can observe.
 */
package com.belrirex.app.ajkerdealseller.ui.live.live_order_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrirex.app.ajkerdealseller.utils.ViewState

class LiveOrderListViewModel(val repository: LiveOrderRepository) : ViewModel() {
    val viewState = MutableLiveData<ViewState>()
}
