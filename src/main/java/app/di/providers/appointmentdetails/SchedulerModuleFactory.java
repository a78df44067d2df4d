/*
 * Builds a new ClientAppointmentRepositoryImpl on every get() from an AppointmentRepository2 and a
 * Scheduler, resolved in that order. The result is returned as Object because Factory is used as a
 * raw type.
 */
package app.di.providers.appointmentdetails;

import app.appointments.repository.ClientAppointmentRepositoryImpl;
import app.data.repository.AppointmentRepository2;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SchedulerModuleFactory implements Factory {
  public final ApiModule moduleHolder;

  public final Provider<AppointmentRepository2> repositoryProvider;

  public final Provider<Scheduler> schedulerProvider;

  public SchedulerModuleFactory(ApiModule moduleHolder,
      Provider<AppointmentRepository2> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.moduleHolder = moduleHolder;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached, so two get() calls yield two distinct repositories, each built from
    // freshly resolved values.
    AppointmentRepository2 repository = repositoryProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    ClientAppointmentRepositoryImpl clientAppointmentRepository = new ClientAppointmentRepositoryImpl(repository, scheduler);
    // Throws a NullPointerException with this message only when given null.
    dagger.internal.Preconditions.checkNotNull(clientAppointmentRepository, "Cannot return null from a non-@Nullable @Provides method");
    return clientAppointmentRepository;
  }
}
