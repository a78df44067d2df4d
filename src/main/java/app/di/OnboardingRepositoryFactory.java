/*
 * Dagger factory for OnboardingRepository, which ApiProviders.onboardingRepo builds from
 * UserPreferences, a ClientProfilePresenter, a SecuredDaltavikApi and a Scheduler. Unlike the
 * sibling factories that take UserPreferences, this one lists the preferences first in every
 * parameter list. get() and provideInstance keep that order when they resolve the providers and
 * call provideOnboardingRepository. That method rejects a null result before returning it.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.data.UserPreferences;
import app.data.repository.OnboardingRepository;
import app.core.ApiProviders;
import app.core.ClientProfilePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnboardingRepositoryFactory implements Factory<OnboardingRepository> {
  public final Provider<UserPreferences> userPreferencesProvider;

  /**
   * The field is named cacheProvider; its ClientProfilePresenter reaches onboardingRepo as the
   * clientRemoteCache argument.
   */
  public final Provider<ClientProfilePresenter> cacheProvider;

  public final Provider<SecuredDaltavikApi> securedApiProvider;

  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public OnboardingRepositoryFactory(Provider<UserPreferences> userPreferencesProvider,
      Provider<ClientProfilePresenter> cacheProvider,
      Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.cacheProvider = cacheProvider;
    this.securedApiProvider = securedApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OnboardingRepository get() {
    // Argument order must match provideOnboardingRepository: preferences, then presenter, then
    // secured api. All four are resolved anew on every call.
    return provideOnboardingRepository(userPreferencesProvider.get(), cacheProvider.get(), securedApiProvider.get(), dispatcherProvider.get());
  }

  public static OnboardingRepository provideInstance(Provider<UserPreferences> userPreferencesProvider,
      Provider<ClientProfilePresenter> cacheProvider,
      Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    return provideOnboardingRepository(userPreferencesProvider.get(), cacheProvider.get(), securedApiProvider.get(), dispatcherProvider.get());
  }

  public static OnboardingRepository provideOnboardingRepository(UserPreferences sharedPreferences,
      ClientProfilePresenter clientRemoteCache, SecuredDaltavikApi securedApi,
      io.reactivex.Scheduler dispatcher) {
    OnboardingRepository repository = ApiProviders.onboardingRepo(sharedPreferences, clientRemoteCache, securedApi, dispatcher);
    // A null repository throws NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
