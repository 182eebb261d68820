/*
 * Draws a frame layout either normally or clipped to a circle. setClipOutLines switches the clip
 * on, setClipCenter and setClipRadius place the circle, and an animator can step the radius to
 * reveal the content.
 */
package com.belrirex.app.ajkerdealseller.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that, while clipping is on, draws only inside a circle of the given centre and
 * radius (the radius is animated to reveal the frame).
 */
public class ClipRevealFrame extends FrameLayout {

    private final Path mRevealPath = new Path();
    private boolean mClipOutLines;
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public ClipRevealFrame(Context context) {
        super(context);
    }

    public ClipRevealFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipRevealFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClipOutLines(boolean clip) {
        mClipOutLines = clip;
        invalidate();
    }

    /**
     * Does not redraw: the new centre shows at the next draw, such as after setClipRadius.
     */
    public void setClipCenter(final int x, final int y) {
        mCenterX = x;
        mCenterY = y;
    }

    public void setClipRadius(final float radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mClipOutLines) {
            super.draw(canvas);
            return;
        }
        // Saving and then restoring the canvas limits the clip to this frame's own drawing.
        final int state = canvas.save();
        // One path is reused on every draw. With radius 0, nothing is drawn.
        mRevealPath.reset();
        mRevealPath.addCircle(mCenterX, mCenterY, mRadius, Path.Direction.CW);
        canvas.clipPath(mRevealPath);
        super.draw(canvas);
        canvas.restoreToCount(state);
    }
}
