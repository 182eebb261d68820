/*
 * A ViewPager that sizes its height from its first child instead of filling the space offered.
 * After the normal measure pass it measures child 0 with the pager's own specs, then sets its
 * height from that child within the parent's EXACTLY or AT_MOST limit.
 */
package com.belrirex.app.ajkerdealseller.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A {@link ViewPager} which composes its height from
 * the height of its first child.
 */
public class WrapContentHeightViewPager extends ViewPager {
    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // getChildAt(0) is the first attached child view. The page chosen does not depend on which
        // page is currently shown.
        View child = getChildAt(0);
        if (child != null) {
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }

        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, child));
    }

    private int measureHeight(int measureSpec, View child) {
        int result = 0;
        int measureSpecMode = MeasureSpec.getMode(measureSpec);
        int measureSpecHeight = MeasureSpec.getSize(measureSpec);
        // Examples: EXACTLY 500 gives 500 whatever the child's size; AT_MOST 400 with a 600-pixel
        // child gives 400; UNSPECIFIED with that child gives 600; with no child the result is 0.
        if (measureSpecMode == MeasureSpec.EXACTLY) {
            //noinspection SuspiciousNameCombination
            result = measureSpecHeight;
        } else {
            if (child != null) {
                result = result + child.getMeasuredHeight();
            }
            if (measureSpecMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, measureSpecHeight);
            }
        }
        return result;
    }
}
