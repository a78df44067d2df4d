/*
 * Actions the history list sends: a first-page refresh, an offset-based loadMore, and the create
 * action.
 */
package app.professional.appointments.presentation;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface AppointmentsPresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void refresh();

    void createAppointment();

    void loadMore(int currentLoadedOffset);
}
