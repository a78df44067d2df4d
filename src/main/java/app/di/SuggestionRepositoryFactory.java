/*
 * Dagger factory producing RecommendationRepository through ApiProviders.recommendationRepo. get()
 * and the static provideInstance resolve a DaltavikApi, a SecuredDaltavikApi and a Scheduler, in
 * that order. They pass the values to provideSuggestionRepository, which checks the result for
 * null before returning it. Its inputs match those of SalonDataSourceFactory.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.RecommendationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds RecommendationRepository and needs both DaltavikApi and SecuredDaltavikApi. Compare
 * SuggestionRemoteSourceFactory, which also takes UserPreferences.
 */
public final class SuggestionRepositoryFactory implements Factory<RecommendationRepository> {
  public final Provider<DaltavikApi> apiProvider;

  public final Provider<SecuredDaltavikApi> securedApiProvider;

  /**
   * The Scheduler is handed through unchanged as the dispatcher argument.
   */
  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public SuggestionRepositoryFactory(Provider<DaltavikApi> apiProvider,
      Provider<SecuredDaltavikApi> securedApiProvider, Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.securedApiProvider = securedApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RecommendationRepository get() {
    // Every call resolves the providers again and calls the module method again, so no result is
    // cached.
    return provideSuggestionRepository(apiProvider.get(), securedApiProvider.get(), dispatcherProvider.get());
  }

  public static RecommendationRepository provideInstance(Provider<DaltavikApi> apiProvider,
      Provider<SecuredDaltavikApi> securedApiProvider, Provider<io.reactivex.Scheduler> dispatcherProvider) {
    // Same as get(), usable without a factory instance.
    return provideSuggestionRepository(apiProvider.get(), securedApiProvider.get(), dispatcherProvider.get());
  }

  public static RecommendationRepository provideSuggestionRepository(DaltavikApi api,
      SecuredDaltavikApi securedApi, io.reactivex.Scheduler dispatcher) {
    RecommendationRepository repository = ApiProviders.recommendationRepo(api, securedApi, dispatcher);
    // A null repository throws NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
