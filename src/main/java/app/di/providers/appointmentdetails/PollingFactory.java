package app.di.providers.appointmentdetails;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.history.AppointmentHistoryPresenterImpl;
import app.appointments.repository.ClientAppointmentRepository;
import e.c.Factory;
import f.a.q;
import g.a.Provider;

/**
 * Builds an AppointmentHistoryPresenterImpl. This is a raw Factory, so get() returns Object and
 * callers must cast it.
 */
public final class PollingFactory implements Factory {
  public final PresenterModule moduleHolder;

  public final Provider<ClientAppointmentRepository> repositoryProvider;

  public final Provider<NetworkConnectionWrapper> connectivityProvider;

  public final Provider<q> qProvider;

  public PollingFactory(PresenterModule moduleHolder,
      Provider<ClientAppointmentRepository> repositoryProvider,
      Provider<NetworkConnectionWrapper> connectivityProvider, Provider<q> qProvider) {
    this.moduleHolder = moduleHolder;
    this.repositoryProvider = repositoryProvider;
    this.connectivityProvider = connectivityProvider;
    this.qProvider = qProvider;
  }

  @Override
  public Object get() {
    // Providers are asked in constructor order: repository, then connectivity wrapper, then q. A
    // new presenter comes back on every call.
    ClientAppointmentRepository repository = repositoryProvider.get();
    NetworkConnectionWrapper wrapper = connectivityProvider.get();
    q q = qProvider.get();
    AppointmentHistoryPresenterImpl presenter = new AppointmentHistoryPresenterImpl(repository, wrapper, q);
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
