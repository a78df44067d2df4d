/*
 * Builds a new CheckoutRepositoryImpl on each get() call from an EducationRepository, a
 * PaymentSourceRepository, a CustomerSource and an io.reactivex.Scheduler. All four providers are
 * read once, in field order, before the RepositoryModule null check. AccountFactory, which also
 * holds a RepositoryModule, takes a CheckoutRepository when it builds TicketOrderPresenterImpl.
 */
package app.di.providers2;

import app.payments.repository.CustomerSource;
import app.payments.repository.PaymentSourceRepository;
import education.data.EducationRepository;
import app.education.repository.accounts.CheckoutRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportFactory implements Factory {
  public final RepositoryModule module;

  public final Provider<EducationRepository> recordProvider;

  public final Provider<PaymentSourceRepository> detailProvider;

  public final Provider<CustomerSource> clockProvider;

  public final Provider<io.reactivex.Scheduler> sessionProvider;

  public ReportFactory(
      RepositoryModule module,
      Provider<EducationRepository> recordProvider,
      Provider<PaymentSourceRepository> detailProvider,
      Provider<CustomerSource> clockProvider,
      Provider<io.reactivex.Scheduler> sessionProvider) {
    this.module = module;
    this.recordProvider = recordProvider;
    this.detailProvider = detailProvider;
    this.clockProvider = clockProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Returns Object, which callers cast to CheckoutRepositoryImpl.
   */
  @Override
  public Object get() {
    RepositoryModule module = this.module;
    EducationRepository record = recordProvider.get();
    PaymentSourceRepository detail = detailProvider.get();
    CustomerSource clock = clockProvider.get();
    io.reactivex.Scheduler session = sessionProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      throw null;
    }
    // The argument order matches the field order: EducationRepository, PaymentSourceRepository,
    // CustomerSource, then the Scheduler.
    CheckoutRepositoryImpl repository = new CheckoutRepositoryImpl(record, detail, clock, session);
    // checkNotNull returns repository, or throws NullPointerException with this message if it is
    // null.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
