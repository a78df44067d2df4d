/*
 * Loads brand data and runs searches through the repository, delivering results on the given
 * scheduler. Each operation first checks connectivity and shows a no-internet message when
 * offline. Otherwise it subscribes: it shows loading at subscription, shows results on success,
 * and hides loading on error or completion. Local and remote searches differ only in the
 * repository call, searchClients versus searchArtists.
 */
package app.professional.brands.presenter;

import android.annotation.SuppressLint;

import app.booking.model.DualList;
import app.dashboard.repository.DashboardRepository;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import io.reactivex.Scheduler;

public class BrandsPresenterImpl extends BasePresenter<BrandsView> implements BrandsPresenter {
	public DashboardRepository repository;
	public NetworkConnectionWrapper networkConnectionWrapper;
	public Scheduler scheduler;

	public BrandsPresenterImpl(DashboardRepository repository, NetworkConnectionWrapper networkConnectionWrapper, Scheduler scheduler) {
		this.repository = repository;
		this.networkConnectionWrapper = networkConnectionWrapper;
		this.scheduler = scheduler;
	}

	@Override
	@SuppressLint("CheckResult")
	public void loadBrands() {
		// The offline branch and the on-subscribe callback call getView() without a null check, so
		// a view must be attached when this runs.
		if (!networkConnectionWrapper.isNetworkAvailable()) {
			getView().showNoInternet();
			return;
		}

		// The fourth subscribe argument runs at subscription, so loading appears before any data
		// arrives. The later callbacks check for a null view, since the view may detach while the
		// request is in flight.
		repository.getDashboardData()
			.observeOn(scheduler)
			.subscribe(this::onBrandsLoaded, throwable -> {
				if (getView() != null) {
					getView().hideLoading();
					getView().showError();
				}
			}, () -> {
				if (getView() != null) {
					getView().hideLoading();
				}
			}, subscription -> getView().showLoading());
	}

	/**
	 * Dashboard data arrives as a pair: the first list fills the brand list and the second fills
	 * the search results. The throws clause matches RxJava's Consumer.accept, which lets this
	 * method be passed as a method reference.
	 */
	public void onBrandsLoaded(DualList dualList) throws Exception {
		if (getView() != null) {
			getView().showBrands(dualList.first);
			getView().showSearchResults(dualList.second);
		}
	}

	@SuppressLint("CheckResult")
	public final void runLocalSearch(final String query) {
		if (!networkConnectionWrapper.isNetworkAvailable()) {
			getView().showNoInternet();
			return;
		}

		repository.searchClients(query)
			.observeOn(scheduler)
			.subscribe(result -> {
				if (getView() != null) {
					getView().showSearchResults(result);
				}
			}, throwable -> {
				if (getView() != null) {
					getView().hideLoading();
					getView().showError();
				}
			}, () -> {
				if (getView() != null) {
					getView().hideLoading();
				}
			}, subscription -> getView().showLoading());
	}

	@Override
	public void search(final boolean localSearchMode, final String query) {
		// A true localSearchMode searches clients; otherwise artists are searched with the same
		// offline check and callbacks.
		if (localSearchMode) {
			runLocalSearch(query);
		} else {
			if (!networkConnectionWrapper.isNetworkAvailable()) {
				getView().showNoInternet();
				return;
			}

			repository.searchArtists(query)
				.observeOn(scheduler)
				.subscribe(result -> {
					if (getView() != null) {
						getView().showSearchResults(result);
					}
				}, throwable -> {
					if (getView() != null) {
						getView().hideLoading();
						getView().showError();
					}
				}, () -> {
					if (getView() != null) {
						getView().hideLoading();
					}
				}, subscription -> getView().showLoading());
		}
	}

	@Override
	public void searchLocal(final String query) {
		runLocalSearch(query);
	}
}
