/*
 * Produces an OkHttpClient for injection from a Cache and an Interceptor, each supplied by its own
 * provider, by passing both to NetworkModule.provideOkHttpClient. get() calls provideInstance(),
 * which resolves the providers, and that calls the proxy method, which calls the module and
 * refuses a null client. Nothing is stored here, so repeated get() calls query both providers and
 * the module every time.
 */
package com.daltavik.core.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<Cache> cacheProvider;

  public final Provider<Interceptor> interceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<Cache> cacheProvider, Provider<Interceptor> interceptorProvider) {
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(cacheProvider, interceptorProvider);
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<Cache> cacheProvider, Provider<Interceptor> interceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(cacheProvider, interceptorProvider);
  }

  public static OkHttpClient provideInstance(
      Provider<Cache> cacheProvider, Provider<Interceptor> interceptorProvider) {
    // The cache provider is resolved before the interceptor provider, following Java's
    // left-to-right argument order.
    return proxyProvideOkHttpClient(cacheProvider.get(), interceptorProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClient(Cache cache, Interceptor interceptor) {
    OkHttpClient httpClient = NetworkModule.provideOkHttpClient(cache, interceptor);
    // Null check on the module's result
    dagger.internal.Preconditions.checkNotNull(httpClient, "Cannot return null from a non-@Nullable @Provides method");
    return httpClient;
  }
}
