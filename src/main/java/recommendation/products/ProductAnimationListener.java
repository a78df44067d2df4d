/*
 * Animation callback for the activity's products list. When the animation starts it makes
 * productsList visible, so the list is shown while it animates. When the animation ends it calls
 * invalidateHeaders on the activity's wrapperAdapter.
 */
package recommendation.products;

import android.view.View;
import android.view.animation.Animation;

import com.daltavik.Daltavik.ui.recommendations.client.chooseProducts.ChooseProductsActivity;
import com.daltavik.core.utils.animation.AnimationListenerAdapter;

public class ProductAnimationListener extends AnimationListenerAdapter {

    public final ChooseProductsActivity activity;

    public ProductAnimationListener(ChooseProductsActivity activity) {
        this.activity = activity;
    }

    @Override public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        activity.wrapperAdapter.invalidateHeaders();
    }

    @Override public void onAnimationStart(Animation animation) {
        activity.productsList.setVisibility(View.VISIBLE);
    }
}
