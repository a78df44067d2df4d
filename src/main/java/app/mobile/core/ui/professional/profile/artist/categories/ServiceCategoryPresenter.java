/*
 * Presenter contract for the category screen: load the category list and submit a service that a
 * category is missing.
 */
package app.mobile.core.ui.professional.profile.artist.categories;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ServiceCategoryPresenter extends DaltavikPresentationContract.DaltavikPresenter<ServiceCategoryView> {

    void loadCategories();

    void submitMissingService(long categoryId, String serviceName);
}
