/*
 * Builds an AppointmentHistoryPresenterImpl from a ClientAppointmentRepository, a
 * NetworkConnectionWrapper and a Scheduler on every get(). The presenter is returned as Object
 * because Factory is used as a raw type, so callers must cast it.
 */
package app.di.providers.appointmentdetails;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.history.AppointmentHistoryPresenterImpl;
import app.appointments.repository.ClientAppointmentRepository;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class PollingFactory implements Factory {
  public final PresenterModule moduleHolder;

  public final Provider<ClientAppointmentRepository> repositoryProvider;

  public final Provider<NetworkConnectionWrapper> connectivityProvider;

  public final Provider<Scheduler> schedulerProvider;

  /**
   * Stores the providers without resolving them. No value is fetched until get(), and each get()
   * fetches every value again.
   */
  public PollingFactory(PresenterModule moduleHolder,
      Provider<ClientAppointmentRepository> repositoryProvider,
      Provider<NetworkConnectionWrapper> connectivityProvider, Provider<Scheduler> schedulerProvider) {
    this.moduleHolder = moduleHolder;
    this.repositoryProvider = repositoryProvider;
    this.connectivityProvider = connectivityProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Providers are asked in constructor order: repository, then connectivity wrapper, then Scheduler. A
    // new presenter comes back on every call.
    ClientAppointmentRepository repository = repositoryProvider.get();
    NetworkConnectionWrapper wrapper = connectivityProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    // If any provider above threw, this line is never reached and no presenter is built.
    AppointmentHistoryPresenterImpl presenter = new AppointmentHistoryPresenterImpl(repository, wrapper, scheduler);
    // Throws a NullPointerException carrying this message when given null and otherwise returns
    // the presenter unchanged.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
