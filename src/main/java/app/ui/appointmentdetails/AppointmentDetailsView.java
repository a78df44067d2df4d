/*
 * Screen contract for the detail pager: list display, pager and progress control, error states,
 * outcome screens for each appointment, and call-permission prompts.
 */
package app.ui.appointmentdetails;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.form.AppointmentActionsPresenter;

import java.util.List;

public interface AppointmentDetailsView extends DaltavikPresentationContract.DaltavikView {

  /**
   * Receives the listener and the binder so the adapter can wire them into its rows.
   */
  void showAppointmentList(
      List<AppointmentActionsPresenter> appointments,
      AppointmentActionListener actionListener,
      ClientInfoBinder clientInfoBinder);

  void showProgress();

  void hideProgress();

  void hidePager();

  void showPager();

  /**
   * Takes a zero-based index into the list last shown.
   */
  void setCurrentPage(int pageIndex);

  void showError();

  void refreshAppointments();

  void showNetworkError();

  void showAppointmentCanceled(long appointmentId);

  void showAppointmentNoShow(long appointmentId);

  void showAppointmentConfirmed(long appointmentId);

  void showAppointmentUnconfirmed(long appointmentId);

  void showUnconfirmedAppointment(AppointmentActionsPresenter appointment);

  void showConfirmedAppointment(AppointmentActionsPresenter appointment);

  void showAppointmentPast(long appointmentId);

  void showAppointmentCompleted(long appointmentId);

  void showCallPermissionRationale();

  void showCallPermissionDenied();
}
