/*
 * Presenter contract that adds one call to load the appointment list.
 */
package app.ui.appointmentdetails;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface AppointmentDetailsPresenter
    extends DaltavikPresentationContract.DaltavikPresenter {
  void loadAppointmentList();
}
