package app.professional.di;

import app.payments.repository.ExternalAccountDataSource;
import app.profile.overview.PaymentDataFetcher;

import dagger.internal.Factory;
import f.a.q;
import javax.inject.Provider;

/**
 * Each get() builds a new PaymentDataFetcher; nothing is cached here, so any sharing has to come
 * from whoever holds this factory.
 */
public final class SessionReportFactory implements Factory<PaymentDataFetcher> {
  public final ProfessionalActivityModule module;
  public final Provider<ExternalAccountDataSource> sessionProvider;
  public final Provider<q> schedulerProvider;

  public SessionReportFactory(ProfessionalActivityModule module,
      Provider<ExternalAccountDataSource> sessionProvider, Provider<q> schedulerProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public PaymentDataFetcher get() {
    // Each provider is called once per get(), left to right in argument order.
    PaymentDataFetcher instance =
        new PaymentDataFetcher(sessionProvider.get(), schedulerProvider.get());
    // rejects a null instance
    b.t.a_2.a_3.a(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
