/*
 * Builds an AppointmentsPresenterImpl on demand for the Dagger graph. The constructor stores one
 * provider per dependency. Each get() then pulls an event bus, a ProfAppointmentRepository, a
 * NetworkConnectionWrapper and a Scheduler from those providers and hands them to a new presenter.
 */
package app.di.network;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.repository.ProfAppointmentRepository;
import app.professional.appointments.presentation.AppointmentsPresenterImpl;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<AppointmentsPresenterImpl> {
  public final ApiModule module;

  public final Provider<Bus> eventBusProvider;

  public final Provider<ProfAppointmentRepository> appointmentRepoProvider;

  public final Provider<NetworkConnectionWrapper> checkConnectionProvider;

  public final Provider<Scheduler> schedulerProvider;

  public ApiClientFactory(
      ApiModule module,
      Provider<Bus> eventBusProvider,
      Provider<ProfAppointmentRepository> appointmentRepoProvider,
      Provider<NetworkConnectionWrapper> checkConnectionProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.appointmentRepoProvider = appointmentRepoProvider;
    this.checkConnectionProvider = checkConnectionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AppointmentsPresenterImpl get() {

    // Every call creates a fresh presenter and queries each provider again, so whether
    // dependencies are shared depends on how those providers are bound. The arguments follow the
    // presenter constructor's order: bus, repository, connection wrapper, scheduler.
    AppointmentsPresenterImpl appointmentPresenter =
        new AppointmentsPresenterImpl(eventBusProvider.get(),appointmentRepoProvider.get(), checkConnectionProvider.get(), schedulerProvider.get());
    if (appointmentPresenter == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return appointmentPresenter;
  }
}
