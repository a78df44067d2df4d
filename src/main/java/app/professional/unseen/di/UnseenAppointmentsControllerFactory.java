package app.professional.unseen.di;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.ui.AppointmentsPresenterImpl;
import app.profile.overview.appointments.AppointmentRepository;

import dagger.internal.Factory;
import f.a.q;
import javax.inject.Provider;

/**
 * Each get() builds a new AppointmentsPresenterImpl. It takes the AppointmentRepository interface,
 * so whichever binding supplies that decides the data source.
 */
public final class UnseenAppointmentsControllerFactory
    implements Factory<AppointmentsPresenterImpl> {
  public final UnseenAppointmentsModule module;
  public final Provider<AppointmentRepository> repositoryProvider;
  public final Provider<NetworkConnectionWrapper> networkProvider;
  public final Provider<q> schedulerProvider;

  public UnseenAppointmentsControllerFactory(UnseenAppointmentsModule module,
      Provider<AppointmentRepository> repositoryProvider,
      Provider<NetworkConnectionWrapper> networkProvider,
      Provider<q> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.networkProvider = networkProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public AppointmentsPresenterImpl get() {
    // Each provider is called once per get(), left to right in constructor order.
    AppointmentsPresenterImpl instance =
        new AppointmentsPresenterImpl(repositoryProvider.get(), networkProvider.get(),
            schedulerProvider.get());
    // rejects a null instance
    b.t.a_2.a_3.a(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
