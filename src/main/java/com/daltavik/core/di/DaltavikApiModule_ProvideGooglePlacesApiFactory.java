/*
 * Dagger factory for GooglePlacesApi: get() takes a Retrofit from the held provider and hands it
 * to DaltavikApiModule.provideGooglePlacesApi.
 */
package com.daltavik.core.di;

import com.daltavik.core.data.network.GooglePlacesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaltavikApiModule_ProvideGooglePlacesApiFactory
    implements Factory<GooglePlacesApi> {
  /**
   * Kept unresolved; get() asks it for a Retrofit each time, so its scope decides whether
   * successive calls see the same Retrofit.
   */
  public final Provider<Retrofit> retrofitAdapterProvider;

  public DaltavikApiModule_ProvideGooglePlacesApiFactory(
      Provider<Retrofit> retrofitAdapterProvider) {
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public GooglePlacesApi get() {
    return provideInstance(retrofitAdapterProvider);
  }

  public static GooglePlacesApi provideInstance(Provider<Retrofit> retrofitAdapterProvider) {
    return proxyProvideGooglePlacesApi(retrofitAdapterProvider.get());
  }

  public static DaltavikApiModule_ProvideGooglePlacesApiFactory create(
      Provider<Retrofit> retrofitAdapterProvider) {
    return new DaltavikApiModule_ProvideGooglePlacesApiFactory(retrofitAdapterProvider);
  }

  /**
   * Serves callers that already hold a Retrofit; a null from the module method fails here with the
   * message below.
   */
  public static GooglePlacesApi proxyProvideGooglePlacesApi(Retrofit retrofitAdapter) {
    return Preconditions.checkNotNull(
        DaltavikApiModule.provideGooglePlacesApi(retrofitAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
