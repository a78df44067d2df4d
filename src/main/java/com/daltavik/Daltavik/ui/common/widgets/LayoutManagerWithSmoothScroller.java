/*
 * Vertical linear layout manager whose smooth scrolls run at a density-independent speed and end
 * with the target item aligned to the top. Each smoothScrollToPosition call builds a new anonymous
 * scroller, targets the position and starts it.
 */
package com.daltavik.Daltavik.ui.common.widgets;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LayoutManagerWithSmoothScroller(Context context) {
        super(context, VERTICAL, false);
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return LayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
            }

            //This returns the milliseconds it takes to
            //scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Dividing by density gives 100 ms per inch on any screen; at 480 dpi that is
                // about 0.21 ms per pixel, so 1000 pixels take about 208 ms.
                return 100f/displayMetrics.densityDpi;
            }

            @Override
            public int getVerticalSnapPreference() {
                // Aligns the target's top with the list's top rather than with the nearest edge.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
