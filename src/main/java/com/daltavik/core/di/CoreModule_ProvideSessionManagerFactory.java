/*
 * Creates a UserPreferences object around a PreferencesStorage obtained from its provider, calling
 * the static CoreModule.provideSessionManager and throwing NullPointerException on a null result.
 * The component passes the cached UserPreferences produced here into NetworkModule's auth
 * interceptor factory, so the auth interceptor receives this same UserPreferences instance.
 */
package com.daltavik.core.di;

import app.data.PreferencesStorage;
import app.data.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * UserPreferences wraps PreferencesStorage, not the Context, so it shares the one "daltavik-prefs"
 * storage cached by the component.
 */
public final class CoreModule_ProvideSessionManagerFactory implements Factory<UserPreferences> {
  public final Provider<PreferencesStorage> managerProvider;

  public CoreModule_ProvideSessionManagerFactory(Provider<PreferencesStorage> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public UserPreferences get() {
    return provideInstance(managerProvider);
  }

  public static CoreModule_ProvideSessionManagerFactory create(Provider<PreferencesStorage> managerProvider) {
    return new CoreModule_ProvideSessionManagerFactory(managerProvider);
  }

  public static UserPreferences provideInstance(Provider<PreferencesStorage> managerProvider) {
    // Fetches the storage on each get and keeps nothing between calls.
    return proxyProvideSessionManager(managerProvider.get());
  }

  /** Proxies {@link CoreModule#provideSessionManager(PreferencesStorage)}. */
  public static UserPreferences proxyProvideSessionManager(PreferencesStorage preferences) {
    UserPreferences userPreferences = CoreModule.provideSessionManager(preferences);
    dagger.internal.Preconditions.checkNotNull(userPreferences, "Cannot return null from a non-@Nullable @Provides method");
    return userPreferences;
  }
}
