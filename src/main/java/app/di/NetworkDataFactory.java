package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.BusinessRepository;
import app.data.UserPreferences;

/**
 * Supplies the BusinessRepository that ApiProviders.provideGroupRepository builds from the secured
 * API, preferences and a scheduler.
 */
public final class NetworkDataFactory implements e.c.b_2<BusinessRepository> {
  public final g.a.a_2<SecuredDaltavikApi> securedApiProvider;

  public final g.a.a_2<UserPreferences> preferencesProvider;

  public final g.a.a_2<f.a.q> schedulerProvider;

  public NetworkDataFactory(g.a.a_2<SecuredDaltavikApi> securedApiProvider,
      g.a.a_2<UserPreferences> preferencesProvider, g.a.a_2<f.a.q> schedulerProvider) {
    this.securedApiProvider = securedApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Resolves again on every call, so any reuse has to come from the providers or the caller.
   */
  @Override
  public BusinessRepository get() {
    return fromProviders(securedApiProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * The three providers are resolved in parameter order. If one throws, the later ones are not
   * asked.
   */
  public static BusinessRepository fromProviders(g.a.a_2<SecuredDaltavikApi> securedApiProvider,
      g.a.a_2<UserPreferences> preferencesProvider, g.a.a_2<f.a.q> schedulerProvider) {
    return provideNetworkData(securedApiProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static BusinessRepository provideNetworkData(SecuredDaltavikApi api,
      UserPreferences preferences, f.a.q scheduler) {
    BusinessRepository repository = ApiProviders.provideGroupRepository(api, preferences, scheduler);
    // rejects a null result
    b.t.a_2.a_3.a(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
