package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.UserPreferences;
import app.payments.repository.PaymentProfileRepository;

/**
 * Supplies the PaymentProfileRepository that ApiProviders.provideUserSource builds from the
 * secured API, preferences and a scheduler.
 */
public final class TaskFactory implements e.c.b_2<PaymentProfileRepository> {
  public final g.a.a_2<DaltavikApi> apiProvider;

  public final g.a.a_2<SecuredDaltavikApi> securedApiProvider;

  public final g.a.a_2<UserPreferences> preferencesProvider;

  public final g.a.a_2<f.a.q> schedulerProvider;

  public TaskFactory(g.a.a_2<DaltavikApi> apiProvider,
      g.a.a_2<SecuredDaltavikApi> securedApiProvider, g.a.a_2<UserPreferences> preferencesProvider,
      g.a.a_2<f.a.q> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.securedApiProvider = securedApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Nothing is cached: each call resolves the providers again and asks ApiProviders for a
   * repository.
   */
  @Override
  public PaymentProfileRepository get() {
    return fromProviders(apiProvider, securedApiProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * The four providers are resolved left to right in parameter order. A provider that throws stops
   * the ones after it.
   */
  public static PaymentProfileRepository fromProviders(g.a.a_2<DaltavikApi> apiProvider,
      g.a.a_2<SecuredDaltavikApi> securedApiProvider, g.a.a_2<UserPreferences> preferencesProvider,
      g.a.a_2<f.a.q> schedulerProvider) {
    return provideTasks(apiProvider.get(), securedApiProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static PaymentProfileRepository provideTasks(DaltavikApi api, SecuredDaltavikApi securedApi,
      UserPreferences preferences, f.a.q scheduler) {
    PaymentProfileRepository repository = ApiProviders.provideUserSource(securedApi, preferences, scheduler);
    // rejects a null result
    b.t.a_2.a_3.a(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
