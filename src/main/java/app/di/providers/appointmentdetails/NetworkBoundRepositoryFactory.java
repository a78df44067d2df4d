package app.di.providers.appointmentdetails;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.repository.ClientAppointmentRepository;
import app.appointments.upcoming.UpcomingAppointmentsPresenterImpl;
import e.c.Factory;
import f.a.q;
import g.a.Provider;

/**
 * Builds an UpcomingAppointmentsPresenterImpl. This is a raw Factory, so get() returns Object and
 * callers must cast it.
 */
public final class NetworkBoundRepositoryFactory implements Factory {
  public final RepositoryModule moduleHolder;

  public final Provider<ClientAppointmentRepository> repositoryProvider;

  public final Provider<NetworkConnectionWrapper> connectivityProvider;

  public final Provider<q> qProvider;

  public NetworkBoundRepositoryFactory(RepositoryModule moduleHolder,
      Provider<ClientAppointmentRepository> repositoryProvider,
      Provider<NetworkConnectionWrapper> connectivityProvider, Provider<q> qProvider) {
    this.moduleHolder = moduleHolder;
    this.repositoryProvider = repositoryProvider;
    this.connectivityProvider = connectivityProvider;
    this.qProvider = qProvider;
  }

  @Override
  public Object get() {
    // Resolution order is repository, then connectivity, then q. If one provider throws, the later
    // ones are not asked and no presenter is built.
    ClientAppointmentRepository appointment = repositoryProvider.get();
    NetworkConnectionWrapper connectivity = connectivityProvider.get();
    q q = qProvider.get();
    UpcomingAppointmentsPresenterImpl presenter = new UpcomingAppointmentsPresenterImpl(appointment, connectivity, q);
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
