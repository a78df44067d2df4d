/*
 * Dagger factory for SalonDataSource that needs both the plain DaltavikApi and the
 * SecuredDaltavikApi, plus a Scheduler. get() and the static provideInstance resolve the three
 * providers in that order. They hand the values to provideSalonDataSource, which checks the module
 * result for null before returning it.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.SalonDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SalonDataSourceFactory implements Factory<SalonDataSource> {
  public final Provider<DaltavikApi> apiProvider;

  /**
   * Stored alongside apiProvider; both are resolved on each get() and passed together.
   */
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public SalonDataSourceFactory(Provider<DaltavikApi> apiProvider,
      Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.securedApiProvider = securedApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SalonDataSource get() {
    // Nothing is cached: every call resolves the providers and calls ApiProviders again.
    return provideSalonDataSource(apiProvider.get(), securedApiProvider.get(), dispatcherProvider.get());
  }

  public static SalonDataSource provideInstance(Provider<DaltavikApi> apiProvider,
      Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    // Same as get() but static, taking the providers directly.
    return provideSalonDataSource(apiProvider.get(), securedApiProvider.get(), dispatcherProvider.get());
  }

  public static SalonDataSource provideSalonDataSource(DaltavikApi api,
      SecuredDaltavikApi securedApi, io.reactivex.Scheduler dispatcher) {
    // The instance comes from ApiProviders.salonRepository, whose name differs from the
    // bound type. Search by type when tracing this binding.
    SalonDataSource source = ApiProviders.salonRepository(api, securedApi, dispatcher);
    // A null source throws NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
