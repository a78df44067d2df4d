/*
 * Stateless Dagger factory for the base API URL string from NetworkModule.provideBaseApiUrl.
 */
package com.daltavik.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBaseApiUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideInstance();
  }

  /**
   * The system property is read on each call, so a change to it shows in the next get().
   */
  public static String provideInstance() {
    return proxyProvideBaseApiUrl();
  }

  public static NetworkModule_ProvideBaseApiUrlFactory create() {
    return INSTANCE;
  }

  public static String proxyProvideBaseApiUrl() {
    return Preconditions.checkNotNull(
        NetworkModule.provideBaseApiUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Single shared instance returned by create().
   */
  public static final NetworkModule_ProvideBaseApiUrlFactory INSTANCE =
      new NetworkModule_ProvideBaseApiUrlFactory();
}
