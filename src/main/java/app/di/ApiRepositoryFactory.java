package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.payments.repository.PaymentSourceCreator;

/**
 * Supplies the PaymentSourceCreator that ApiProviders.provideProfileSource builds from the secured
 * API and a scheduler.
 */
public final class ApiRepositoryFactory implements e.c.b_2<PaymentSourceCreator> {
  public final g.a.a_2<DaltavikApi> apiProvider;

  public final g.a.a_2<SecuredDaltavikApi> securedApiProvider;

  public final g.a.a_2<f.a.q> schedulerProvider;

  public ApiRepositoryFactory(g.a.a_2<DaltavikApi> apiProvider,
      g.a.a_2<SecuredDaltavikApi> securedApiProvider, g.a.a_2<f.a.q> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.securedApiProvider = securedApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PaymentSourceCreator get() {
    return fromProviders(apiProvider, securedApiProvider, schedulerProvider);
  }

  /**
   * All three providers are resolved in parameter order on each call. A provider that throws stops
   * the build before ApiProviders is asked.
   */
  public static PaymentSourceCreator fromProviders(g.a.a_2<DaltavikApi> apiProvider,
      g.a.a_2<SecuredDaltavikApi> securedApiProvider, g.a.a_2<f.a.q> schedulerProvider) {
    return provideApiRepository(apiProvider.get(), securedApiProvider.get(), schedulerProvider.get());
  }

  public static PaymentSourceCreator provideApiRepository(DaltavikApi api,
      SecuredDaltavikApi securedApi, f.a.q scheduler) {
    PaymentSourceCreator creator = ApiProviders.provideProfileSource(securedApi, scheduler);
    // rejects a null result
    b.t.a_2.a_3.a(creator, "Cannot return null from a non-@Nullable @Provides method");
    return creator;
  }
}
