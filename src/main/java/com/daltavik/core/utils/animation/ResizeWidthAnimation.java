/*
 * Animates a view's width from its current width to a target width by rewriting the layout params
 * width on each frame and requesting layout.
 */
package com.daltavik.core.utils.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeWidthAnimation extends Animation {

    public int mWidth;
    public int mStartWidth;
    public View mView;

    public ResizeWidthAnimation(final View view, final int width) {
        mView = view;
        mWidth = width;
        // The start width is sampled here, at construction, so a view that has not been laid out
        // yet reports 0 and the animation grows from 0.
        mStartWidth = view.getWidth();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // The width moves linearly with the interpolated time: going from 100 to 300 at time 0.5
        // gives 100 + (int)(200 * 0.5) = 200. The cast truncates toward zero, so each step rounds
        // toward the start width in either direction.
        int width = mStartWidth + (int) ((mWidth - mStartWidth) * interpolatedTime);
        // Requires the view to have layout params, which it has once it is attached to a parent.
        mView.getLayoutParams().width = width;
        mView.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int pWidth, int pHeight) {
        super.initialize(width, height, pWidth, pHeight);
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the animation framework that this animation changes the view's bounds, as the
        // width changes do.
        return true;
    }

}
