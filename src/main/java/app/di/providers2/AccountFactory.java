package app.di.providers2;

import app.data.UserPreferences;
import app.education.repository.accounts.CheckoutRepository;
import app.education.ticket.payment.TicketOrderPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a new TicketOrderPresenterImpl on each get() call; its CheckoutRepository comes in
 * through profileProvider
 */
public final class AccountFactory implements Factory {
  public final RepositoryModule module;

  public final Provider<d.l.a.b_2> clientProvider;

  public final Provider<CheckoutRepository> profileProvider;

  public final Provider<UserPreferences> storageProvider;

  public final Provider<NetworkConnectionWrapper> networkProvider;

  public final Provider<f.a.q> sessionProvider;

  public AccountFactory(
      RepositoryModule module,
      Provider<d.l.a.b_2> clientProvider,
      Provider<CheckoutRepository> profileProvider,
      Provider<UserPreferences> storageProvider,
      Provider<NetworkConnectionWrapper> networkProvider,
      Provider<f.a.q> sessionProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.profileProvider = profileProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Returns Object, so callers cast to TicketOrderPresenterImpl
   */
  @Override
  public Object get() {
    RepositoryModule module = this.module;
    d.l.a.b_2 client = clientProvider.get();
    CheckoutRepository profile = profileProvider.get();
    UserPreferences storage = storageProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    f.a.q session = sessionProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      // throw null raises a NullPointerException with no message
      throw null;
    }
    // profile holds the CheckoutRepository; argument position, not the local name, decides which
    // constructor parameter receives it
    TicketOrderPresenterImpl presenter =
        new TicketOrderPresenterImpl(client, profile, storage, network, session);
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
