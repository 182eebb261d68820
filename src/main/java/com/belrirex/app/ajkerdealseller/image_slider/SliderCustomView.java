/*
 * Wraps the image_sliding_custom_lay layout in a LinearLayout. Because the layout is inflated with
 * a null root, its root's XML layout params are dropped, and addView gives it LinearLayout
 * defaults.
 */
package com.belrirex.app.ajkerdealseller.image_slider;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.belrirex.app.ajkerdealseller.R;

public class SliderCustomView extends LinearLayout {

    public SliderCustomView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View inflatedView = inflate(context, R.layout.image_sliding_custom_lay , null);
        addView(inflatedView);
    }
}
