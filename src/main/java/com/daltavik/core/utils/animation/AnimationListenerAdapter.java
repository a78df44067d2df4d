package com.daltavik.core.utils.animation;

import android.view.animation.Animation;

/**
 * An AnimationListener with empty callbacks, so listeners override only the one they need.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
