/*
 * Dagger factory for the OkHttp disk Cache that NetworkModule.provideCache places under the
 * Context's cache directory.
 */
package com.daltavik.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideCacheFactory implements Factory<Cache> {
  public final Provider<Context> contextProvider;

  public NetworkModule_ProvideCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideInstance(contextProvider);
  }

  /**
   * Each call creates a new Cache object over the same "network" directory, so how many exist
   * depends on the binding's scope.
   */
  public static Cache provideInstance(Provider<Context> contextProvider) {
    return proxyProvideCache(contextProvider.get());
  }

  public static NetworkModule_ProvideCacheFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCacheFactory(contextProvider);
  }

  /**
   * Null results fail with the message below.
   */
  public static Cache proxyProvideCache(Context context) {
    return Preconditions.checkNotNull(
        NetworkModule.provideCache(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
