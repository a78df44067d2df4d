/*
 * Produces a LegalDocumentRepository from four providers: get forwards them to fromProviders,
 * which resolves each one and calls provideRepository. provideRepository passes the plain API, the
 * secured API, preferences and scheduler to ApiProviders.legalDocumentRepository and rejects a
 * null result. Nothing is cached, so each get repeats the chain.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.LegalDocumentRepository;
import app.data.UserPreferences;

/**
 * Supplies the LegalDocumentRepository that ApiProviders.legalDocumentRepository builds from both
 * APIs, preferences and a scheduler.
 */
public final class RepositoryFactory implements dagger.internal.Factory<LegalDocumentRepository> {
  /**
   * The plain DaltavikApi, passed first, ahead of the secured one.
   */
  public final javax.inject.Provider<DaltavikApi> apiProvider;

  public final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider;

  public final javax.inject.Provider<UserPreferences> preferencesProvider;

  public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  public RepositoryFactory(javax.inject.Provider<DaltavikApi> apiProvider,
      javax.inject.Provider<SecuredDaltavikApi> securedApiProvider, javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.securedApiProvider = securedApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LegalDocumentRepository get() {
    return fromProviders(apiProvider, securedApiProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * Static, needing no factory instance; provider values are obtained in parameter order, so the
   * plain API is resolved before the secured API.
   */
  public static LegalDocumentRepository fromProviders(javax.inject.Provider<DaltavikApi> apiProvider,
      javax.inject.Provider<SecuredDaltavikApi> securedApiProvider, javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    return provideRepository(apiProvider.get(), securedApiProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static LegalDocumentRepository provideRepository(DaltavikApi api,
      SecuredDaltavikApi securedApi, UserPreferences preferences, io.reactivex.Scheduler scheduler) {
    LegalDocumentRepository repository = ApiProviders.legalDocumentRepository(api, securedApi, preferences, scheduler);
    // rejects a null result
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    // Reached only for a non-null repository; a null makes checkNotNull throw NullPointerException
    // carrying the message above.
    return repository;
  }
}
