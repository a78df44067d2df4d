/*
 * Screen callbacks the pending presenter uses: loading, offline and error notices, empty-state
 * toggling, and three list updates. Replace is for a fresh first page, append for a further page,
 * and update for a diffed reload.
 */
package app.appointments.pending;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.PendingAppointment;

import java.util.List;

public abstract interface PendingAppointmentsView extends DaltavikPresentationContract.DaltavikView {

  public abstract void showNoInternet();

  public abstract void showLoading();

  public abstract void hideLoading();

  public abstract void showError();

  public abstract void replaceItems(List<PendingAppointment> items);

  public abstract void appendItems(List<PendingAppointment> items);

  public abstract void finishLoadMore();

  public abstract void updateItems(List<PendingAppointment> items);

  void showEmptyState();
  void hideEmptyState();

}
