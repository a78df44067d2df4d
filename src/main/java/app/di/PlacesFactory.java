package app.di;

import com.daltavik.core.data.network.GooglePlacesApi;

import app.core.ApiProviders;
import app.payments.repository.PlacesDataSource;

/**
 * Supplies the PlacesDataSource that ApiProviders.provideGooglePlacesSource builds from the places
 * API and a scheduler.
 */
public final class PlacesFactory implements e.c.b_2<PlacesDataSource> {
  public final g.a.a_2<GooglePlacesApi> placesApiProvider;

  public final g.a.a_2<f.a.q> schedulerProvider;

  public PlacesFactory(g.a.a_2<GooglePlacesApi> placesApiProvider,
      g.a.a_2<f.a.q> schedulerProvider) {
    this.placesApiProvider = placesApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PlacesDataSource get() {
    return fromProviders(placesApiProvider, schedulerProvider);
  }

  /**
   * Resolves the places API before the scheduler on each call. A provider that throws stops the
   * build.
   */
  public static PlacesDataSource fromProviders(g.a.a_2<GooglePlacesApi> placesApiProvider,
      g.a.a_2<f.a.q> schedulerProvider) {
    return providePlaces(placesApiProvider.get(), schedulerProvider.get());
  }

  public static PlacesDataSource providePlaces(GooglePlacesApi api, f.a.q scheduler) {
    PlacesDataSource source = ApiProviders.provideGooglePlacesSource(api, scheduler);
    // rejects a null result
    b.t.a_2.a_3.a(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
