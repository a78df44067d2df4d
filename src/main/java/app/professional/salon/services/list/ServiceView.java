/*
 * Callbacks the service presenter drives; showServices also receives the listener that row actions
 * are routed to, and onServiceAdded reports a service once booking succeeds.
 */
package app.professional.salon.services.list;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.AppointmentConfig;

import java.util.List;

public interface ServiceView extends DaltavikPresentationContract.DaltavikView {

    void showServices(List<AppointmentConfig> services, ServiceActionListener listener);

    void onServiceAdded(AppointmentConfig service);

    void showProgress();

    void hideProgress();

    void showError();

    void showNoInternet();
}
