/*
 * Callbacks the category presenter uses: show the list, toggle progress, and report an error, no
 * connection, an empty service name or a successful missing-service submission.
 */
package app.mobile.core.ui.professional.profile.artist.categories;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.service.ServiceCategory;

import java.util.List;

public interface ServiceCategoryView extends DaltavikPresentationContract.DaltavikView {

    void showCategories(List<ServiceCategory> serviceCategories);

    void showProgress();

    void hideProgress();

    void showError();

    void showNoInternet();

    void showMissingServiceSuccess();

    void showEmptyServiceNameError();
}
