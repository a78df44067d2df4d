package app.ui.professional.recommendations;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.professional.recommendations2.RecommendationsFragment;
import app.ui.professional.recommendations.orders.OrdersFragment;

import com.daltavik.daltavik.R;

public class ProductsPagerAdapter extends FragmentStatePagerAdapter {

    public static final int INDEX_RECOMMENDATIONS = 0;

    /**
     * This order must match getItem(): index 0 is recommendations and every other position gets
     * OrdersFragment. The page count comes from this array's length.
     */
    public int[] titleResIds = {
            R.string.recommendations_label_recommendations,
            R.string.recommendations_label_orders
    };

    public ProductsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new RecommendationsFragment();
        } else {
            return new OrdersFragment();
        }
    }

    @Override
    public int getCount() {
        return titleResIds.length;
    }
}
