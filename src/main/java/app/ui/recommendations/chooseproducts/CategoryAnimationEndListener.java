/*
 * When the animation it listens to ends, switches the activity's category adapter to start-aligned
 * labels and rebinds every row so the new alignment appears on screen.
 */
package app.ui.recommendations.chooseproducts;

import android.view.animation.Animation;

import com.daltavik.Daltavik.ui.recommendations.professional.chooseProducts.ChooseProductsActivity;
import com.daltavik.core.utils.animation.AnimationListenerAdapter;

public class CategoryAnimationEndListener extends AnimationListenerAdapter {
    public final ChooseProductsActivity activity;

    public CategoryAnimationEndListener(ChooseProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.categoryAdapter.alignStart = true;
        activity.categoryAdapter.notifyDataSetChanged();
    }
}
