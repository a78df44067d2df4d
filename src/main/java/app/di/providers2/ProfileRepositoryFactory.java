/*
 * Builds a new app.payments.bankaccounts BankAccountPresenterImpl on each get() call from an otto
 * Bus, a BankAccountRepository, a NetworkConnectionWrapper and an io.reactivex.Scheduler. It is a
 * different class from the app.payout.bankaccount presenter of the same simple name that
 * CourseFactory builds. SessionFactory, also under BankAccountsModule, builds a
 * BankAccountRepositoryImpl, while this factory asks only for a BankAccountRepository.
 */
package app.di.providers2;

import app.education.repository.accounts.BankAccountRepository;
import app.payments.bankaccounts.BankAccountPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory {
  public final BankAccountsModule module;

  public final Provider<com.squareup.otto.Bus> clientProvider;

  public final Provider<BankAccountRepository> cacheProvider;

  public final Provider<NetworkConnectionWrapper> networkProvider;

  public final Provider<io.reactivex.Scheduler> sessionProvider;

  public ProfileRepositoryFactory(
      BankAccountsModule module,
      Provider<com.squareup.otto.Bus> clientProvider,
      Provider<BankAccountRepository> cacheProvider,
      Provider<NetworkConnectionWrapper> networkProvider,
      Provider<io.reactivex.Scheduler> sessionProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Returns Object, which a caller casts to the app.payments.bankaccounts presenter.
   */
  @Override
  public Object get() {
    BankAccountsModule module = this.module;
    com.squareup.otto.Bus client = clientProvider.get();
    BankAccountRepository cache = cacheProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    io.reactivex.Scheduler session = sessionProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      // throw null raises a NullPointerException with no message.
      throw null;
    }
    // The four arguments go in this order: Bus, BankAccountRepository, NetworkConnectionWrapper,
    // Scheduler.
    BankAccountPresenterImpl presenter = new BankAccountPresenterImpl(client, cache, network, session);
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
