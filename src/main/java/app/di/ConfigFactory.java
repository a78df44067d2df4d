package app.di;

import analytics.profile.UserPropertiesSource;
import app.core.ApiProviders;
import app.data.UserPreferences;

/**
 * Supplies the UserPropertiesSource, which ApiProviders.providePushTokenStore builds from user
 * preferences alone.
 */
public final class ConfigFactory implements e.c.b_2<UserPropertiesSource> {
  public final g.a.a_2<UserPreferences> preferencesProvider;

  public ConfigFactory(g.a.a_2<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserPropertiesSource get() {
    return fromProviders(preferencesProvider);
  }

  /**
   * Resolves the preferences provider once per call; nothing is cached here.
   */
  public static UserPropertiesSource fromProviders(g.a.a_2<UserPreferences> preferencesProvider) {
    return provideConfig(preferencesProvider.get());
  }

  public static UserPropertiesSource provideConfig(UserPreferences preferences) {
    UserPropertiesSource source = ApiProviders.providePushTokenStore(preferences);
    // rejects a null result
    b.t.a_2.a_3.a(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
