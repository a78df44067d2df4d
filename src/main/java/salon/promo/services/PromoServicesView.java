/*
 * Callbacks the promo services presenter drives: a no-internet notice, progress show and hide, a
 * generic error, and the loaded service summaries.
 */
package salon.promo.services;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.ServiceSummary;

import java.util.List;

public interface PromoServicesView extends DaltavikPresentationContract.DaltavikView{
    void showNoInternet();
    void showProgress();
    void hideProgress();
    void showError();
    void showServices(List<ServiceSummary> services);
}
