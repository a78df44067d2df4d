/*
 * Dagger factory for ObservableHolder, built from a RealmConfiguration that the held provider
 * resolves when get() runs.
 */
package com.daltavik.core.di;

import app.rx.ObservableHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRealmProviderFactory
    implements Factory<ObservableHolder> {
  /**
   * Not read at construction, so an instance made by create() costs nothing until the first get().
   */
  public final Provider<RealmConfiguration> configurationProvider;

  public DatabaseModule_ProvideRealmProviderFactory(
      Provider<RealmConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ObservableHolder get() {
    return provideInstance(configurationProvider);
  }

  public static ObservableHolder provideInstance(
      Provider<RealmConfiguration> configurationProvider) {
    // Each call constructs a new ObservableHolder around the current configuration, so sharing one
    // depends on how the binding is scoped.
    return proxyProvideRealmProvider(configurationProvider.get());
  }

  public static DatabaseModule_ProvideRealmProviderFactory create(
      Provider<RealmConfiguration> configurationProvider) {
    return new DatabaseModule_ProvideRealmProviderFactory(configurationProvider);
  }

  /**
   * A null holder becomes an exception with the message below.
   */
  public static ObservableHolder proxyProvideRealmProvider(
      RealmConfiguration config) {
    return Preconditions.checkNotNull(
        DatabaseModule.provideRealmProvider(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
