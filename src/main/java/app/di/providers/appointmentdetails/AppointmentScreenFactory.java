/*
 * Assembles an AppointmentDetailsPresenterImpl from eight providers: event bus, appointment
 * repository, network connection wrapper, permission requester, rationale resolver, analytics
 * dispatcher, user preferences and Scheduler. Every get() resolves each provider again and builds
 * a new presenter, so nothing is cached between calls. The result comes back as Object because
 * Factory is used as a raw type, and callers must cast it to the presenter type.
 */
package app.di.providers.appointmentdetails;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import app.appointments.repository.AppointmentRepository;
import app.data.UserPreferences;
import app.ui.appointmentdetails.AppointmentDetailsPresenterImpl;
import com.squareup.otto.Bus;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class AppointmentScreenFactory implements Factory {
  public final AppointmentDetailsContext context;

  public final Provider<Bus> eventBusProvider;

  public final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public final Provider<NetworkConnectionWrapper> connectivityProvider;

  public final Provider<RxPermissions> permissionRequesterProvider;

  public final Provider<PermissionsRationaleResolver> rationaleResolverProvider;

  public final Provider<AnalyticsDispatcher> analyticsProvider;

  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<Scheduler> schedulerProvider;

  /**
   * The constructor only stores references and calls no provider, so a failing provider can
   * surface only later, inside get().
   */
  public AppointmentScreenFactory(AppointmentDetailsContext context,
      Provider<Bus> eventBusProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<NetworkConnectionWrapper> connectivityProvider,
      Provider<RxPermissions> permissionRequesterProvider,
      Provider<PermissionsRationaleResolver> rationaleResolverProvider,
      Provider<AnalyticsDispatcher> analyticsProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Scheduler> schedulerProvider) {
    this.context = context;
    this.eventBusProvider = eventBusProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.connectivityProvider = connectivityProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.rationaleResolverProvider = rationaleResolverProvider;
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Providers are asked in constructor order. A provider that throws ends the call before the
    // later providers are asked and before any presenter exists.
    Bus eventBus = eventBusProvider.get();
    AppointmentRepository appointmentRepository = appointmentRepositoryProvider.get();
    NetworkConnectionWrapper connectivityWrapper = connectivityProvider.get();
    RxPermissions permissionRequester = permissionRequesterProvider.get();
    PermissionsRationaleResolver rationaleResolver = rationaleResolverProvider.get();
    AnalyticsDispatcher analytics = analyticsProvider.get();
    UserPreferences userPreferences = userPreferencesProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    // The eight resolved values go to the constructor by position, in the same order in which they
    // were fetched.
    AppointmentDetailsPresenterImpl presenter = new AppointmentDetailsPresenterImpl(eventBus, appointmentRepository, connectivityWrapper, permissionRequester, rationaleResolver, analytics, userPreferences, scheduler);
    // checkNotNull throws a NullPointerException carrying this message when given null and
    // otherwise returns the presenter unchanged.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
