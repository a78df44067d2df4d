package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.CalendarRepository;

/**
 * Supplies the CalendarRepository that ApiProviders.provideVideoRemoteSource builds from the
 * secured API and a scheduler.
 */
public final class PaymentFactory implements e.c.b_2<CalendarRepository> {
  public final g.a.a_2<SecuredDaltavikApi> securedApiProvider;

  public final g.a.a_2<f.a.q> schedulerProvider;

  public PaymentFactory(g.a.a_2<SecuredDaltavikApi> securedApiProvider,
      g.a.a_2<f.a.q> schedulerProvider) {
    this.securedApiProvider = securedApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CalendarRepository get() {
    return fromProviders(securedApiProvider, schedulerProvider);
  }

  /**
   * Resolves both providers on every call, secured API first; nothing is cached here.
   */
  public static CalendarRepository fromProviders(g.a.a_2<SecuredDaltavikApi> securedApiProvider,
      g.a.a_2<f.a.q> schedulerProvider) {
    return providePayment(securedApiProvider.get(), schedulerProvider.get());
  }

  public static CalendarRepository providePayment(SecuredDaltavikApi api, f.a.q scheduler) {
    CalendarRepository repository = ApiProviders.provideVideoRemoteSource(api, scheduler);
    // rejects a null result
    b.t.a_2.a_3.a(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
