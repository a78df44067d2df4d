/*
 * A Dagger factory that builds a new DashboardRepositoryImpl on every get call. It reads the
 * BrandRepository and the Scheduler from their providers at that moment, so each call can pick up
 * whatever those providers currently return.
 */
package app.professional.brands.presenter;

import app.dashboard.repository.DashboardRepositoryImpl;
import app.data.repository.BrandRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BookScheduleFactory implements Factory<DashboardRepositoryImpl> {
	public final BrandsPresenterModule module;
	public final Provider<BrandRepository> userProvider;
	public final Provider<Scheduler> scheduler;

	public BookScheduleFactory(
		BrandsPresenterModule module,
		Provider<BrandRepository> userProvider,
		Provider<Scheduler> scheduler) {
		this.module = module;
		this.userProvider = userProvider;
		this.scheduler = scheduler;
	}

	@Override
	public DashboardRepositoryImpl get() {
		DashboardRepositoryImpl repository = new DashboardRepositoryImpl(userProvider.get(), scheduler.get());
		// Dagger's non-null contract for provided values. checkNotNull throws a
		// NullPointerException with this message if the value is null.
		dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
		return repository;
	}
}
