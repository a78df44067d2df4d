/*
 * Builds a BusinessRepository whenever get is called: fromProviders fetches the secured API,
 * preferences and scheduler from their providers. provideNetworkData passes them to
 * ApiProviders.businessRepository and throws on a null return. Nothing is kept between calls.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.BusinessRepository;
import app.data.UserPreferences;

/**
 * Supplies the BusinessRepository that ApiProviders.businessRepository builds from the secured
 * API, preferences and a scheduler.
 */
public final class NetworkDataFactory implements dagger.internal.Factory<BusinessRepository> {
  public final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider;

  public final javax.inject.Provider<UserPreferences> preferencesProvider;

  /**
   * Read on each get; its Scheduler becomes the third argument to businessRepository.
   */
  public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  public NetworkDataFactory(javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.securedApiProvider = securedApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BusinessRepository get() {
    return fromProviders(securedApiProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * Static, so callers can use it with providers alone; the get calls run in parameter order.
   */
  public static BusinessRepository fromProviders(javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    return provideNetworkData(securedApiProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static BusinessRepository provideNetworkData(SecuredDaltavikApi api,
      UserPreferences preferences, io.reactivex.Scheduler scheduler) {
    BusinessRepository repository = ApiProviders.businessRepository(api, preferences, scheduler);
    // rejects a null result
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    // Reached only with a non-null repository; otherwise checkNotNull has already thrown
    // NullPointerException with the message above.
    return repository;
  }
}
