/*
 * Acts as a plain AppCompatTextView with no behaviour of its own. The three constructors let it be
 * built in code and inflated from layouts, with or without a default style.
 */
package com.belrirex.app.ajkerdealseller.utilities;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view the app's layouts use for figures and labels.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
