/*
 * Animation callback that, when the animation ends, sets startAligned on the activity's
 * brandAdapter and calls notifyDataSetChanged so every brand row is bound again with the new flag.
 */
package recommendation.products;

import android.view.animation.Animation;

import com.daltavik.Daltavik.ui.recommendations.client.chooseProducts.ChooseProductsActivity;
import com.daltavik.core.utils.animation.AnimationListenerAdapter;

public class ProductAnimationEndListener extends AnimationListenerAdapter {

    public final ChooseProductsActivity activity;

    public ProductAnimationEndListener(ChooseProductsActivity activity) {
        this.activity = activity;
    }

    @Override public void onAnimationEnd(Animation animation) {
        activity.brandAdapter.startAligned = true;
        activity.brandAdapter.notifyDataSetChanged();
    }
}
