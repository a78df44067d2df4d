/*
 * Animator listener that removes the activity's info container from layout when an animation ends.
 */
package app.ui.clientimport;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.daltavik.Daltavik.ui.professional.clientsImport.ClientsImportActivity;

public class HideProgressListener extends AnimatorListenerAdapter {

    public final ClientsImportActivity activity;

    public HideProgressListener(ClientsImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // GONE frees the container's space, and setting it only at the end lets the animation play
        // out first.
        activity.infoContainer.setVisibility(View.GONE);
    }
}
