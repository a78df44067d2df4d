/*
 * Each get() resolves the repository and then the Scheduler, wraps both in a new
 * ClientAppointmentRepositoryImpl and returns it as Object. Because Factory is used as a raw type,
 * callers must cast the result.
 */
package app.di.providers.appointmentdetails;

import app.appointments.repository.ClientAppointmentRepositoryImpl;
import app.data.repository.AppointmentRepository2;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds a ClientAppointmentRepositoryImpl from AppointmentRepository2 and a Scheduler.
 * SchedulerModuleFactory and CacheSchedulerFactory build the same thing.
 */
public final class SchedulerFactory implements Factory {
  public final PresenterModule moduleHolder;

  public final Provider<AppointmentRepository2> repositoryProvider;

  public final Provider<Scheduler> schedulerProvider;

  public SchedulerFactory(PresenterModule moduleHolder,
      Provider<AppointmentRepository2> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.moduleHolder = moduleHolder;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // If the repository provider throws, the Scheduler provider is never asked and no repository
    // is built.
    AppointmentRepository2 repository = repositoryProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    ClientAppointmentRepositoryImpl clientAppointmentRepository = new ClientAppointmentRepositoryImpl(repository, scheduler);
    // Throws a NullPointerException with this message when given null and otherwise returns the
    // repository unchanged.
    dagger.internal.Preconditions.checkNotNull(clientAppointmentRepository, "Cannot return null from a non-@Nullable @Provides method");
    return clientAppointmentRepository;
  }
}
