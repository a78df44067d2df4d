/*
 * Supplies the two pages of the recommendations screen, recommendations then orders, to a view
 * pager, with string resources for their tab labels.
 */
package app.ui.recommendations;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.client.recommendations.RecommendationsFragment;
import app.ui.recommendations.orders.OrdersFragment;

import com.daltavik.daltavik.R;

public class RecommendationsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The order must match getItem(): index 0 labels the recommendations page, index 1 the orders page.
     */
    public int[] titles = {
            R.string.recommendations_label_recommendations,
            R.string.recommendations_label_orders
    };

    public RecommendationsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives the recommendations page; 1 and any other value fall through to the
        // orders page, and each call builds a new fragment.
        switch (position) {
            case 0:
                return new RecommendationsFragment();
            case 1:
            default:
                return new OrdersFragment();
        }
    }

    @Override
    public int getCount() {
        // The page count follows titles, so adding a page needs both a title and a case in
        // getItem.
        return titles.length;
    }
}
