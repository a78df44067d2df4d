/*
 * Dagger factory that gathers user preferences, an OkHttpClient and an event bus from three
 * providers and passes them to NetworkModule.provideAuthInterceptor.
 */
package com.daltavik.core.di;

import app.auth.interceptor.AuthInterceptor;
import app.data.UserPreferences;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAuthInterceptorFactory
    implements Factory<AuthInterceptor> {
  public final Provider<UserPreferences> sessionManagerProvider;

  /**
   * Supplies the client handed to the interceptor itself; the client the interceptor is added to
   * is built separately by provideSecuredOkHttpClient.
   */
  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Bus> busProvider;

  public NetworkModule_ProvideAuthInterceptorFactory(
      Provider<UserPreferences> sessionManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Bus> busProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.clientProvider = clientProvider;
    this.busProvider = busProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideInstance(sessionManagerProvider, clientProvider, busProvider);
  }

  /**
   * Resolves all three providers left to right on every call, then builds one new AuthInterceptor
   * from them.
   */
  public static AuthInterceptor provideInstance(
      Provider<UserPreferences> sessionManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Bus> busProvider) {
    return proxyProvideAuthInterceptor(
        sessionManagerProvider.get(), clientProvider.get(), busProvider.get());
  }

  /**
   * Stores the providers unresolved; none is called until get() runs.
   */
  public static NetworkModule_ProvideAuthInterceptorFactory create(
      Provider<UserPreferences> sessionManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Bus> busProvider) {
    return new NetworkModule_ProvideAuthInterceptorFactory(
        sessionManagerProvider, clientProvider, busProvider);
  }

  /**
   * Throws with the message below if the module method returns null instead of an interceptor.
   */
  public static AuthInterceptor proxyProvideAuthInterceptor(
      UserPreferences sessionManager, OkHttpClient client, Bus bus) {
    return Preconditions.checkNotNull(
        NetworkModule.provideAuthInterceptor(sessionManager, client, bus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
