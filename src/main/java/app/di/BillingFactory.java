/*
 * Produces a ProfessionalProfileRepository each time get runs: fromProviders resolves the three
 * stored providers and hands their values to provideBilling. provideBilling delegates to
 * ApiProviders.professionalProfileRepository and throws if that returns null. The factory caches
 * nothing itself.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.ProfessionalProfileRepository;
import app.data.UserPreferences;

/**
 * Supplies the ProfessionalProfileRepository that ApiProviders.professionalProfileRepository
 * builds from the secured API, preferences and a scheduler.
 */
public final class BillingFactory implements dagger.internal.Factory<ProfessionalProfileRepository> {
  public final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider;

  public final javax.inject.Provider<UserPreferences> preferencesProvider;

  /**
   * Supplies the scheduler given to the repository; its value is fetched again on every get, after
   * the API and preferences.
   */
  public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  public BillingFactory(javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.securedApiProvider = securedApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfessionalProfileRepository get() {
    return fromProviders(securedApiProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * Static entry point that needs no factory instance; provider values are obtained in argument
   * order: secured API, preferences, scheduler.
   */
  public static ProfessionalProfileRepository fromProviders(javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    return provideBilling(securedApiProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static ProfessionalProfileRepository provideBilling(SecuredDaltavikApi api,
      UserPreferences preferences, io.reactivex.Scheduler scheduler) {
    ProfessionalProfileRepository repository = ApiProviders.professionalProfileRepository(api, preferences, scheduler);
    // rejects a null result
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    // Only a non-null repository gets here; a null one makes checkNotNull throw
    // NullPointerException.
    return repository;
  }
}
