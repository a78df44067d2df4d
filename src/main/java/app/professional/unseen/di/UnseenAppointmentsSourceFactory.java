/*
 * Wraps an UnseenAppointmentRepository, taken from its provider, in a new
 * AppointmentRepositoryImpl on every get() call. The factory holds no instance between calls, so
 * two requests yield two separate wrappers, which share one underlying repository if the provider
 * returns the same object both times.
 */
package app.professional.unseen.di;

import app.data.repository.UnseenAppointmentRepository;
import app.profile.overview.appointments.AppointmentRepositoryImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UnseenAppointmentsSourceFactory implements Factory<AppointmentRepositoryImpl> {
  public final UnseenAppointmentsModule module;
  public final Provider<UnseenAppointmentRepository> appointmentDaoProvider;

  public UnseenAppointmentsSourceFactory(UnseenAppointmentsModule module,
      Provider<UnseenAppointmentRepository> appointmentDaoProvider) {
    this.module = module;
    this.appointmentDaoProvider = appointmentDaoProvider;
  }

  @Override public AppointmentRepositoryImpl get() {
    AppointmentRepositoryImpl instance =
        new AppointmentRepositoryImpl(appointmentDaoProvider.get());
    // rejects a null instance
    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
