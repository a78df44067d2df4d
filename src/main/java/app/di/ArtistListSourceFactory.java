/*
 * Dagger factory for ArtistListSource, built by ApiProviders.salonArtistRepo from a
 * SecuredDaltavikApi and a Scheduler. get() and the static provideInstance resolve both providers
 * and pass them to provideArtistListSource, which also checks the result for null.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.ArtistListSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArtistListSourceFactory implements Factory<ArtistListSource> {
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public ArtistListSourceFactory(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.securedApiProvider = securedApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ArtistListSource get() {
    // Java evaluates arguments left to right, so the secured api provider is resolved before the
    // scheduler provider.
    return provideArtistListSource(securedApiProvider.get(), dispatcherProvider.get());
  }

  public static ArtistListSource provideInstance(
      Provider<SecuredDaltavikApi> securedApiProvider, Provider<io.reactivex.Scheduler> dispatcherProvider) {
    return provideArtistListSource(securedApiProvider.get(), dispatcherProvider.get());
  }

  public static ArtistListSource provideArtistListSource(SecuredDaltavikApi api, io.reactivex.Scheduler dispatcher) {
    ArtistListSource source = ApiProviders.salonArtistRepo(api, dispatcher);
    // A null source from salonArtistRepo throws NullPointerException here instead of reaching the
    // injection site.
    dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
