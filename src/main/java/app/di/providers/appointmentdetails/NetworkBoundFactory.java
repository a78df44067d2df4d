/*
 * Builds a PendingAppointmentsPresenterImpl from a ClientAppointmentRepository, a
 * NetworkConnectionWrapper and a Scheduler, making a new one on every get(). The presenter is
 * returned as Object because Factory is used as a raw type, so callers must cast it.
 */
package app.di.providers.appointmentdetails;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.pending.PendingAppointmentsPresenterImpl;
import app.appointments.repository.ClientAppointmentRepository;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class NetworkBoundFactory implements Factory {
  public final ApiModule moduleHolder;

  public final Provider<ClientAppointmentRepository> repositoryProvider;

  public final Provider<NetworkConnectionWrapper> connectivityProvider;

  public final Provider<Scheduler> schedulerProvider;

  /**
   * Stores the module and the three providers without calling any of them. Provider failures
   * therefore appear only when get() runs.
   */
  public NetworkBoundFactory(ApiModule moduleHolder,
      Provider<ClientAppointmentRepository> repositoryProvider,
      Provider<NetworkConnectionWrapper> connectivityProvider, Provider<Scheduler> schedulerProvider) {
    this.moduleHolder = moduleHolder;
    this.repositoryProvider = repositoryProvider;
    this.connectivityProvider = connectivityProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Repository, connectivity wrapper and Scheduler are fetched in that order on every call, so each
    // presenter gets freshly resolved inputs.
    ClientAppointmentRepository repository = repositoryProvider.get();
    NetworkConnectionWrapper connectivityWrapper = connectivityProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    // If a provider throws above, this line is never reached and no presenter is created for that
    // call.
    PendingAppointmentsPresenterImpl presenter = new PendingAppointmentsPresenterImpl(repository, connectivityWrapper, scheduler);
    // Throws a NullPointerException carrying this message when given null and otherwise returns
    // the presenter unchanged.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
