/*
 * Hides the fragment's overlay once the animation it listens to ends, reaching the overlay through
 * the holder's fragment field.
 */
package app.professional.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideAnimatorListener extends AnimatorListenerAdapter {
    public final OverlayHolder owner;

    public HideAnimatorListener(OverlayHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.fragment.overlayView.setVisibility(View.GONE);
    }
}
