/*
 * Dagger factory that opens a Realm through DatabaseModule.provideRealm using a configuration
 * resolved from its provider.
 */
package com.daltavik.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRealmFactory implements Factory<Realm> {
  public final Provider<RealmConfiguration> configurationProvider;

  public DatabaseModule_ProvideRealmFactory(Provider<RealmConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Realm get() {
    return provideInstance(configurationProvider);
  }

  /**
   * Resolves the configuration on every call and passes it to Realm.getInstance, so each get()
   * yields a Realm handle tied to the calling thread.
   */
  public static Realm provideInstance(Provider<RealmConfiguration> configurationProvider) {
    return proxyProvideRealm(configurationProvider.get());
  }

  public static DatabaseModule_ProvideRealmFactory create(
      Provider<RealmConfiguration> configurationProvider) {
    return new DatabaseModule_ProvideRealmFactory(configurationProvider);
  }

  /**
   * Fails with the message below if the module method returns null.
   */
  public static Realm proxyProvideRealm(RealmConfiguration realmConfiguration) {
    return Preconditions.checkNotNull(
        DatabaseModule.provideRealm(realmConfiguration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
