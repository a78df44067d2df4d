/*
 * The brands screen's presenter contract: load the brand list, and search by query either remotely
 * or locally.
 */
package app.professional.brands.presenter;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface BrandsPresenter extends DaltavikPresentationContract.DaltavikPresenter<BrandsView> {
	void loadBrands();

	void search(boolean localSearchMode, String query);

	void searchLocal(String query);
}
