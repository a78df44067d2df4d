package app.di.providers.appointmentdetails;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.pending.PendingAppointmentsPresenterImpl;
import app.appointments.repository.ClientAppointmentRepository;
import e.c.Factory;
import f.a.q;
import g.a.Provider;

/**
 * Builds a PendingAppointmentsPresenterImpl. This is a raw Factory, so get() returns Object and
 * the caller's cast is checked at run time.
 */
public final class NetworkBoundFactory implements Factory {
  public final ApiModule moduleHolder;

  public final Provider<ClientAppointmentRepository> repositoryProvider;

  public final Provider<NetworkConnectionWrapper> connectivityProvider;

  public final Provider<q> qProvider;

  public NetworkBoundFactory(ApiModule moduleHolder,
      Provider<ClientAppointmentRepository> repositoryProvider,
      Provider<NetworkConnectionWrapper> connectivityProvider, Provider<q> qProvider) {
    this.moduleHolder = moduleHolder;
    this.repositoryProvider = repositoryProvider;
    this.connectivityProvider = connectivityProvider;
    this.qProvider = qProvider;
  }

  @Override
  public Object get() {
    // Repository, connectivity wrapper and q are fetched in that order on every call, so each
    // presenter gets freshly resolved inputs.
    ClientAppointmentRepository repository = repositoryProvider.get();
    NetworkConnectionWrapper connectivityWrapper = connectivityProvider.get();
    q q = qProvider.get();
    PendingAppointmentsPresenterImpl presenter = new PendingAppointmentsPresenterImpl(repository, connectivityWrapper, q);
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
