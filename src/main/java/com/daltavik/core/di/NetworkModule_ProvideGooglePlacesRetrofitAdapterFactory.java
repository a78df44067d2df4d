/*
 * Supplies a Retrofit instance for injection by taking an OkHttpClient and an ObjectMapper from
 * two injected providers and passing them to NetworkModule.provideGooglePlacesRetrofitAdapter.
 * get() calls provideInstance(), which resolves the providers, and that calls the proxy method,
 * which calls the module and rejects a null result. The class stores only the two providers and
 * never the Retrofit it builds, so every get() queries the providers again and calls the module
 * method again.
 */
package com.daltavik.core.di;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGooglePlacesRetrofitAdapterFactory implements Factory<Retrofit> {
  public final Provider<OkHttpClient> httpClientProvider;

  public final Provider<ObjectMapper> mapperProvider;

  public NetworkModule_ProvideGooglePlacesRetrofitAdapterFactory(
      Provider<OkHttpClient> httpClientProvider, Provider<ObjectMapper> mapperProvider) {
    this.httpClientProvider = httpClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(httpClientProvider, mapperProvider);
  }

  public static NetworkModule_ProvideGooglePlacesRetrofitAdapterFactory create(
      Provider<OkHttpClient> httpClientProvider, Provider<ObjectMapper> mapperProvider) {
    return new NetworkModule_ProvideGooglePlacesRetrofitAdapterFactory(
        httpClientProvider, mapperProvider);
  }

  public static Retrofit provideInstance(
      Provider<OkHttpClient> httpClientProvider, Provider<ObjectMapper> mapperProvider) {
    // Java evaluates arguments left to right, so the client provider is queried before the mapper
    // provider on each call.
    return proxyProvideGooglePlacesRetrofitAdapter(httpClientProvider.get(), mapperProvider.get());
  }

  public static Retrofit proxyProvideGooglePlacesRetrofitAdapter(
      OkHttpClient httpClient, ObjectMapper mapper) {
    Retrofit retrofit = NetworkModule.provideGooglePlacesRetrofitAdapter(httpClient, mapper);
    // Null check on the module's result
    dagger.internal.Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
