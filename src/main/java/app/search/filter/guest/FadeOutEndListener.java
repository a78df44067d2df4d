/*
 * When the guest find label finishes fading out, starts the fragment's fade-in on it. The fade-in
 * then swaps the text and schedules the next cycle.
 */
package app.search.filter.guest;

import android.view.animation.Animation;

import com.daltavik.core.utils.animation.AnimationListenerAdapter;

public class FadeOutEndListener extends AnimationListenerAdapter {

    public final GuestFilterFragment fragment;

    public FadeOutEndListener(GuestFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.findLabel.startAnimation(fragment.fadeInAnimation);
    }
}
