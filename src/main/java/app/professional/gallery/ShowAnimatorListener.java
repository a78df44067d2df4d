/*
 * Makes the fragment's overlay visible when the animation starts, so the overlay covers the grid
 * for the whole animation.
 */
package app.professional.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final OverlayHolder owner;

    public ShowAnimatorListener(OverlayHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.owner.fragment.overlayView.setVisibility(View.VISIBLE);
    }
}
