/*
 * Gives every RecyclerView item the same left and right inset, in pixels, leaving top and bottom
 * at zero.
 */
package com.daltavik.core.ui.widgets.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Applies the same left and right padding to every item.
 */

public class FullScreenItemDecoration extends RecyclerView.ItemDecoration {
    public int padding;

    public FullScreenItemDecoration(int padding) {

        this.padding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // super sets all four sides to zero first, so only left and right change.
        outRect.left = outRect.right = padding;
    }

}
