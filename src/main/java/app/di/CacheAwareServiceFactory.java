/*
 * Dagger factory that builds a ProfileRepository through ApiProviders.profileRepo from a
 * SecuredDaltavikApi, an ObservableHolder, UserPreferences and a Scheduler. get() and the static
 * provideInstance resolve the four providers in the order listed. They pass the values to
 * provideCacheAwareProfileRepository, which returns the result only if it is not null.
 * ProfileRepositoryFactory also produces ProfileRepository, from a different set of inputs.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.ProfileRepository;
import app.rx.ObservableHolder;
import app.data.UserPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds ProfileRepository, not a service as the class name suggests.
 */
public final class CacheAwareServiceFactory implements Factory<ProfileRepository> {
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  /**
   * The field is named authProvider, yet its ObservableHolder reaches profileRepo as the publisher
   * argument.
   */
  public final Provider<ObservableHolder> authProvider;

  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public CacheAwareServiceFactory(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<ObservableHolder> authProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.securedApiProvider = securedApiProvider;
    this.authProvider = authProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfileRepository get() {
    // Resolves the providers anew on every call, because nothing is cached in this factory.
    return provideCacheAwareProfileRepository(securedApiProvider.get(), authProvider.get(), userPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static ProfileRepository provideInstance(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<ObservableHolder> authProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    return provideCacheAwareProfileRepository(securedApiProvider.get(), authProvider.get(), userPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static ProfileRepository provideCacheAwareProfileRepository(SecuredDaltavikApi securedApi,
      ObservableHolder publisher, UserPreferences sharedPreferences, io.reactivex.Scheduler dispatcher) {
    ProfileRepository repository = ApiProviders.profileRepo(securedApi, publisher, sharedPreferences, dispatcher);
    // A null repository from profileRepo throws NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
