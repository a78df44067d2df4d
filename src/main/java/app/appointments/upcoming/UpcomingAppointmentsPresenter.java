package app.appointments.upcoming;

import com.daltavik.core.base.DaltavikPresentationContract;

/**
 * Contain main logic for list of client's appointments.
 */
public interface UpcomingAppointmentsPresenter extends DaltavikPresentationContract.DaltavikPresenter<UpcomingAppointmentsView> {
  /**
   * refresh starts from offset 0, loadPage appends a page, and reloadUpTo refetches up to an
   * offset.
   */
  void refresh();

  void loadPage(int offset);

  void reloadUpTo(int offset);
}
