package com.daltavik.core.utils.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slides a view open (type 0) or shut (type 1) by its bottom margin, the way its callers hide a
 * content view: shut is a negative bottom margin of the view's own height, open is 0. Opening
 * shows the view first; shutting hides it (GONE) at the end.
 */
public class ExpandCollapseAnimation extends Animation {

    public static final int EXPAND = 0;
    public static final int COLLAPSE = 1;

    private final View view;
    private final int type;
    private final ViewGroup.MarginLayoutParams params;
    private final int from;
    private final int to;

    public ExpandCollapseAnimation(View view, int type) {
        this.view = view;
        this.type = type;
        params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (type == EXPAND) {
            int width = ((View) view.getParent()) != null ? ((View) view.getParent()).getWidth() : 0;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            from = params.bottomMargin < 0 ? params.bottomMargin : -view.getMeasuredHeight();
            to = 0;
            view.setVisibility(View.VISIBLE);
        } else {
            from = params.bottomMargin;
            to = -view.getHeight();
        }
        params.bottomMargin = from;
        setDuration(300);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        params.bottomMargin = interpolatedTime >= 1f ? to : from + (int) ((to - from) * interpolatedTime);
        if (interpolatedTime >= 1f && type == COLLAPSE) {
            view.setVisibility(View.GONE);
        }
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
