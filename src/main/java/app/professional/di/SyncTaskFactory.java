/*
 * Supplies a ProfilePresenterImpl for Dagger from a Bus, an ActionSet, a ProfileSource, a
 * PreferencesStorage, a NetworkConnectionWrapper, a FeatureFlagRepository, an AnalyticsDispatcher
 * and a Scheduler, each taken from its provider. The SyncModule it holds carries no state, so the
 * presenter depends only on those providers.
 */
package app.professional.di;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import app.action.ActionSet;
import app.data.FeatureFlagRepository;
import app.data.PreferencesStorage;
import app.profile.overview.ProfileSource;
import app.ui.professional.profile.ProfilePresenterImpl;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Each get() builds a new ProfilePresenterImpl from eight providers, with nothing cached.
 */
public final class SyncTaskFactory implements Factory<ProfilePresenterImpl> {
  public final SyncModule module;
  /**
   * Yields the Bus that is passed first to the presenter; go by the type, not the field name.
   */
  public final Provider<Bus> resourceProvider;
  /**
   * Yields the ActionSet, the presenter's second argument.
   */
  public final Provider<ActionSet> deviceInfoProvider;
  /**
   * Yields the ProfileSource, the presenter's third argument.
   */
  public final Provider<ProfileSource> appointmentStoreProvider;
  public final Provider<PreferencesStorage> settingsProvider;
  public final Provider<NetworkConnectionWrapper> networkProvider;
  /**
   * Yields a FeatureFlagRepository, which the presenter receives as its sixth argument.
   */
  public final Provider<FeatureFlagRepository> analyticsProvider;
  /**
   * Yields an AnalyticsDispatcher, which the presenter receives as its seventh argument.
   */
  public final Provider<AnalyticsDispatcher> imageLoaderProvider;
  public final Provider<Scheduler> schedulerProvider;

  public SyncTaskFactory(SyncModule module, Provider<Bus> resourceProvider,
      Provider<ActionSet> deviceInfoProvider, Provider<ProfileSource> appointmentStoreProvider,
      Provider<PreferencesStorage> settingsProvider, Provider<NetworkConnectionWrapper> networkProvider,
      Provider<FeatureFlagRepository> analyticsProvider,
      Provider<AnalyticsDispatcher> imageLoaderProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.appointmentStoreProvider = appointmentStoreProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The eight get() calls run left to right in constructor-argument order, ending with the
   * scheduler. A throw from any provider aborts construction before the later providers are asked.
   */
  @Override public ProfilePresenterImpl get() {
    ProfilePresenterImpl instance = new ProfilePresenterImpl(resourceProvider.get(),
        deviceInfoProvider.get(), appointmentStoreProvider.get(), settingsProvider.get(),
        networkProvider.get(), analyticsProvider.get(), imageLoaderProvider.get(),
        schedulerProvider.get());
    // rejects a null instance
    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
