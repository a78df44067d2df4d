/*
 * Display operations the main presenter invokes: appointment summaries (pending, upcoming count or
 * none), profile completion and readiness states, home navigation and a payments-approved notice.
 */
package app.client.main;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface MainView extends DaltavikPresentationContract.DaltavikView {

    void showUpcomingCount(int count);

    void showPendingAppointments();

    void showNoAppointments();

    void showProfileProgress(int complete);

    void showProfileIncomplete();

    void showProfileOk();

    void showProfileComplete();

    void showHome();

    void showProfileReady();

    void showProfileNotReady();

    void showPaymentsApproved();
}
