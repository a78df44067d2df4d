/*
 * Searches, creates, updates and removes a professional's clients, checking the network first each
 * time and reporting to the attached view. The client found by searchClients is kept in
 * loadedClient, which showCurrentClient displays and removeClient checks before deleting. Create
 * and update strip phone formatting and validate both names and the phone before calling the
 * client manager, then post a bus event on success. Results are observed on the injected
 * scheduler, and the result callbacks check that a view is still attached.
 */
package professional.client.edit;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.NameValidator;
import com.daltavik.core.utils.validators.PhoneValidator;

import app.booking.ClientCreatedEvent;
import app.booking.ClientUpdatedEvent;
import app.booking.model.ClientBooking;
import app.clients.list.ClientManager;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;
import com.squareup.otto.Bus;

public class ClientEditPresenterImpl
		extends BasePresenter<ClientEditView>
		implements ClientEditPresenter {

	public Bus eventBus;
	public ClientManager clientService;
	public NetworkConnectionWrapper networkConnection;
	public Scheduler scheduler;

	public ClientBooking loadedClient;
	public NameValidator firstNameValidator;
	public NameValidator lastNameValidator;
	public PhoneValidator phoneValidator;

	public ClientEditPresenterImpl(Bus eventBus,
	                               ClientManager service,
	                               NetworkConnectionWrapper networkConnection,
	                               ErrorValidationHolder errors,
	                               Scheduler scheduler) {

		this.eventBus = eventBus;
		clientService = service;
		this.networkConnection = networkConnection;
		this.scheduler = scheduler;

		// Each field gets its own validator, and all of them share the one error holder for
		// messages.
		firstNameValidator = new NameValidator(errors);
		lastNameValidator = new NameValidator(errors);
		phoneValidator = new PhoneValidator(errors);

		// Starts as an empty booking so that showCurrentClient and removeClient have an object
		// before any search.
		loadedClient = new ClientBooking();
	}

	/**
	 * All three checks run and report before their results are combined, so the view shows every
	 * field's error at once instead of stopping at the first failure.
	 */
	public final boolean validateClient(ProfessionalClient updatingClient) {
		boolean validFirst = firstNameValidator.isValid(updatingClient.getFirstName());
		getView().showFirstNameError(validFirst, firstNameValidator.getError());

		boolean validLast = lastNameValidator.isValid(updatingClient.getLastName());
		getView().showLastNameError(validLast, lastNameValidator.getError());

		boolean validPhone = phoneValidator.isValid(updatingClient.getPhone());
		getView().showPhoneError(validPhone, phoneValidator.getError());

		return validFirst && validLast && validPhone;
	}

	@Override
	@SuppressLint("CheckResult")
	public void searchClients(String phoneNumber) {
		if (!networkConnection.isNetworkAvailable()) {
			getView().showNoInternet();
			return;
		}

		clientService
				.getClientDetails(phoneNumber)
				.observeOn(scheduler)
				.subscribe(
						clients -> {
							// Only a successful result replaces loadedClient. Loading is hidden on
							// error or completion, not on each result.
							if (getView() != null) {
								loadedClient = clients;
								getView().showLoadedClient(clients);
							}
						},
						error -> {
							if (getView() != null) {
								getView().hideLoading();
								getView().showGenericError();
							}
						},
						() -> {
							if (getView() != null) {
								getView().hideLoading();
							}
						},
						disposable -> getView().showLoading()
				);
	}

	@Override
	public void showCurrentClient() {
		getView().showClientDetails(loadedClient);
	}

	@Override
	@SuppressLint("CheckResult")
	public void updateClient(ProfessionalClient client) {
		if (!networkConnection.isNetworkAvailable()) {
			getView().showNoInternet();
			return;
		}

		// Removes hyphens, parentheses, whitespace and plus signs, so "+1 (555) 123-4567" becomes
		// "15551234567" before it is validated and sent.
		client.setPhone(client.getPhone().replaceAll("[-()\\s+]", ""));

		// Invalid input stops here, with the field errors already shown by validateClient. No
		// loading indicator is shown for updates.
		if (validateClient(client)) {
			clientService
					.updateClient(client)
					.observeOn(scheduler)
					.subscribe(
							response -> {
								if (getView() != null) {
									// An error response shows the server message. Only success
									// posts ClientUpdatedEvent.
									if (response.hasError()) {
										getView().showErrorMessage(response.getMessage());
									} else {
										getView().showSuccess();
										eventBus.post(new ClientUpdatedEvent());
									}
								}
							},
							error -> {
								if (getView() != null) {
									getView().showGenericError();
								}
							},
							Functions.EMPTY_ACTION,
							Functions.emptyConsumer()
					);
		}
	}

	@Override
	@SuppressLint("CheckResult")
	public void removeClient(long id) {
		if (!networkConnection.isNetworkAvailable()) {
			getView().showNoInternet();
			return;
		}

		// A confirmed client is refused before any request is made. The flag comes from the last
		// searched client, not from the id passed in.
		if (loadedClient.confirmed) {
			getView().showCannotRemove();
			return;
		}

		clientService
				.removeClient(id)
				.observeOn(scheduler)
				.subscribe(
						IgnoreResultConsumer.INSTANCE,
						error -> {
							if (getView() != null) {
								getView().hideLoading();
								getView().showGenericError();
							}
						},
						() -> {
							if (getView() != null) {
								getView().hideLoading();
								getView().showSuccess();
							}
						},
						disposable -> getView().showLoading()
				);
	}

	@Override
	@SuppressLint("CheckResult")
	public void createClient(ProfessionalClient client) {
		if (!networkConnection.isNetworkAvailable()) {
			getView().showNoInternet();
			return;
		}

		// Uses the same phone stripping as updateClient, so create and update send phones in one
		// format.
		client.setPhone(client.getPhone().replaceAll("[-()\\s+]", ""));

		if (validateClient(client)) {
			clientService
					.addClient(client)
					.observeOn(scheduler)
					.subscribe(
							response -> {
								if (getView() != null) {
									if (response.hasError()) {
										getView().showErrorMessage(response.getMessage());
									} else {
										getView().showSuccess();
										// Creation posts ClientCreatedEvent, while update posts
										// ClientUpdatedEvent.
										eventBus.post(new ClientCreatedEvent());
									}
								}
							},
							error -> {
								if (getView() != null) {
									getView().showGenericError();
								}
							},
							Functions.EMPTY_ACTION,
							Functions.emptyConsumer()
					);
		}
	}
}
