/*
 * Creates a FeatureFlagRepository from the ObservableHolder its provider yields, calling the
 * static CoreModule.provideFeatureFlagsManager and throwing NullPointerException on a null result.
 * get, provideInstance and the proxy form a chain from the provider to the module call. The
 * component passes its cached ObservableHolder provider, so each repository built here receives
 * that same holder.
 */
package com.daltavik.core.di;

import app.rx.ObservableHolder;
import app.data.FeatureFlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreModule_ProvideFeatureFlagsManagerFactory
    implements Factory<FeatureFlagRepository> {
  public final Provider<ObservableHolder> realmProvider;

  public CoreModule_ProvideFeatureFlagsManagerFactory(Provider<ObservableHolder> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public FeatureFlagRepository get() {
    return provideInstance(realmProvider);
  }

  public static CoreModule_ProvideFeatureFlagsManagerFactory create(Provider<ObservableHolder> realmProvider) {
    return new CoreModule_ProvideFeatureFlagsManagerFactory(realmProvider);
  }

  public static FeatureFlagRepository provideInstance(Provider<ObservableHolder> realmProvider) {
    // The holder is fetched on each call and never stored.
    return proxyProvideFeatureFlagsManager(realmProvider.get());
  }

  /** Proxies {@link CoreModule#provideFeatureFlagsManager(ObservableHolder)}. */
  public static FeatureFlagRepository proxyProvideFeatureFlagsManager(ObservableHolder holder) {
    FeatureFlagRepository repository = CoreModule.provideFeatureFlagsManager(holder);
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
