package professional.client.edit;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.ClientBooking;

/**
 * View side of the client edit screen. The field error methods are called on every validation,
 * valid or not, so each must handle both the valid and the invalid case.
 */
public interface ClientEditView extends DaltavikPresentationContract.DaltavikView {

	/**
	 * Show that the client operation succeeded
	 */
	void showSuccess();

	/**
	 * Show client details
	 */
	void showClientDetails(ClientBooking client);

	/**
	 * Show loaded client
	 */
	void showLoadedClient(ClientBooking client);

	/**
	 * Show phone error message
	 */
	void showPhoneError(boolean isValid, String emessage);

	/**
	 * Show loading
	 */
	void showLoading();

	/**
	 * Hide loading
	 */
	void hideLoading();

	/**
	 * Show generic error
	 */
	void showGenericError();

	/**
	 * Show last name error
	 */
	void showLastNameError(boolean isValid, String message);

	/**
	 * Show first name error
	 */
	void showFirstNameError(boolean isValid, String message);

	/**
	 * Show special error message
	 */
	void showErrorMessage(String message);

	/**
	 * Show no internet
	 */
	void showNoInternet();

	/**
	 * Show that the client cannot be removed
	 */
	void showCannotRemove();
}
