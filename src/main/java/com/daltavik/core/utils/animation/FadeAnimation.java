/*
 * Fades a view in or out with an accelerating alpha animation and sets its visibility once the
 * animation ends. Both methods read the duration field at call time, so a duration given to the
 * constructor or assigned later applies to every animation started afterwards. Each call creates a
 * fresh animation and listener bound to the given view.
 */
package com.daltavik.core.utils.animation;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class FadeAnimation {

    public static final long DEFAULT_DURATION = 500L;
    /**
     * Public and mutable; it is read when each animation is built, not when the instance is made.
     */
    public long mDuration = DEFAULT_DURATION;

    public FadeAnimation() {
        //Empty default constructor
    }

    public FadeAnimation(final long duration) {
        mDuration = duration;
    }

    public void fadeInAndShow(final View view) {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(mDuration);
        // Applies the starting alpha of 0 before the animation begins running.
        anim.setFillBefore(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //Nothing todo
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility changes only here at the end, so during the fade the view keeps
                // whatever visibility it had before the call.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //Nothing todo
            }
        });
        view.startAnimation(anim);
    }

    public void fadeOutAndHide(final View view) {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(mDuration);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //Nothing todo
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE keeps the view's layout space. Setting it here hides the view once the
                // alpha animation, which has no fill-after, stops applying its transparency.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //Nothing todo
            }
        });
        view.startAnimation(anim);
    }

}
