/*
 * Loads filter options for the filter view and broadcasts the user's filter choices on an Otto
 * event bus. Loading checks the network first. It then subscribes to the repository, showing
 * progress on subscribe and hiding it on error or completion. Apply, reset and close each post a
 * single event for other screens to handle.
 */
package education.filter;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.education.dialogs.model.EducationEnumsHolder;
import app.education.dialogs.model.DialogAction;
import app.education.repository.payments.PaymentRepository;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;

public class EducationFilterPresenterImpl extends BasePresenter<EducationFilterView2>
		implements EducationFilterPresenter {

	public Bus eventBus;
	public PaymentRepository repository;
	public NetworkConnectionWrapper networkConnection;
	public Scheduler scheduler;

	public EducationFilterPresenterImpl(Bus eventBus, PaymentRepository repository,
			NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
		this.eventBus = eventBus;
		this.repository = repository;
		this.networkConnection = networkConnection;
		this.scheduler = scheduler;
	}

	@Override
	@SuppressLint("CheckResult")
	public void loadFilters() {
		// With no network it shows the retry dialog and never calls the repository.
		if (!networkConnection.isNetworkAvailable()) {
			if (getView() != null) {
				getView().showNoInternetDialog();
			}
			return;
		}

		// observeOn moves every callback onto the given scheduler. Each callback checks getView()
		// because the view may have detached before results arrive. An error only hides progress
		// and shows no message.
		repository.getEducationEnums()
				.observeOn(scheduler)
				.subscribe(enums -> {
					if (getView() != null) {
						getView().showFilterData(enums);
					}
				}, th -> {
					if (getView() != null) {
						getView().hideProgress();
					}
				}, () -> {
					if (getView() != null) {
						getView().hideProgress();
					}
				}, d -> {
					if (getView() != null) {
						getView().showProgress();
					}
				});
	}

	@Override
	public void applyFilter() {
		if (getView() != null) {
			EducationEnumsHolder eventItem = new EducationEnumsHolder(getView().getSelectedFilters());
			eventBus.post(eventItem);
		}
	}

	@Override
	public void resetFilters() {
		eventBus.post(DialogAction.RESET);
	}

	@Override
	public void closeFilter() {
		eventBus.post(DialogAction.CLOSE);
	}

}
