/*
 * Expands a LinearLayout from zero to a given pixel height by rewriting its layout height on each
 * animation frame.
 */
package com.belrirex.app.ajkerdealseller.utilities;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class ShowAnim extends Animation {

    int targetHeight;
    LinearLayout view;

    public ShowAnim(LinearLayout linearLayout, int targetHeight) {
        this.view = linearLayout;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        growHeight(interpolatedTime);
    }

    // Grows the view's height linearly towards targetHeight
    private void growHeight(float interpolatedTime) {
        // The cast truncates. For example, with targetHeight 300 an interpolated time of 0.5 gives
        // 150, and 0 gives 0, so the view starts fully collapsed.
        int newHeight = (int) (targetHeight * interpolatedTime);
        view.getLayoutParams().height = newHeight;
        // Without requestLayout the changed height would not be laid out again during the
        // animation.
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
