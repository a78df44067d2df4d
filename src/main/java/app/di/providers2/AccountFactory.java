/*
 * Builds a new TicketOrderPresenterImpl each time get() is called, from an otto Bus, a
 * CheckoutRepository, UserPreferences, a NetworkConnectionWrapper and an io.reactivex.Scheduler.
 * The constructor only stores the RepositoryModule and the five providers. get() pulls one value
 * from every provider in field order, then checks the module, then calls the presenter
 * constructor. ReportFactory builds a CheckoutRepositoryImpl in this package, while this factory
 * asks only for a CheckoutRepository.
 */
package app.di.providers2;

import app.data.UserPreferences;
import app.education.repository.accounts.CheckoutRepository;
import app.education.ticket.payment.TicketOrderPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountFactory implements Factory {
  public final RepositoryModule module;

  public final Provider<com.squareup.otto.Bus> clientProvider;

  public final Provider<CheckoutRepository> profileProvider;

  public final Provider<UserPreferences> storageProvider;

  public final Provider<NetworkConnectionWrapper> networkProvider;

  public final Provider<io.reactivex.Scheduler> sessionProvider;

  public AccountFactory(
      RepositoryModule module,
      Provider<com.squareup.otto.Bus> clientProvider,
      Provider<CheckoutRepository> profileProvider,
      Provider<UserPreferences> storageProvider,
      Provider<NetworkConnectionWrapper> networkProvider,
      Provider<io.reactivex.Scheduler> sessionProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.profileProvider = profileProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Returns Object, so callers cast the result to TicketOrderPresenterImpl.
   */
  @Override
  public Object get() {
    RepositoryModule module = this.module;
    com.squareup.otto.Bus client = clientProvider.get();
    CheckoutRepository profile = profileProvider.get();
    UserPreferences storage = storageProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    io.reactivex.Scheduler session = sessionProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      // throw null raises a NullPointerException that carries no message.
      throw null;
    }
    TicketOrderPresenterImpl presenter =
        new TicketOrderPresenterImpl(client, profile, storage, network, session);
    // checkNotNull hands back its argument, or throws NullPointerException with this message if it
    // is null.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
