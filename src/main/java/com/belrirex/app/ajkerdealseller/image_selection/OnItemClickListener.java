package com.belrirex.app.ajkerdealseller.image_selection;

import android.view.View;

/**
 * Tap on one photo of PhotoAdapter's grid.
 */
public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
