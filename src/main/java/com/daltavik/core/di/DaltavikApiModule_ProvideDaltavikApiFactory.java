/*
 * Dagger factory that supplies DaltavikApi by pulling a Retrofit from its provider and passing it
 * to DaltavikApiModule.provideDaltavikApi.
 */
package com.daltavik.core.di;

import com.daltavik.core.data.network.DaltavikApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaltavikApiModule_ProvideDaltavikApiFactory implements Factory<DaltavikApi> {
  public final Provider<Retrofit> retrofitAdapterProvider;

  public DaltavikApiModule_ProvideDaltavikApiFactory(Provider<Retrofit> retrofitAdapterProvider) {
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public DaltavikApi get() {
    return provideInstance(retrofitAdapterProvider);
  }

  /**
   * The Retrofit is resolved on each call, not at construction, so each get() builds a new proxy
   * from whatever the provider returns at that moment.
   */
  public static DaltavikApi provideInstance(Provider<Retrofit> retrofitAdapterProvider) {
    return proxyProvideDaltavikApi(retrofitAdapterProvider.get());
  }

  public static DaltavikApiModule_ProvideDaltavikApiFactory create(
      Provider<Retrofit> retrofitAdapterProvider) {
    return new DaltavikApiModule_ProvideDaltavikApiFactory(retrofitAdapterProvider);
  }

  /**
   * A null from the module method ends in an exception carrying the message below instead of a
   * null result.
   */
  public static DaltavikApi proxyProvideDaltavikApi(Retrofit retrofitAdapter) {
    return Preconditions.checkNotNull(
        DaltavikApiModule.provideDaltavikApi(retrofitAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
