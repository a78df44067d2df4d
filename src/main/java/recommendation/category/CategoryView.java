/*
 * Callbacks the category presenter uses to drive the screen: a connectivity notice, spinner show
 * and hide, a generic error, and the loaded category list.
 */
package recommendation.category;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.service.ServiceCategory;

import java.util.List;

public interface CategoryView extends DaltavikPresentationContract.DaltavikView {
    void showNoInternet();
    void showProgress();
    void hideProgress();
    void showError();
    void showCategories(List<ServiceCategory> categories);
}
