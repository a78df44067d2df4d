package app.ui.recommendations.chooseproducts;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.recommendations.professional.chooseProducts.ChooseProductsActivity;

/**
 * On every full data change of the observed adapter, this calls invalidateHeaders() on the activity's
 * wrapperAdapter.
 */
public class ChooseProductsDataObserver extends RecyclerView.AdapterDataObserver {
    public final ChooseProductsActivity activity;

    public ChooseProductsDataObserver(ChooseProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        activity.wrapperAdapter.invalidateHeaders();
    }
}
