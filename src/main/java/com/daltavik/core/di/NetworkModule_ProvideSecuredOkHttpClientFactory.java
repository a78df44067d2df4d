/*
 * Creates the secured OkHttpClient for injection by passing a base client and an AuthInterceptor,
 * each taken from its own provider, to NetworkModule.provideSecuredOkHttpClient. get() calls
 * provideInstance(), which resolves both providers, and that calls the proxy method, which calls
 * the module and rejects a null result. Resolving this client resolves the base client through
 * baseHttpClientProvider on each call, since no result is stored.
 */
package com.daltavik.core.di;

import app.auth.interceptor.AuthInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSecuredOkHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<OkHttpClient> baseHttpClientProvider;

  /**
   * Resolved after the base client provider on every get(), because arguments are evaluated left
   * to right.
   */
  public final Provider<AuthInterceptor> authInterceptorProvider;

  public NetworkModule_ProvideSecuredOkHttpClientFactory(
      Provider<OkHttpClient> baseHttpClientProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.baseHttpClientProvider = baseHttpClientProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(baseHttpClientProvider, authInterceptorProvider);
  }

  public static NetworkModule_ProvideSecuredOkHttpClientFactory create(
      Provider<OkHttpClient> baseHttpClientProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new NetworkModule_ProvideSecuredOkHttpClientFactory(
        baseHttpClientProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideInstance(
      Provider<OkHttpClient> baseHttpClientProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return proxyProvideSecuredOkHttpClient(
        baseHttpClientProvider.get(), authInterceptorProvider.get());
  }

  public static OkHttpClient proxyProvideSecuredOkHttpClient(
      OkHttpClient baseHttpClient, AuthInterceptor authInterceptor) {
    OkHttpClient httpClient =
        NetworkModule.provideSecuredOkHttpClient(baseHttpClient, authInterceptor);
    // Null check on the module's result
    dagger.internal.Preconditions.checkNotNull(httpClient, "Cannot return null from a non-@Nullable @Provides method");
    return httpClient;
  }
}
