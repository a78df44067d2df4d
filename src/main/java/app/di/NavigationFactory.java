/*
 * Supplies the DeepLinkDispatcher by resolving the context, ActivityTracker and preferences
 * providers and passing them to AppModule.provideNavigator, then refusing a null result. Because
 * that method is static, this factory holds no AppModule instance, unlike ServiceFactory,
 * PresenterFactory and StorageFactory.
 */
package app.di;

import android.content.Context;

import app.core.ActivityTracker;
import app.deeplink.DeepLinkDispatcher;
import app.data.UserPreferences;

public final class NavigationFactory implements dagger.internal.Factory<DeepLinkDispatcher> {
  public final javax.inject.Provider<Context> contextProvider;

  /**
   * Yields the ActivityTracker that becomes the config argument shared by all six link handlers.
   */
  public final javax.inject.Provider<ActivityTracker> navigationConfigProvider;

  public final javax.inject.Provider<UserPreferences> preferencesProvider;

  public NavigationFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ActivityTracker> navigationConfigProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.navigationConfigProvider = navigationConfigProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeepLinkDispatcher get() {
    return fromProviders(contextProvider, navigationConfigProvider, preferencesProvider);
  }

  public static DeepLinkDispatcher fromProviders(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ActivityTracker> navigationConfigProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    // Providers are resolved left to right on every call, so each dispatcher built here gets
    // whatever the providers return at that moment.
    return provideNavigator(contextProvider.get(), navigationConfigProvider.get(), preferencesProvider.get());
  }

  public static DeepLinkDispatcher provideNavigator(Context context, ActivityTracker config,
      UserPreferences preferences) {
    DeepLinkDispatcher dispatcher = AppModule.provideNavigator(context, config, preferences);
    // rejects a null result
    dagger.internal.Preconditions.checkNotNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
    return dispatcher;
  }
}
