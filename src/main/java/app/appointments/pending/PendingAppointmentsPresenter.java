/*
 * The paging actions the fragment calls: a full refresh, the next page at an offset, and a reload
 * up to an offset.
 */
package app.appointments.pending;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface PendingAppointmentsPresenter extends DaltavikPresentationContract.DaltavikPresenter<PendingAppointmentsView> {

  void refresh();

  void loadPage(int offset);

  void reloadUpTo(int offset);
}
