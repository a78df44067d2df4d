/*
 * Builds an AppointmentsPresenterImpl for Dagger from an AppointmentRepository, a
 * NetworkConnectionWrapper and a Scheduler, each taken from its provider when get() runs. The
 * UnseenAppointmentsModule it holds carries no state, and each call returns a new presenter.
 */
package app.professional.unseen.di;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.ui.AppointmentsPresenterImpl;
import app.profile.overview.appointments.AppointmentRepository;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class UnseenAppointmentsControllerFactory
    implements Factory<AppointmentsPresenterImpl> {
  public final UnseenAppointmentsModule module;
  /**
   * Yields the AppointmentRepository the presenter receives as its first argument.
   */
  public final Provider<AppointmentRepository> repositoryProvider;
  public final Provider<NetworkConnectionWrapper> networkProvider;
  public final Provider<Scheduler> schedulerProvider;

  public UnseenAppointmentsControllerFactory(UnseenAppointmentsModule module,
      Provider<AppointmentRepository> repositoryProvider,
      Provider<NetworkConnectionWrapper> networkProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.networkProvider = networkProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Provider calls follow argument order: the repository, then the network wrapper, then the
   * scheduler. If one throws, the rest are skipped and no presenter is built.
   */
  @Override public AppointmentsPresenterImpl get() {
    AppointmentsPresenterImpl instance =
        new AppointmentsPresenterImpl(repositoryProvider.get(), networkProvider.get(),
            schedulerProvider.get());
    // rejects a null instance
    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
