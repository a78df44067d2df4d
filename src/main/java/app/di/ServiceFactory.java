/*
 * Supplies the AnalyticsDispatcher by resolving a UserPropertiesSource and an AnalyticsTracker
 * array, the types ConfigFactory and LocalSourcesFactory produce. It passes them to the held
 * AppModule's provideService, which wraps them in a new dispatcher, and a null result is rejected.
 */
package app.di;

import analytics.event.AnalyticsDispatcher;
import analytics.profile.UserPropertiesSource;
import analytics.sink.AnalyticsTracker;

public final class ServiceFactory implements dagger.internal.Factory<AnalyticsDispatcher> {
  /**
   * Held because provideService is an instance method on the module.
   */
  public final AppModule module;

  public final javax.inject.Provider<UserPropertiesSource> configProvider;

  public final javax.inject.Provider<AnalyticsTracker[]> localSourcesProvider;

  public ServiceFactory(AppModule module, javax.inject.Provider<UserPropertiesSource> configProvider,
      javax.inject.Provider<AnalyticsTracker[]> localSourcesProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.localSourcesProvider = localSourcesProvider;
  }

  @Override
  public AnalyticsDispatcher get() {
    return fromProviders(module, configProvider, localSourcesProvider);
  }

  public static AnalyticsDispatcher fromProviders(AppModule module,
      javax.inject.Provider<UserPropertiesSource> configProvider,
      javax.inject.Provider<AnalyticsTracker[]> localSourcesProvider) {
    // The properties source is resolved before the tracker array on every call.
    return provideService(module, configProvider.get(), localSourcesProvider.get());
  }

  public static AnalyticsDispatcher provideService(AppModule instance, UserPropertiesSource config,
      AnalyticsTracker[] sources) {
    AnalyticsDispatcher dispatcher = instance.provideService(config, sources);
    // rejects a null result
    dagger.internal.Preconditions.checkNotNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
    // Returned only when checkNotNull found the dispatcher non-null.
    return dispatcher;
  }
}
