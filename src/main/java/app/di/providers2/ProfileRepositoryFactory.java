package app.di.providers2;

import app.education.repository.accounts.BankAccountRepository;
import app.mobile.education.ui.payment.bankaccounts.BankAccountPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the BankAccountPresenterImpl from the bankaccounts package; CourseFactory builds a
 * different class with the same simple name from the payout package
 */
public final class ProfileRepositoryFactory implements Factory {
  public final CoreModule2 module;

  public final Provider<d.l.a.b_2> clientProvider;

  public final Provider<BankAccountRepository> cacheProvider;

  public final Provider<NetworkConnectionWrapper> networkProvider;

  public final Provider<f.a.q> sessionProvider;

  public ProfileRepositoryFactory(
      CoreModule2 module,
      Provider<d.l.a.b_2> clientProvider,
      Provider<BankAccountRepository> cacheProvider,
      Provider<NetworkConnectionWrapper> networkProvider,
      Provider<f.a.q> sessionProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Each call returns a new presenter typed as Object, so callers cast it. Providers are queried
   * in field order before construction
   */
  @Override
  public Object get() {
    CoreModule2 module = this.module;
    d.l.a.b_2 client = clientProvider.get();
    BankAccountRepository cache = cacheProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    f.a.q session = sessionProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      // throw null raises a NullPointerException with no message
      throw null;
    }
    BankAccountPresenterImpl presenter = new BankAccountPresenterImpl(client, cache, network, session);
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
