/*
 * Builds an UpcomingAppointmentsPresenterImpl from a ClientAppointmentRepository, a
 * NetworkConnectionWrapper and a Scheduler, returning a new one as Object on every get(). Apart
 * from the module type held in moduleHolder and the presenter class, it has the same shape as
 * NetworkBoundFactory and PollingFactory.
 */
package app.di.providers.appointmentdetails;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.repository.ClientAppointmentRepository;
import app.appointments.upcoming.UpcomingAppointmentsPresenterImpl;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class NetworkBoundRepositoryFactory implements Factory {
  public final RepositoryModule moduleHolder;

  public final Provider<ClientAppointmentRepository> repositoryProvider;

  public final Provider<NetworkConnectionWrapper> connectivityProvider;

  public final Provider<Scheduler> schedulerProvider;

  /**
   * Stores each provider without resolving it, so values are fetched lazily and again on every
   * get().
   */
  public NetworkBoundRepositoryFactory(RepositoryModule moduleHolder,
      Provider<ClientAppointmentRepository> repositoryProvider,
      Provider<NetworkConnectionWrapper> connectivityProvider, Provider<Scheduler> schedulerProvider) {
    this.moduleHolder = moduleHolder;
    this.repositoryProvider = repositoryProvider;
    this.connectivityProvider = connectivityProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Resolution order is repository, then connectivity, then Scheduler. If one provider throws, the later
    // ones are not asked and no presenter is built.
    ClientAppointmentRepository appointment = repositoryProvider.get();
    NetworkConnectionWrapper connectivity = connectivityProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    // Each call builds a separate presenter, so two get() calls never share an instance.
    UpcomingAppointmentsPresenterImpl presenter = new UpcomingAppointmentsPresenterImpl(appointment, connectivity, scheduler);
    // Because Factory is used as a raw type, callers receive Object and must cast it to
    // UpcomingAppointmentsPresenterImpl.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
