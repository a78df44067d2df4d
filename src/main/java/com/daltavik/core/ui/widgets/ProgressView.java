/*
 * Full-size overlay that fades in on show() and fades out on hide(), with three flags keeping the
 * two animations from overlapping. A hide() arriving during fade-in is recorded and replayed when
 * fade-in ends; a second hide() during fade-out is ignored. Both animations use a listener that
 * puts the view on a hardware layer while animating and restores its earlier layer type
 * afterwards. The background comes from android:background, or white when none is given.
 */
package com.daltavik.core.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.daltavik.core.R;

/**
 * View for progress with smooth hide and show animation.
 * You can use the 'android:background' attribute in xml declaration for background customization.
 */
@SuppressWarnings("unused")
public class ProgressView extends FrameLayout {
    /**
     * Set when hide() is called during fade-in; cleared and acted on when fade-in ends.
     */
    public boolean needToHide;
    /**
     * True from the start of fade-out until the view is set GONE.
     */
    public boolean isHiding;
    /**
     * True while the fade-in animation runs.
     */
    public boolean isShowing;
    /**
     * Drawable read from android:background; stays null when the attribute is absent or no attrs
     * are given.
     */
    public Drawable background;

    public ProgressView(Context context) {
        super(context);
        // Skipped in the layout editor, so nothing is inflated and no background is applied there.
        if (!isInEditMode()) {
            init(context, null);
        }
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_progress, this, true);

        if (attrs != null) {
            // One-element attribute array, so index 0 maps to android:background; the TypedArray
            // must be recycled after reading.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
            background = a.getDrawable(0);
            a.recycle();
        }


        // White fallback, e.g. when built in code with no attrs.
        if (background != null) {
            setBackground(background);
        } else {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void hide() {
        // During fade-in the hide is only deferred; show's end callback calls hide() again.
        if (isShowing) {
            needToHide = true;
        } else {
            // Only a visible view not already fading out starts an animation, so two hide() calls
            // in a row start one fade-out.
            if (getVisibility() == VISIBLE && !isHiding) {
                isHiding = true;
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
                animation.setAnimationListener(new LayerEnablingAnimationListener(this) {
                    @Override
                    public void animationEnd() {
                        // Visibility changes only at the end so the fade stays on screen; show()
                        // needs GONE, so a show() during fade-out is ignored.
                        setVisibility(GONE);
                        isHiding = false;
                    }
                });
                startAnimation(animation);
            }
        }
    }

    public void show() {
        // Starts only from GONE and not during a running fade-in; visibility is set before the
        // animation so the fade is drawn.
        if (getVisibility() == GONE && !isShowing) {
            isShowing = true;
            setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            animation.setAnimationListener(new LayerEnablingAnimationListener(this) {
                @Override
                public void animationEnd() {
                    isShowing = false;
                    // Example: show(), then hide() mid-fade sets needToHide; here isShowing is
                    // already false, so hide() takes the fade-out branch.
                    if (needToHide) {
                        needToHide = false;
                        hide();
                    }
                }
            });
            startAnimation(animation);
        }
    }

    /**
     * Gives each view a hardware layer for the length of an animation and then restores the layer
     * type it had before.
     */
    public class LayerEnablingAnimationListener implements Animation.AnimationListener {
        public View[] views = {};
        public int[] viewLayerTypes = {};

        public LayerEnablingAnimationListener(View... views) {
            this.views = views;
            // Parallel to views by index, holding each view's layer type from before the
            // animation.
            viewLayerTypes = new int[views.length];
        }

        /**
         * Hook called after layer types are restored; does nothing by default.
         */
        public void animationEnd() {
            // Override this method if you need to receive events from onAnimationEnd method
        }

        @Override
        public void onAnimationStart(Animation animation) {
            for (int i = 0; i < views.length; i++) {
                // Saved before being overwritten, so recoverLayerTypes can put it back.
                viewLayerTypes[i] = views[i].getLayerType();
                views[i].setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Restored before the hook, so the hook sees the views' own layer types.
            recoverLayerTypes();
            animationEnd();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // Do nothing
        }

        private void recoverLayerTypes() {
            for (int i = 0; i < views.length; i++) {
                views[i].setLayerType(viewLayerTypes[i], null);
            }
        }
    }
}
