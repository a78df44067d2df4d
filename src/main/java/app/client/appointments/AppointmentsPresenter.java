/*
 * Presenter contract for the appointments screen that adds a call to start loading appointment
 * data.
 */
package app.client.appointments;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface AppointmentsPresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void loadAppointments();

}
