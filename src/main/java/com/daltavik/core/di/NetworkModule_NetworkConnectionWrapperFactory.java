/*
 * Dagger factory that wraps a Context from its provider in a new NetworkConnectionWrapper via
 * NetworkModule.networkConnectionWrapper.
 */
package com.daltavik.core.di;

import android.content.Context;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_NetworkConnectionWrapperFactory
    implements Factory<NetworkConnectionWrapper> {
  /**
   * Whatever Context this supplies is the one the wrapper is bound to.
   */
  public final Provider<Context> contextProvider;

  public NetworkModule_NetworkConnectionWrapperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectionWrapper get() {
    return provideInstance(contextProvider);
  }

  /**
   * A fresh wrapper is made on each call; the Context is fetched at call time, not when the
   * factory is built.
   */
  public static NetworkConnectionWrapper provideInstance(Provider<Context> contextProvider) {
    return proxyNetworkConnectionWrapper(contextProvider.get());
  }

  public static NetworkModule_NetworkConnectionWrapperFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_NetworkConnectionWrapperFactory(contextProvider);
  }

  /**
   * Guards the module result against null with the message below.
   */
  public static NetworkConnectionWrapper proxyNetworkConnectionWrapper(Context context) {
    return Preconditions.checkNotNull(
        NetworkModule.networkConnectionWrapper(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
