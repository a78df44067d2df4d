/*
 * Screen callbacks the upcoming presenter drives: loading, offline and error notices, empty-state
 * toggling, and a replace, append or diffed update of the appointment rows.
 */
package app.appointments.upcoming;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.AppointmentListItem;

import java.util.List;

/**
 * View for list of client's appointments.
 */
public interface UpcomingAppointmentsView extends DaltavikPresentationContract.DaltavikView {
  void showNoInternet();

  void showLoading();

  void hideLoading();

  void showError();

  void finishLoadMore();

  void replaceItems(List<AppointmentListItem> items);

  void appendItems(List<AppointmentListItem> items);

  void updateItems(List<AppointmentListItem> items);

  void showEmptyState();

  void hideEmptyState();
}
