/*
 * Dagger factory whose get() and static provideInstance resolve a DaltavikApi, a
 * SecuredDaltavikApi, UserPreferences and a Scheduler, in that order, and pass them to
 * provideProfileRepository. That method delegates to ApiProviders.provideProfileRepository and
 * throws instead of returning null. CacheAwareServiceFactory yields the same ProfileRepository
 * type through ApiProviders.profileRepo, so tracing where a ProfileRepository comes from means
 * checking both.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.data.UserPreferences;
import app.core.ApiProviders;
import app.data.repository.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds ProfileRepository. Unlike several sibling factories, it needs both DaltavikApi and
 * SecuredDaltavikApi, plus UserPreferences.
 */
public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
  public final Provider<DaltavikApi> apiProvider;

  public final Provider<SecuredDaltavikApi> securedApiProvider;

  /**
   * Its value reaches the module method as the sharedPreferences argument.
   */
  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public ProfileRepositoryFactory(Provider<DaltavikApi> apiProvider,
      Provider<SecuredDaltavikApi> securedApiProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.securedApiProvider = securedApiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfileRepository get() {
    // There is no caching here: each call resolves all four providers and calls the module method
    // again.
    return provideProfileRepository(apiProvider.get(), securedApiProvider.get(), userPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static ProfileRepository provideInstance(Provider<DaltavikApi> apiProvider,
      Provider<SecuredDaltavikApi> securedApiProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    // Same as get(), for callers that have the providers but no factory instance.
    return provideProfileRepository(apiProvider.get(), securedApiProvider.get(), userPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static ProfileRepository provideProfileRepository(DaltavikApi api,
      SecuredDaltavikApi securedApi, UserPreferences sharedPreferences, io.reactivex.Scheduler dispatcher) {
    ProfileRepository repository = ApiProviders.provideProfileRepository(api, securedApi, sharedPreferences, dispatcher);
    // Throws NullPointerException with this message on a null result.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
