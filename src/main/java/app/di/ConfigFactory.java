/*
 * Supplies a UserPropertiesSource: get passes the single preferences provider to fromProviders,
 * which resolves it and calls provideConfig. There ApiProviders.userPropertiesSource builds the
 * source and a null return is rejected.
 */
package app.di;

import analytics.profile.UserPropertiesSource;
import app.core.ApiProviders;
import app.data.UserPreferences;

/**
 * Supplies the UserPropertiesSource, which ApiProviders.userPropertiesSource builds from user
 * preferences alone.
 */
public final class ConfigFactory implements dagger.internal.Factory<UserPropertiesSource> {
  public final javax.inject.Provider<UserPreferences> preferencesProvider;

  public ConfigFactory(javax.inject.Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserPropertiesSource get() {
    return fromProviders(preferencesProvider);
  }

  public static UserPropertiesSource fromProviders(javax.inject.Provider<UserPreferences> preferencesProvider) {
    return provideConfig(preferencesProvider.get());
  }

  public static UserPropertiesSource provideConfig(UserPreferences preferences) {
    UserPropertiesSource source = ApiProviders.userPropertiesSource(preferences);
    // rejects a null result
    dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    // A null from userPropertiesSource never reaches here; checkNotNull throws
    // NullPointerException with the message above first.
    return source;
  }
}
