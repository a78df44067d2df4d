/*
 * Screen contract for choosing a speciality: loading and error states, a login prompt, a
 * no-network notice and the service categories to display.
 */
package app.ui.speciality;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.service.ServiceCategory;

import java.util.List;

public interface SpecialityView extends DaltavikPresentationContract.DaltavikView {

    void showLoading();

    void hideLoading();

    void showError();

    void showLoginRequired();

    void showNoNetwork();

    void showCategories(List<ServiceCategory> categories);

}
