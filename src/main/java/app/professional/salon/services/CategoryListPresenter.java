/*
 * Presenter contract for the category screen; loadCategories fetches the categories and drives the
 * attached CategoryListView.
 */
package app.professional.salon.services;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface CategoryListPresenter extends DaltavikPresentationContract.DaltavikPresenter<CategoryListView> {
    void loadCategories();
}
