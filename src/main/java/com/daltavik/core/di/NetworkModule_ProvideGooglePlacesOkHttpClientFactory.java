/*
 * Dagger factory that builds the Places OkHttpClient by passing a base client and an API key, both
 * from providers, to NetworkModule.provideGooglePlacesOkHttpClient.
 */
package com.daltavik.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideGooglePlacesOkHttpClientFactory
    implements Factory<OkHttpClient> {
  /**
   * The client whose settings, interceptors and pools the Places client inherits through
   * newBuilder().
   */
  public final Provider<OkHttpClient> baseHttpClientProvider;

  /**
   * Which String this gives is fixed by the binding, and that value goes into the key query
   * parameter.
   */
  public final Provider<String> apiKeyProvider;

  public NetworkModule_ProvideGooglePlacesOkHttpClientFactory(
      Provider<OkHttpClient> baseHttpClientProvider, Provider<String> apiKeyProvider) {
    this.baseHttpClientProvider = baseHttpClientProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(baseHttpClientProvider, apiKeyProvider);
  }

  /**
   * Resolves the base client before the key, then yields a new derived client on each call.
   */
  public static OkHttpClient provideInstance(
      Provider<OkHttpClient> baseHttpClientProvider, Provider<String> apiKeyProvider) {
    return proxyProvideGooglePlacesOkHttpClient(
        baseHttpClientProvider.get(), apiKeyProvider.get());
  }

  public static NetworkModule_ProvideGooglePlacesOkHttpClientFactory create(
      Provider<OkHttpClient> baseHttpClientProvider, Provider<String> apiKeyProvider) {
    return new NetworkModule_ProvideGooglePlacesOkHttpClientFactory(
        baseHttpClientProvider, apiKeyProvider);
  }

  /**
   * Fails with the message below on a null client.
   */
  public static OkHttpClient proxyProvideGooglePlacesOkHttpClient(
      OkHttpClient baseHttpClient, String apiKey) {
    return Preconditions.checkNotNull(
        NetworkModule.provideGooglePlacesOkHttpClient(baseHttpClient, apiKey),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
