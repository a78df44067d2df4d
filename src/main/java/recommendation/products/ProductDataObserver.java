/*
 * RecyclerView data observer that calls invalidateHeaders on the activity's wrapperAdapter
 * whenever an adapter it is registered on reports a full data change. Range notifications such as
 * inserts keep the base class's empty handlers.
 */
package recommendation.products;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.recommendations.client.chooseProducts.ChooseProductsActivity;

public class ProductDataObserver extends RecyclerView.AdapterDataObserver {

    public final ChooseProductsActivity activity;

    public ProductDataObserver(ChooseProductsActivity activity) {
        this.activity = activity;
    }

    @Override public void onChanged() {
        activity.wrapperAdapter.invalidateHeaders();
    }
}
