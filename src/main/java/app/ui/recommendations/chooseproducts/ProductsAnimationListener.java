/*
 * Links the products list's animation to the activity: the list is made visible when the animation
 * starts and the wrapper's headers are invalidated when it ends. The activity's productsList and
 * wrapperAdapter must already be set when the animation runs.
 */
package app.ui.recommendations.chooseproducts;

import android.view.View;
import android.view.animation.Animation;

import com.daltavik.Daltavik.ui.recommendations.professional.chooseProducts.ChooseProductsActivity;
import com.daltavik.core.utils.animation.AnimationListenerAdapter;

public class ProductsAnimationListener extends AnimationListenerAdapter {
    public final ChooseProductsActivity activity;

    public ProductsAnimationListener(ChooseProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        // After the animation, invalidateHeaders() is called on wrapperAdapter, the same call the data observer
        // makes on changes.
        activity.wrapperAdapter.invalidateHeaders();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Making the list visible at the start lets the animation itself be seen, not just its end
        // state.
        activity.productsList.setVisibility(View.VISIBLE);
    }
}
