/*
 * Produces a ProfileRoutingPresenterImpl on each get call from a SalonRepository, a network
 * connection wrapper and a Scheduler, each resolved by its own injected Provider. The
 * WorkingHoursModule field serves only as a non-null guard.
 */
package app.di.workspace;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.SalonRepository;
import app.workinghours.ProfileRoutingPresenterImpl;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class WorkingHoursProvider implements Factory {
  public final WorkingHoursModule module;
  public final Provider<SalonRepository> dataProvider;
  public final Provider<NetworkConnectionWrapper> connectionProvider;
  public final Provider<Scheduler> schedulerProvider;

  public WorkingHoursProvider(
      WorkingHoursModule module,
      Provider<SalonRepository> dataProvider,
      Provider<NetworkConnectionWrapper> connectionProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.connectionProvider = connectionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Factory is implemented raw, so the presenter is returned as Object and needs a cast.
   */
  @Override
  public Object get() {
    // Dependencies are resolved before the module test, so a provider failure is seen first.
    SalonRepository data = dataProvider.get();
    NetworkConnectionWrapper connection = connectionProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    // Every call builds a new presenter; none is kept between calls.
    ProfileRoutingPresenterImpl presenter = new ProfileRoutingPresenterImpl(data, connection, scheduler);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
