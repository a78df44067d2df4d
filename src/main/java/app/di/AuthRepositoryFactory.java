/*
 * Dagger factory for AuthRepositoryPlaceholder, which needs both a DaltavikApi and a
 * SecuredDaltavikApi, plus UserPreferences and a Scheduler. The constructor stores the four
 * providers without calling them. get() and provideInstance resolve all four in parameter order
 * and pass them to provideAuthRepository, which delegates to ApiProviders.provideAuthRepository
 * and fails on a null result.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.data.UserPreferences;
import app.core.ApiProviders;
import app.main.base.data.repository.AuthRepositoryPlaceholder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthRepositoryFactory implements Factory<AuthRepositoryPlaceholder> {
  public final Provider<DaltavikApi> apiProvider;

  public final Provider<SecuredDaltavikApi> securedApiProvider;

  /**
   * Its value is passed on as the sharedPreferences argument of provideAuthRepository.
   */
  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public AuthRepositoryFactory(Provider<DaltavikApi> apiProvider,
      Provider<SecuredDaltavikApi> securedApiProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.securedApiProvider = securedApiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AuthRepositoryPlaceholder get() {
    // Each call resolves all four providers afresh and calls ApiProviders again, because this
    // factory keeps no instance between calls.
    return provideAuthRepository(apiProvider.get(), securedApiProvider.get(), userPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static AuthRepositoryPlaceholder provideInstance(Provider<DaltavikApi> apiProvider,
      Provider<SecuredDaltavikApi> securedApiProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    return provideAuthRepository(apiProvider.get(), securedApiProvider.get(), userPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static AuthRepositoryPlaceholder provideAuthRepository(DaltavikApi api,
      SecuredDaltavikApi securedApi, UserPreferences sharedPreferences, io.reactivex.Scheduler dispatcher) {
    AuthRepositoryPlaceholder repository = ApiProviders.provideAuthRepository(api, securedApi, sharedPreferences, dispatcher);
    // Throws NullPointerException with this message when the module method returns null.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
