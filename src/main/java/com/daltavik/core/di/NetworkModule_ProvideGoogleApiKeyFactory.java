/*
 * Dagger factory that reads the Places API key string resource through
 * NetworkModule.provideGoogleApiKey.
 */
package com.daltavik.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideGoogleApiKeyFactory implements Factory<String> {
  /**
   * The Context resolved from this is used only to look up the resource.
   */
  public final Provider<Context> contextProvider;

  public NetworkModule_ProvideGoogleApiKeyFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideInstance(contextProvider);
  }

  /**
   * The key is looked up again on every call rather than cached in the factory.
   */
  public static String provideInstance(Provider<Context> contextProvider) {
    return proxyProvideGoogleApiKey(contextProvider.get());
  }

  public static NetworkModule_ProvideGoogleApiKeyFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideGoogleApiKeyFactory(contextProvider);
  }

  /**
   * Guards against a null key with the message below.
   */
  public static String proxyProvideGoogleApiKey(Context context) {
    return Preconditions.checkNotNull(
        NetworkModule.provideGoogleApiKey(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
