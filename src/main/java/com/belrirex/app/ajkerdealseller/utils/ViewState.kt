/*
 * Screen states for observers; the only state says whether progress shows.
 */
package com.belrirex.app.ajkerdealseller.utils

sealed class ViewState {
    data class ProgressState(val isShow: Boolean) : ViewState()
}
