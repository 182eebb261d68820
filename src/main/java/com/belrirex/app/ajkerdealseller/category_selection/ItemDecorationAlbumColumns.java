/*
 * Sets per-cell offsets for a RecyclerView grid of mGridSize columns, so neighbouring cells end up
 * mSizeGridSpacingPx apart while the outer edges get no margin. The column comes from the adapter
 * position, and each column's share of the gap is derived from the parent width on every call.
 */
package com.belrirex.app.ajkerdealseller.category_selection;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {

    private int mSizeGridSpacingPx;
    /**
     * Column count; it must be at least 1, because the integer division by it below throws on
     * zero.
     */
    private int mGridSize;

    private boolean mNeedLeftSpacing = false;

    public ItemDecorationAlbumColumns(int mSizeGridSpacingPx, int mGridSize) {
        this.mSizeGridSpacingPx = mSizeGridSpacingPx;
        this.mGridSize = mGridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Width 1000, spacing 30, 3 columns: frameWidth = (1000 - 60) / 3 = 313 after truncation,
        // so padding = 333 - 313 = 20.
        int frameWidth = (int) ((parent.getWidth() - (float) mSizeGridSpacingPx * (mGridSize - 1)) / mGridSize);
        int padding = parent.getWidth() / mGridSize - frameWidth;
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Cells in the first row get no top gap, and every later row is pushed down by one
        // spacing.
        if (itemPosition < mGridSize) {
            outRect.top = 0;
        } else {
            outRect.top = mSizeGridSpacingPx;
        }

        // The second column is recognised from its position, so the result for a middle cell
        // does not depend on which cell was measured before it.
        if (itemPosition % mGridSize == 0) {
            // Edge columns put their whole padding on the inner side, so the outer grid edges stay
            // flush with the parent.
            outRect.left = 0;
            outRect.right = padding;
            mNeedLeftSpacing = true;
        } else if ((itemPosition + 1) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.right = 0;
            outRect.left = padding;
        } else if (itemPosition % mGridSize == 1) {
            mNeedLeftSpacing = false;
            // The second column takes what is left of the gap. With spacing 30 and padding 20 its
            // left is 10, and in a 3-column grid its right is also 10, so both inner gaps are 20 +
            // 10 = 30.
            outRect.left = mSizeGridSpacingPx - padding;
            if ((itemPosition + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - padding;
            } else {
                outRect.right = mSizeGridSpacingPx / 2;
            }
        } else if ((itemPosition + 2) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx - padding;
        } else {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx / 2;
        }

        outRect.bottom = 0;
    }
}
