/*
 * Creates a new ProfessionalSignUpPresenterImpl on each get() call from seven injected providers.
 * The CacheKeyModule is held only so it can be checked for null. It takes the same dependency
 * types in the same order as CacheEntryFactory; only the module and presenter types differ. get()
 * reads every provider once, then checks the module, then calls the constructor and returns the
 * presenter as Object.
 */
package app.injection.cache;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import analytics.event.AnalyticsDispatcher;
import app.appointments.gateway.AppointmentGateway;
import app.data.PreferencesStorage;
import app.data.UserPreferences;
import app.signup.professional.ProfessionalSignUpPresenterImpl;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a {@link ProfessionalSignUpPresenterImpl} for {@link CacheKeyModule}.
 */
public final class CacheSnapshotFactory implements Factory {
  public final CacheKeyModule module;
  public final Provider<AppointmentGateway> keyStoreProvider;
  public final Provider<NetworkConnectionWrapper> networkProvider;
  public final Provider<ErrorValidationHolder> errorProvider;
  /**
   * authProvider supplies the Scheduler, which is passed as the presenter's fourth constructor
   * argument.
   */
  public final Provider<Scheduler> authProvider;
  public final Provider<AnalyticsDispatcher> loggerProvider;
  public final Provider<app.data.UserPreferences> storeProvider;
  public final Provider<PreferencesStorage> clockProvider;

  /**
   * Parameter order differs from field order: error comes before network, and PreferencesStorage
   * before UserPreferences. Because the Provider types all differ, a swapped argument is a compile
   * error.
   */
  public CacheSnapshotFactory(CacheKeyModule module,
                              Provider<AppointmentGateway> keyStoreProvider,
                              Provider<ErrorValidationHolder> errorProvider,
                              Provider<NetworkConnectionWrapper> networkProvider,
                              Provider<Scheduler> authProvider,
                              Provider<AnalyticsDispatcher> loggerProvider,
                              Provider<PreferencesStorage> clockProvider,
                              Provider<app.data.UserPreferences> storeProvider) {
    this.module = module;
    this.keyStoreProvider = keyStoreProvider;
    this.errorProvider = errorProvider;
    this.networkProvider = networkProvider;
    this.authProvider = authProvider;
    this.loggerProvider = loggerProvider;
    this.clockProvider = clockProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    AppointmentGateway keyStore = keyStoreProvider.get();
    ErrorValidationHolder errorHolder = errorProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    Scheduler scheduler = authProvider.get();
    AnalyticsDispatcher logger = loggerProvider.get();
    PreferencesStorage clock = clockProvider.get();
    UserPreferences store = storeProvider.get();
    // throws a NullPointerException when no module was supplied
    if (module == null) {
      throw null;
    }
    // Arguments follow the constructor order: gateway, error holder, network, Scheduler instance,
    // dispatcher, preferences storage, user preferences.
    ProfessionalSignUpPresenterImpl presenter =
        new ProfessionalSignUpPresenterImpl(keyStore, errorHolder, network, scheduler, logger, clock, store);
    // Dagger's checkNotNull throws a NullPointerException with this message on null, and otherwise
    // returns its argument.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
