package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.LegalDocumentRepository;
import app.data.UserPreferences;

/**
 * Supplies the LegalDocumentRepository that ApiProviders.provideChatRepository builds from both
 * APIs, preferences and a scheduler.
 */
public final class RepositoryFactory implements e.c.b_2<LegalDocumentRepository> {
  public final g.a.a_2<DaltavikApi> apiProvider;

  public final g.a.a_2<SecuredDaltavikApi> securedApiProvider;

  public final g.a.a_2<UserPreferences> preferencesProvider;

  public final g.a.a_2<f.a.q> schedulerProvider;

  public RepositoryFactory(g.a.a_2<DaltavikApi> apiProvider,
      g.a.a_2<SecuredDaltavikApi> securedApiProvider, g.a.a_2<UserPreferences> preferencesProvider,
      g.a.a_2<f.a.q> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.securedApiProvider = securedApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Nothing is kept between calls: each call resolves the providers again and asks ApiProviders
   * again.
   */
  @Override
  public LegalDocumentRepository get() {
    return fromProviders(apiProvider, securedApiProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * Providers are resolved left to right in parameter order. A provider that throws stops the ones
   * after it, and nothing is built.
   */
  public static LegalDocumentRepository fromProviders(g.a.a_2<DaltavikApi> apiProvider,
      g.a.a_2<SecuredDaltavikApi> securedApiProvider, g.a.a_2<UserPreferences> preferencesProvider,
      g.a.a_2<f.a.q> schedulerProvider) {
    return provideRepository(apiProvider.get(), securedApiProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static LegalDocumentRepository provideRepository(DaltavikApi api,
      SecuredDaltavikApi securedApi, UserPreferences preferences, f.a.q scheduler) {
    LegalDocumentRepository repository = ApiProviders.provideChatRepository(api, securedApi, preferences, scheduler);
    // rejects a null result
    b.t.a_2.a_3.a(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
