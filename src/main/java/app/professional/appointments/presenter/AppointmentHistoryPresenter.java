package app.professional.appointments.presenter;

import com.daltavik.core.base.DaltavikPresentationContract;

/**
 * Presenter for one client's appointment history. refreshAppointments reloads from the start, and
 * loadPage fetches the given page.
 */
public interface AppointmentHistoryPresenter extends DaltavikPresentationContract.DaltavikPresenter<AppointmentHistoryView> {

	/**
	 * Refresh appointments list for specified client id
	 */
	void refreshAppointments(String clientId);

	/**
	 * Load next page for specified client id
	 */
	void loadPage(int page, String clientId);

	/**
	 * Create appointment
	 */
	void createAppointment();
}
