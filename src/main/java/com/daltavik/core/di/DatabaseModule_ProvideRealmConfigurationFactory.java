/*
 * Stateless Dagger factory for the RealmConfiguration built by
 * DatabaseModule.provideRealmConfiguration, which needs no inputs.
 */
package com.daltavik.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class DatabaseModule_ProvideRealmConfigurationFactory
    implements Factory<RealmConfiguration> {
  @Override
  public RealmConfiguration get() {
    return provideInstance();
  }

  public static RealmConfiguration provideInstance() {
    return proxyProvideRealmConfiguration();
  }

  /**
   * Returns the shared INSTANCE since the factory holds no state; each get() still builds a new
   * configuration.
   */
  public static DatabaseModule_ProvideRealmConfigurationFactory create() {
    return INSTANCE;
  }

  public static RealmConfiguration proxyProvideRealmConfiguration() {
    return Preconditions.checkNotNull(
        DatabaseModule.provideRealmConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Created when the class loads and returned by every create() call.
   */
  public static final DatabaseModule_ProvideRealmConfigurationFactory INSTANCE =
      new DatabaseModule_ProvideRealmConfigurationFactory();
}
