/*
 * Declares what the appointments list screen calls: refreshing, paging by offset, reloading at an
 * offset and starting a new appointment.
 */
package app.appointments.professional;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface AppointmentsPresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void openNewAppointment();

    void refresh();

    void loadNextPage(int nextPage);

    void reloadAt(int currentOffset);
}
