/*
 * Builds a PaymentDataFetcher for Dagger from an ExternalAccountDataSource and a Scheduler, each
 * pulled from its provider when get() runs. Nothing is cached, so every call produces a separate
 * fetcher.
 */
package app.professional.di;

import app.payments.repository.ExternalAccountDataSource;
import app.profile.overview.PaymentDataFetcher;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SessionReportFactory implements Factory<PaymentDataFetcher> {
  public final ProfessionalActivityModule module;
  public final Provider<ExternalAccountDataSource> sessionProvider;
  public final Provider<Scheduler> schedulerProvider;

  public SessionReportFactory(ProfessionalActivityModule module,
      Provider<ExternalAccountDataSource> sessionProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The data source is fetched before the scheduler, following left-to-right argument evaluation;
   * an exception from the first provider stops the second from being called.
   */
  @Override public PaymentDataFetcher get() {
    PaymentDataFetcher instance =
        new PaymentDataFetcher(sessionProvider.get(), schedulerProvider.get());
    // rejects a null instance
    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
