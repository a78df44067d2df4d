/*
 * Wraps NetworkModule.provideInterceptor() as a no-argument injectable factory for an OkHttp
 * Interceptor, with get() and provideInstance() each passing the call down to the proxy method.
 */
package com.daltavik.core.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideInterceptorFactory implements Factory<Interceptor> {
  /**
   * The factory holds no state, so one shared instance serves every caller and create() hands it
   * back instead of allocating.
   */
  public static final NetworkModule_ProvideInterceptorFactory INSTANCE =
      new NetworkModule_ProvideInterceptorFactory();

  @Override
  public Interceptor get() {
    return provideInstance();
  }

  public static NetworkModule_ProvideInterceptorFactory create() {
    return INSTANCE;
  }

  public static Interceptor provideInstance() {
    return proxyProvideInterceptor();
  }

  public static Interceptor proxyProvideInterceptor() {
    Interceptor interceptor = NetworkModule.provideInterceptor();
    // Null check on the module's result
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
