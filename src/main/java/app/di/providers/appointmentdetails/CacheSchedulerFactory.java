package app.di.providers.appointmentdetails;

import app.appointments.repository.ClientAppointmentRepositoryImpl;
import app.data.repository.AppointmentRepository2;
import e.c.Factory;
import f.a.q;
import g.a.Provider;

/**
 * Builds the same thing as SchedulerFactory, but is keyed to RepositoryModule for the
 * upcoming-appointments screen.
 */
public final class CacheSchedulerFactory implements Factory {
  public final RepositoryModule moduleHolder;

  public final Provider<AppointmentRepository2> repositoryProvider;

  public final Provider<q> qProvider;

  public CacheSchedulerFactory(RepositoryModule moduleHolder,
      Provider<AppointmentRepository2> repositoryProvider,
      Provider<q> qProvider) {
    this.moduleHolder = moduleHolder;
    this.repositoryProvider = repositoryProvider;
    this.qProvider = qProvider;
  }

  @Override
  public Object get() {
    // Both providers are asked on each call, and the repository returned is always a new instance.
    AppointmentRepository2 repository = repositoryProvider.get();
    q q = qProvider.get();
    ClientAppointmentRepositoryImpl clientAppointmentRepository = new ClientAppointmentRepositoryImpl(repository, q);
    b.t.a_2.a_3.a(clientAppointmentRepository, "Cannot return null from a non-@Nullable @Provides method");
    return clientAppointmentRepository;
  }
}
