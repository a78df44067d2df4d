/*
 * Builds the Instagram OkHttpClient for injection by fetching a base client from its single
 * provider and passing it to NetworkModule.provideInstagramOkHttpClient. get() calls
 * provideInstance(), which resolves the provider, and that calls the proxy method, which calls the
 * module and fails on a null return. Nothing is stored here, so each get() resolves the base
 * client and calls the module again.
 */
package com.daltavik.core.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideInstagramOkHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<OkHttpClient> baseHttpClientProvider;

  public NetworkModule_ProvideInstagramOkHttpClientFactory(
      Provider<OkHttpClient> baseHttpClientProvider) {
    this.baseHttpClientProvider = baseHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(baseHttpClientProvider);
  }

  public static NetworkModule_ProvideInstagramOkHttpClientFactory create(
      Provider<OkHttpClient> baseHttpClientProvider) {
    return new NetworkModule_ProvideInstagramOkHttpClientFactory(baseHttpClientProvider);
  }

  public static OkHttpClient provideInstance(Provider<OkHttpClient> baseHttpClientProvider) {
    return proxyProvideInstagramOkHttpClient(baseHttpClientProvider.get());
  }

  public static OkHttpClient proxyProvideInstagramOkHttpClient(OkHttpClient baseHttpClient) {
    OkHttpClient httpClient = NetworkModule.provideInstagramOkHttpClient(baseHttpClient);
    // Null check on the module's result
    dagger.internal.Preconditions.checkNotNull(httpClient, "Cannot return null from a non-@Nullable @Provides method");
    return httpClient;
  }
}
