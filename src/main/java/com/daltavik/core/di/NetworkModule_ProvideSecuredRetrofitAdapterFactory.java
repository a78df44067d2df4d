/*
 * Supplies the secured Retrofit instance for injection by resolving a base URL, an OkHttpClient
 * and an ObjectMapper from three providers and passing them to
 * NetworkModule.provideSecuredRetrofitAdapter. get() calls provideInstance(), and that calls the
 * proxy method, which calls the module and fails on a null return. The client used is whatever
 * httpClientProvider is bound to, as this class does not choose one itself. Each get() resolves
 * all three providers and calls the module anew, since no result is stored.
 */
package com.daltavik.core.di;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSecuredRetrofitAdapterFactory implements Factory<Retrofit> {
  public final Provider<String> baseUrlProvider;

  public final Provider<OkHttpClient> httpClientProvider;

  public final Provider<ObjectMapper> mapperProvider;

  public NetworkModule_ProvideSecuredRetrofitAdapterFactory(
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ObjectMapper> mapperProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.httpClientProvider = httpClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(baseUrlProvider, httpClientProvider, mapperProvider);
  }

  public static NetworkModule_ProvideSecuredRetrofitAdapterFactory create(
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new NetworkModule_ProvideSecuredRetrofitAdapterFactory(
        baseUrlProvider, httpClientProvider, mapperProvider);
  }

  public static Retrofit provideInstance(
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ObjectMapper> mapperProvider) {
    // Providers are queried in argument order: URL, then client, then mapper.
    return proxyProvideSecuredRetrofitAdapter(
        baseUrlProvider.get(), httpClientProvider.get(), mapperProvider.get());
  }

  public static Retrofit proxyProvideSecuredRetrofitAdapter(
      String baseUrl, OkHttpClient httpClient, ObjectMapper mapper) {
    Retrofit retrofit = NetworkModule.provideSecuredRetrofitAdapter(baseUrl, httpClient, mapper);
    // Null check on the module's result
    dagger.internal.Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
