/*
 * Callback a host implements so ImageSliderFragment can report image taps.
 */
package com.belrirex.app.ajkerdealseller.dealmanagement;

public interface OnDealImageClickListener {
    void onDealImageClicked();
}
