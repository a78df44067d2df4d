/*
 * View contract the appointments presenter drives: selecting pager pages by position and showing
 * or clearing badges on the pending and upcoming tabs.
 */
package app.client.appointments;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface AppointmentsView extends DaltavikPresentationContract.DaltavikView {

  void showPendingTab();

  void clearPendingBadge();

  void showUpcomingBadge(int count);

  void showUpcomingTab();

  void showPendingBadge();

  void clearUpcomingBadge();

  void showHistoryTab();
}
