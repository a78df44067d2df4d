/*
 * Builds a Retrofit instance for injection from three provided inputs, a base URL string, an
 * OkHttpClient and an ObjectMapper, passed in that order to NetworkModule.provideRetrofitAdapter.
 * get() calls provideInstance(), which resolves every provider, and that calls the proxy method,
 * which calls the module and throws if it returns null. The factory holds only the three
 * providers, so each get() resolves them again and builds through the module again.
 */
package com.daltavik.core.di;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitAdapterFactory implements Factory<Retrofit> {
  /**
   * Supplies the base URL; this class hands the provider's string to the module as it is, and only
   * the module's result is null-checked.
   */
  public final Provider<String> baseUrlProvider;

  public final Provider<OkHttpClient> httpClientProvider;

  public final Provider<ObjectMapper> mapperProvider;

  public NetworkModule_ProvideRetrofitAdapterFactory(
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

  public static NetworkModule_ProvideRetrofitAdapterFactory create(
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new NetworkModule_ProvideRetrofitAdapterFactory(
        baseUrlProvider, httpClientProvider, mapperProvider);
  }

  public static Retrofit provideInstance(
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ObjectMapper> mapperProvider) {
    return proxyProvideRetrofitAdapter(
        baseUrlProvider.get(), httpClientProvider.get(), mapperProvider.get());
  }

  public static Retrofit proxyProvideRetrofitAdapter(
      String baseUrl, OkHttpClient httpClient, ObjectMapper mapper) {
    Retrofit retrofit = NetworkModule.provideRetrofitAdapter(baseUrl, httpClient, mapper);
    // Null check on the module's result
    dagger.internal.Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
