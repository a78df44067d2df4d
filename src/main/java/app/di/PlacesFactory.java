/*
 * Resolves the places API and scheduler providers on each get, through fromProviders, and feeds
 * the values to providePlaces, which checks that the built data source is not null.
 */
package app.di;

import com.daltavik.core.data.network.GooglePlacesApi;

import app.core.ApiProviders;
import app.payments.repository.PlacesDataSource;

/**
 * Supplies the PlacesDataSource that ApiProviders.placesDataSource builds from the places
 * API and a scheduler.
 */
public final class PlacesFactory implements dagger.internal.Factory<PlacesDataSource> {
  /**
   * Unlike the other factories here, this one depends on GooglePlacesApi rather than the Daltavik
   * APIs.
   */
  public final javax.inject.Provider<GooglePlacesApi> placesApiProvider;

  public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  public PlacesFactory(javax.inject.Provider<GooglePlacesApi> placesApiProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.placesApiProvider = placesApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PlacesDataSource get() {
    return fromProviders(placesApiProvider, schedulerProvider);
  }

  /**
   * Static, usable without a factory instance; the API is resolved first, then the scheduler.
   */
  public static PlacesDataSource fromProviders(javax.inject.Provider<GooglePlacesApi> placesApiProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    return providePlaces(placesApiProvider.get(), schedulerProvider.get());
  }

  public static PlacesDataSource providePlaces(GooglePlacesApi api, io.reactivex.Scheduler scheduler) {
    PlacesDataSource source = ApiProviders.placesDataSource(api, scheduler);
    // rejects a null result
    dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    // Only a non-null source reaches the return; checkNotNull throws NullPointerException
    // otherwise.
    return source;
  }
}
