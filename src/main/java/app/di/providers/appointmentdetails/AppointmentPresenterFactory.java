/*
 * Builds a new AppointmentRepositoryImpl on every get() from an AppointmentRepository, the
 * context's AppointmentParcel, the user preferences and a Scheduler. Because Factory is used as a
 * raw type, callers receive Object and must cast the result.
 */
package app.di.providers.appointmentdetails;

import app.appointments.repository.AppointmentRepositoryImpl;
import app.data.UserPreferences;
import app.data.repository.AppointmentRepository;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class AppointmentPresenterFactory implements Factory {
  public final AppointmentDetailsContext context;

  public final Provider<AppointmentRepository> dataProvider;

  public final Provider<UserPreferences> repositoryProvider;

  public final Provider<Scheduler> schedulerProvider;

  public AppointmentPresenterFactory(AppointmentDetailsContext context,
      Provider<AppointmentRepository> dataProvider, Provider<UserPreferences> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.context = context;
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // The providers are asked in the order data, preferences, Scheduler. If one of them throws,
    // the later ones are not asked and nothing is built.
    AppointmentRepository data = dataProvider.get();
    UserPreferences repository = repositoryProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    // context.router is fixed when the factory is built, so every repository from this factory
    // gets the same AppointmentParcel.
    AppointmentRepositoryImpl appointmentRepository = new AppointmentRepositoryImpl(data, context.router, repository, scheduler);
    // Throws a NullPointerException with this message only when given null.
    dagger.internal.Preconditions.checkNotNull(appointmentRepository, "Cannot return null from a non-@Nullable @Provides method");
    return appointmentRepository;
  }
}
