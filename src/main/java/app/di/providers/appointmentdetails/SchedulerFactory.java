package app.di.providers.appointmentdetails;

import app.appointments.repository.ClientAppointmentRepositoryImpl;
import app.data.repository.AppointmentRepository2;
import e.c.Factory;
import f.a.q;
import g.a.Provider;

/**
 * Builds a ClientAppointmentRepositoryImpl from AppointmentRepository2 and a q.
 * SchedulerModuleFactory and CacheSchedulerFactory build the same thing.
 */
public final class SchedulerFactory implements Factory {
  public final PresenterModule moduleHolder;

  public final Provider<AppointmentRepository2> repositoryProvider;

  public final Provider<q> qProvider;

  public SchedulerFactory(PresenterModule moduleHolder,
      Provider<AppointmentRepository2> repositoryProvider,
      Provider<q> qProvider) {
    this.moduleHolder = moduleHolder;
    this.repositoryProvider = repositoryProvider;
    this.qProvider = qProvider;
  }

  @Override
  public Object get() {
    // Both providers are asked on every call, so each get() yields a new repository.
    AppointmentRepository2 repository = repositoryProvider.get();
    q q = qProvider.get();
    ClientAppointmentRepositoryImpl clientAppointmentRepository = new ClientAppointmentRepositoryImpl(repository, q);
    b.t.a_2.a_3.a(clientAppointmentRepository, "Cannot return null from a non-@Nullable @Provides method");
    return clientAppointmentRepository;
  }
}
