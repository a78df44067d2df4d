package app.client.appointments2;

import com.daltavik.core.base.DaltavikPresentationContract;

/**
 * Actions the appointments list screen asks of its presenter: the first page, further pages, a
 * refresh from an offset, and starting a new appointment.
 */
public interface ClientAppointmentsPresenter extends DaltavikPresentationContract.DaltavikPresenter<ClientAppointmentsView> {

    void loadFirstPage(String clientId);

    void openCreateAppointment();

    void refreshFrom(int offset, String clientId);

    void loadNextPage(int nextOffset, String clientId);

}
