/*
 * Passes the end of an animation on to ExpandableLayout's OnAnimationEndListener; the end callback
 * is the only one overridden here.
 */
package app.ui.expandable;

import android.view.animation.Animation;

import com.daltavik.core.utils.animation.AnimationListenerAdapter;

public class ExpandAnimationListener extends AnimationListenerAdapter {

    public final ExpandableLayout.OnAnimationEndListener listener;

    public ExpandAnimationListener(
            ExpandableLayout expandable,
            ExpandableLayout.OnAnimationEndListener listener
    ) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.listener.onAnimationEnd();
    }
}
