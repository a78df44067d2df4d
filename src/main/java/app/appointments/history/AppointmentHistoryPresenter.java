/*
 * Presenter contract for the history screen: reload the first page, or load a numbered later page.
 */
package app.appointments.history;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface AppointmentHistoryPresenter extends DaltavikPresentationContract.DaltavikPresenter<AppointmentHistoryView> {
    void loadAppointments();

    void loadNextPage(int page);
}
