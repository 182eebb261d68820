// Stand-in for PhotoView's com.github.chrisbanes.photoview.PhotoViewAttacher: makes an ImageView
// zoomable. The drawable is fitted to the view (base matrix); pinch zooms between 1x and 3x about
// the focus, a double tap steps 1x -> 1.75x -> 3x -> 1x, a drag pans the zoomed image within its
// bounds. The result goes to the view as its image matrix (scale type MATRIX).
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    private Drawable mFittedDrawable;
    private int mFittedDrawableWidth = -1;
    private int mFittedDrawableHeight = -1;
    private int mFittedViewWidth = -1;
    private int mFittedViewHeight = -1;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);

        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                            return false;
                        }
                        float scale = getScale();
                        // Here a pinch is held strictly between 1x and 3x. PhotoView lets a pinch
                        // overshoot either bound and animates it back when the fingers lift.
                        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                        mSuppMatrix.postScale(target / scale, target / scale,
                                detector.getFocusX(), detector.getFocusY());
                        checkAndDisplayMatrix();
                        return true;
                    }
                });
        mGestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    // No onFling is handled, so a drag stops as soon as the finger lifts.
                    // PhotoView keeps a zoomed image gliding after a fling.
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        if (mScaleDetector.isInProgress()) {
                            return false;
                        }
                        mSuppMatrix.postTranslate(-distanceX, -distanceY);
                        checkAndDisplayMatrix();
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        float scale = getScale();
                        float target = scale < MID_SCALE ? MID_SCALE : scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE;
                        // The double tap jumps straight to the target scale, whereas PhotoView
                        // animates the step.
                        mSuppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                        checkAndDisplayMatrix();
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        return mImageView.performClick();
                    }
                });
        update();
    }

    /** The user's zoom, 1 when the image is just fitted. */
    public float getScale() {
        mSuppMatrix.getValues(mValues);
        return (float) Math.sqrt(mValues[Matrix.MSCALE_X] * mValues[Matrix.MSCALE_X]
                + mValues[Matrix.MSKEW_Y] * mValues[Matrix.MSKEW_Y]);
    }

    /** Fits the current drawable anew and drops the user's zoom (after a new image or size). */
    public void update() {
        fitDrawable();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mImageView.getDrawable() == null) {
            return false;
        }
        refitIfChanged();
        boolean handled = mScaleDetector.onTouchEvent(event);
        handled |= mGestureDetector.onTouchEvent(event);
        // While zoomed, the parent is kept out even when the image already touches its edge, so a
        // pager cannot be swiped away from a zoomed image. PhotoView hands the drag back to the
        // parent at an edge.
        if (event.getPointerCount() > 1 || getScale() > MIN_SCALE) {
            // keep a parent pager from taking the gesture while the image is zoomed or pinched
            if (v.getParent() != null) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return handled;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            fitDrawable();
        }
    }

    private int viewWidth() {
        return mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
    }

    private int viewHeight() {
        return mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
    }

    /** The drawable (or its size, or the view's size) changed since the last fit, e.g. a late image load. */
    private void refitIfChanged() {
        Drawable d = mImageView.getDrawable();
        if (d != mFittedDrawable
                || (d != null && (d.getIntrinsicWidth() != mFittedDrawableWidth
                || d.getIntrinsicHeight() != mFittedDrawableHeight))
                || viewWidth() != mFittedViewWidth || viewHeight() != mFittedViewHeight) {
            fitDrawable();
        }
    }

    private void fitDrawable() {
        Drawable d = mImageView.getDrawable();
        mFittedDrawable = d;
        mFittedViewWidth = viewWidth();
        mFittedViewHeight = viewHeight();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        if (d == null) {
            mFittedDrawableWidth = mFittedDrawableHeight = -1;
            mImageView.setImageMatrix(mBaseMatrix);
            return;
        }
        mFittedDrawableWidth = d.getIntrinsicWidth();
        mFittedDrawableHeight = d.getIntrinsicHeight();
        if (mFittedDrawableWidth > 0 && mFittedDrawableHeight > 0 && mFittedViewWidth > 0 && mFittedViewHeight > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, mFittedDrawableWidth, mFittedDrawableHeight),
                    new RectF(0, 0, mFittedViewWidth, mFittedViewHeight), Matrix.ScaleToFit.CENTER);
        }
        mImageView.setImageMatrix(getDrawMatrix());
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    /** Keeps the zoomed image over the view (centred when smaller) and shows it. */
    private void checkAndDisplayMatrix() {
        Drawable d = mImageView.getDrawable();
        if (d != null) {
            mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            getDrawMatrix().mapRect(mDisplayRect);
            float width = viewWidth();
            float height = viewHeight();
            float dx = 0;
            float dy = 0;
            if (mDisplayRect.height() <= height) {
                dy = (height - mDisplayRect.height()) / 2 - mDisplayRect.top;
            } else if (mDisplayRect.top > 0) {
                dy = -mDisplayRect.top;
            } else if (mDisplayRect.bottom < height) {
                dy = height - mDisplayRect.bottom;
            }
            if (mDisplayRect.width() <= width) {
                dx = (width - mDisplayRect.width()) / 2 - mDisplayRect.left;
            } else if (mDisplayRect.left > 0) {
                dx = -mDisplayRect.left;
            } else if (mDisplayRect.right < width) {
                dx = width - mDisplayRect.right;
            }
            mSuppMatrix.postTranslate(dx, dy);
        }
        mImageView.setImageMatrix(getDrawMatrix());
    }
}
