/*
 * Operations the appointments fragment calls on its presenter: refresh, next page, reload at an
 * offset and cash-order creation.
 */
package app.professional.appointments.view;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface AppointmentsPresenterContract
    extends DaltavikPresentationContract.DaltavikPresenter {

  void refreshAppointments(String clientId);

  void createCashOrder();

  void loadNextPage(int offset, String clientId);

  void loadCachedAppointments(int offset, String clientId);
}
