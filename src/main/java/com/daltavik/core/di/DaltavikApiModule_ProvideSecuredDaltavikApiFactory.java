/*
 * Dagger factory for SecuredDaltavikApi that defers to DaltavikApiModule.provideSecuredDaltavikApi
 * with a Retrofit drawn from its provider.
 */
package com.daltavik.core.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaltavikApiModule_ProvideSecuredDaltavikApiFactory
    implements Factory<SecuredDaltavikApi> {
  /**
   * Which Retrofit this yields, and hence which client and base URL the secured calls use, is set
   * by whoever binds the provider.
   */
  public final Provider<Retrofit> retrofitAdapterProvider;

  public DaltavikApiModule_ProvideSecuredDaltavikApiFactory(
      Provider<Retrofit> retrofitAdapterProvider) {
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public SecuredDaltavikApi get() {
    return provideInstance(retrofitAdapterProvider);
  }

  public static SecuredDaltavikApi provideInstance(Provider<Retrofit> retrofitAdapterProvider) {
    // Every call creates a new SecuredDaltavikApi proxy, so scoping decides whether instances are
    // shared.
    return proxyProvideSecuredDaltavikApi(retrofitAdapterProvider.get());
  }

  /**
   * Wraps the provider without calling it, so nothing is built until get() runs.
   */
  public static DaltavikApiModule_ProvideSecuredDaltavikApiFactory create(
      Provider<Retrofit> retrofitAdapterProvider) {
    return new DaltavikApiModule_ProvideSecuredDaltavikApiFactory(retrofitAdapterProvider);
  }

  /**
   * Rejects a null proxy with the message below rather than letting it reach injection sites.
   */
  public static SecuredDaltavikApi proxyProvideSecuredDaltavikApi(Retrofit retrofitAdapter) {
    return Preconditions.checkNotNull(
        DaltavikApiModule.provideSecuredDaltavikApi(retrofitAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
