package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.ProfessionalProfileRepository;
import app.data.UserPreferences;

/**
 * Supplies the ProfessionalProfileRepository that ApiProviders.provideNotificationRepository
 * builds from the secured API, preferences and a scheduler.
 */
public final class BillingFactory implements e.c.b_2<ProfessionalProfileRepository> {
  public final g.a.a_2<SecuredDaltavikApi> securedApiProvider;

  public final g.a.a_2<UserPreferences> preferencesProvider;

  public final g.a.a_2<f.a.q> schedulerProvider;

  public BillingFactory(g.a.a_2<SecuredDaltavikApi> securedApiProvider,
      g.a.a_2<UserPreferences> preferencesProvider, g.a.a_2<f.a.q> schedulerProvider) {
    this.securedApiProvider = securedApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfessionalProfileRepository get() {
    return fromProviders(securedApiProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * The three providers are resolved in parameter order on each call. A failure in one stops the
   * build before ApiProviders is asked.
   */
  public static ProfessionalProfileRepository fromProviders(g.a.a_2<SecuredDaltavikApi> securedApiProvider,
      g.a.a_2<UserPreferences> preferencesProvider, g.a.a_2<f.a.q> schedulerProvider) {
    return provideBilling(securedApiProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static ProfessionalProfileRepository provideBilling(SecuredDaltavikApi api,
      UserPreferences preferences, f.a.q scheduler) {
    ProfessionalProfileRepository repository = ApiProviders.provideNotificationRepository(api, preferences, scheduler);
    // rejects a null result
    b.t.a_2.a_3.a(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
