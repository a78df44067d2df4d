/*
 * Builds a new BankAccountRepositoryImpl on each get() call from an ExternalAccountDataSource and
 * an io.reactivex.Scheduler, after checking the BankAccountsModule for null.
 * ProfileRepositoryFactory, also under BankAccountsModule, takes a BankAccountRepository for its
 * presenter.
 */
package app.di.providers2;

import app.payments.repository.ExternalAccountDataSource;
import app.education.repository.accounts.BankAccountRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory {
  public final BankAccountsModule module;

  public final Provider<ExternalAccountDataSource> dataProvider;

  public final Provider<io.reactivex.Scheduler> schedulerProvider;

  public SessionFactory(
      BankAccountsModule module,
      Provider<ExternalAccountDataSource> dataProvider,
      Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Returns Object, which callers cast to BankAccountRepositoryImpl.
   */
  @Override
  public Object get() {
    BankAccountsModule module = this.module;
    ExternalAccountDataSource dataSource = dataProvider.get();
    io.reactivex.Scheduler scheduler = schedulerProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      // throw null raises a NullPointerException that has no message.
      throw null;
    }
    // The data source goes first and the Scheduler second.
    BankAccountRepositoryImpl repository = new BankAccountRepositoryImpl(dataSource, scheduler);
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
