package com.daltavik.core.ui.widgets.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adaptive decoration for the grid.
 */

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public int mSpanCount;
    public int mSizeGridItemSpace;
    /**
     * Carries state from the previous item. It is correct only when items are offset in adapter
     * order.
     */
    public boolean mNeedLeftSpace = false;

    public GridItemDecoration(int sizeGridItemSpace, int spanCount) {
        mSizeGridItemSpace = sizeGridItemSpace;
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //Offset applied next to the first and last views of a line
        int lastItemOffset = parent.getWidth() / mSpanCount -
                (int) (((float) parent.getWidth() - ((float) mSizeGridItemSpace * (mSpanCount - 1))) / mSpanCount);

        //Adapter position of the current child view
        int currentItemPosition = getPositionItem(view);

        int bottom = 0;//the same offset on all childs for the bottom

        //Get top offset: the first line has none
        if ((currentItemPosition) < mSpanCount) {
            outRect.top = 0;
        } else {
            outRect.top = mSizeGridItemSpace;
        }

        //Get left and right offsets
        if ((currentItemPosition) % mSpanCount == 0) {
            //First view on the line
            outRect.left = 0;
            outRect.right = lastItemOffset;
            //Next item in the line needs the left offset
            mNeedLeftSpace = true;
        } else if ((currentItemPosition + 1) % mSpanCount == 0) {
            //Last view on the line
            mNeedLeftSpace = false;
            outRect.right = 0;
            outRect.left = lastItemOffset;
        } else if ((currentItemPosition) % mSpanCount == 1) {
            //Set left offset
            mNeedLeftSpace = false;
            // With the numbers above, left = 30 - 20 = 10. With 3 spans the middle item also gets
            // right = 10, so each gap is 20 + 10 = 30.
            outRect.left = mSizeGridItemSpace - lastItemOffset;
            if ((currentItemPosition + 2) % mSpanCount == 0) {
                //Also the penultimate view: mirror the left offset
                outRect.right = outRect.left;
            } else {
                // Half a space, matching the left offset of the next middle item.
                outRect.right = mSizeGridItemSpace / 2;
            }
        } else if ((currentItemPosition + 2) % mSpanCount == 0) {
            //Penultimate view on the line
            mNeedLeftSpace = false;
            outRect.left = mSizeGridItemSpace / 2;
            outRect.right = mSizeGridItemSpace - lastItemOffset;
        } else {
            //Middle view on the line
            mNeedLeftSpace = false;
            outRect.left = mSizeGridItemSpace / 2;
            outRect.right = outRect.left;
        }
        outRect.bottom = bottom;

    }

    private int getPositionItem(View v) {
        return ((RecyclerView.LayoutParams) v.getLayoutParams()).getViewAdapterPosition();
    }

}
