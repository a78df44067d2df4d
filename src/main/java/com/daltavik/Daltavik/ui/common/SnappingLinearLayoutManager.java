/*
 * Vertical linear layout manager whose programmatic smooth scrolls stop with the target item
 * aligned to the start edge. Each smoothScrollToPosition call builds a new SnappingScroller, gives
 * it the target position and starts it on this manager.
 */
package com.daltavik.Daltavik.ui.common;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SnappingLinearLayoutManager extends LinearLayoutManager {

    public SnappingLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller sScroller = new SnappingScroller(recyclerView.getContext());
        sScroller.setTargetPosition(position);
        startSmoothScroll(sScroller);
    }

    /**
     * Inner rather than static, so it can read the enclosing manager's orientation and scroll
     * vector.
     */
    public class SnappingScroller extends LinearSmoothScroller {

        public SnappingScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return SnappingLinearLayoutManager.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int getHorizontalSnapPreference() {
            // Start snapping applies only on the axis the manager lays out; the other axis keeps
            // the default preference.
            return getOrientation() == HORIZONTAL ? SNAP_TO_START : super.getHorizontalSnapPreference();
        }

        @Override
        public int getVerticalSnapPreference() {
            return getOrientation() == VERTICAL ? SNAP_TO_START : super.getVerticalSnapPreference();
        }
    }

}
