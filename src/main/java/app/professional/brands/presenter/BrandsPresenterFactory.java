/*
 * A Dagger factory that produces a new BrandsPresenterImpl on every get call. It passes in the
 * dashboard repository, the network checker and the scheduler taken from their providers at that
 * moment. The presenter is returned as the BrandsPresenter interface, so callers depend only on
 * that contract.
 */
package app.professional.brands.presenter;

import app.dashboard.repository.DashboardRepository;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BrandsPresenterFactory implements Factory<BrandsPresenter> {
	public final BrandsPresenterModule module;
	public final Provider<DashboardRepository> repositoryProvider;
	public final Provider<NetworkConnectionWrapper> networkProvider;
	public final Provider<Scheduler> schedulerProvider;

	public BrandsPresenterFactory(BrandsPresenterModule module, Provider<DashboardRepository> repositoryProvider, Provider<NetworkConnectionWrapper> networkProvider, Provider<Scheduler> schedulerProvider) {
		this.module = module;
		this.repositoryProvider = repositoryProvider;
		this.networkProvider = networkProvider;
		this.schedulerProvider = schedulerProvider;
	}

	@Override
	public BrandsPresenter get() {
		// Each provider's get runs on every call, so a new presenter may receive different
		// dependency instances unless those providers are scoped.
		BrandsPresenterImpl presenter = new BrandsPresenterImpl(repositoryProvider.get(), networkProvider.get(), schedulerProvider.get());
		// Dagger's non-null check on the provided presenter; it throws a NullPointerException with
		// this message if the value is null.
		dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
		return presenter;
	}
}
