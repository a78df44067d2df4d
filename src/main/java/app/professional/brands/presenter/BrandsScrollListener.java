/*
 * Closes every open item in the activity's brands adapter on each onScrolled call. RecyclerView
 * also makes zero-distance calls after layout, and those close the items too.
 */
package app.professional.brands.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.professional.brands.BrandsActivity;

public class BrandsScrollListener extends RecyclerView.OnScrollListener {
	public final BrandsActivity activity;

	public BrandsScrollListener(BrandsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
		super.onScrolled(recyclerView, dx, dy);
		activity.brandsAdapter.closeAllItems();
	}
}
