/*
 * Builds property value holders for a view's scale and translation from the given keyframe values,
 * so several can be combined in one ObjectAnimator.ofPropertyValuesHolder. For example, scaleX(0f,
 * 1f) animates the horizontal scale from nothing to full size.
 */
package com.belrirex.app.ajkerdealseller.utilities;

import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Property value holders for scaling and moving a view with ObjectAnimator.
 */
public class AnimatorUtils {

    public static PropertyValuesHolder scaleX(float... values) {
        return PropertyValuesHolder.ofFloat(View.SCALE_X, values);
    }

    public static PropertyValuesHolder scaleY(float... values) {
        return PropertyValuesHolder.ofFloat(View.SCALE_Y, values);
    }

    public static PropertyValuesHolder translationX(float... values) {
        return PropertyValuesHolder.ofFloat(View.TRANSLATION_X, values);
    }

    public static PropertyValuesHolder translationY(float... values) {
        return PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, values);
    }
}
