/*
 * Dagger factory that builds a new LegalAgreementPresenterImpl on each get call. It pulls eight
 * dependencies from their providers: an event bus, an AppointmentsSource, a
 * ClientProfilePresenter, preferences storage, feature flags, a deep-link dispatcher, a network
 * wrapper and a scheduler. The provider field names differ from the types they supply
 * (deviceIdProvider yields PreferencesStorage, networkStateProvider yields DeepLinkDispatcher), so
 * go by the declared types. The module is kept only for a null check.
 */
package app.di.splash;

import app.appointments.source.AppointmentsSource;
import app.core.ClientProfilePresenter;
import app.deeplink.DeepLinkDispatcher;
import app.data.FeatureFlagRepository;
import app.data.PreferencesStorage;
import app.legal.agreement.LegalAgreementPresenterImpl;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import com.squareup.otto.Bus;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SplashSessionFactory implements Factory<LegalAgreementPresenterImpl> {
  public final SplashActivityModule module;

  public final Provider<Bus> appProvider;

  public final Provider<AppointmentsSource> sessionProvider;

  public final Provider<ClientProfilePresenter> userProvider;

  public final Provider<PreferencesStorage> deviceIdProvider;

  public final Provider<FeatureFlagRepository> storageProvider;

  public final Provider<DeepLinkDispatcher> networkStateProvider;

  public final Provider<NetworkConnectionWrapper> connectivityProvider;

  public final Provider<Scheduler> schedulerProvider;

  public SplashSessionFactory(
      SplashActivityModule module,
      Provider<Bus> appProvider,
      Provider<AppointmentsSource> sessionProvider,
      Provider<ClientProfilePresenter> userProvider,
      Provider<PreferencesStorage> deviceIdProvider,
      Provider<FeatureFlagRepository> storageProvider,
      Provider<DeepLinkDispatcher> networkStateProvider,
      Provider<NetworkConnectionWrapper> connectivityProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.storageProvider = storageProvider;
    this.networkStateProvider = networkStateProvider;
    this.connectivityProvider = connectivityProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LegalAgreementPresenterImpl get() {
    // Each provider is asked exactly once per get, in the same order the presenter's constructor
    // takes the values.
    Bus app = appProvider.get();
    AppointmentsSource session = sessionProvider.get();
    ClientProfilePresenter user = userProvider.get();
    PreferencesStorage deviceId = deviceIdProvider.get();
    FeatureFlagRepository storage = storageProvider.get();
    DeepLinkDispatcher networkState = networkStateProvider.get();
    NetworkConnectionWrapper connectivity = connectivityProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    // A null module throws here only after all eight providers have already been resolved.
    if (module == null) {
      throw new NullPointerException();
    }
    // The arguments are positional and must stay in the constructor's parameter order.
    LegalAgreementPresenterImpl presenter = new LegalAgreementPresenterImpl(
        app,
        session,
        user,
        deviceId,
        storage,
        networkState,
        connectivity,
        scheduler);
    // Throws NullPointerException with this message if the presenter were null, upholding the
    // non-@Nullable provision contract.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
