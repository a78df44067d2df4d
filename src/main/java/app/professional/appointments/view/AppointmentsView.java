/*
 * Screen operations a presenter calls: replace, append or diff-update the list, toggle loading and
 * empty states, end paging, and show network, error or order-created messages.
 */
package app.professional.appointments.view;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.AppointmentItem;

import java.util.List;

public interface AppointmentsView extends DaltavikPresentationContract.DaltavikView {

  void updateItems(List<AppointmentItem> items);

  void showCashOrderCreated();

  void appendItems(List<AppointmentItem> items);

  void replaceItems(List<AppointmentItem> items);

  void showNoInternet();

  void showLoading();

  void hideLoading();

  void showError();

  void hideLoadMore();

  void showCardOrderCreated();

  void showEmptyMessage();

  void hideEmptyMessage();
}
