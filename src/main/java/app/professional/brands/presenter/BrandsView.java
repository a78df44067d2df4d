/*
 * The view contract the brands presenter drives: showing brand lists and search results, toggling
 * a loading state, and reporting errors or lost connectivity.
 */
package app.professional.brands.presenter;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.LegacyItem;

import java.util.List;

public interface BrandsView extends DaltavikPresentationContract.DaltavikView {
	void showBrands(List<LegacyItem> brands);

	void showLoading();

	void hideLoading();

	void showError();

	void showNoInternet();
	void showSearchResults(List<LegacyItem> result);
}
