package app.professional.appointments.presenter;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.AppointmentItem;

import java.util.List;

/**
 * Callbacks for the appointment history list. showAppointments replaces the whole list, while
 * appendAppointments adds the next page to it. showNoAppointments is for a client with no
 * appointments at all.
 */
public interface AppointmentHistoryView extends DaltavikPresentationContract.DaltavikView {

	/**
	 * Show next appointments page
	 */
	void appendAppointments(List<AppointmentItem> items);

	/**
	 * Show all appointments
	 */
	void showAppointments(List<AppointmentItem> items);

	/**
	 * Show no internet connection
	 */
	void showNoInternet();

	/**
	 * Show generic error
	 */
	void showGenericError();

	/**
	 * Show loading
	 */
	void showLoading();

	/**
	 * Hide loading
	 */
	void hideLoading();

	/**
	 * Stop loading more pages: the last page arrived or a page failed
	 */
	void finishLoadMore();

	/**
	 * Show that current professional has no any appointments
	 * with the specified client
	 */
	void showNoAppointments();
}
