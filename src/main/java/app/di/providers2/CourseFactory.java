/*
 * Creates a new app.payout.bankaccount BankAccountPresenterImpl on each get() call from seven
 * dependencies: an otto Bus, an AccountRemovalRepository, a Stripe client, UserPreferences, a
 * NetworkConnectionWrapper, an ErrorValidationHolder and an io.reactivex.Scheduler. Each provider
 * is read once per call, in field order, before the NetworkModule null check, so a failing
 * provider shows up before a missing module does. ResponseMapperFactory builds an
 * AccountRemovalRepositoryImpl in this package, while this factory asks only for an
 * AccountRemovalRepository.
 */
package app.di.providers2;

import app.data.UserPreferences;
import app.education.repository.accounts.AccountRemovalRepository;
import app.payout.bankaccount.BankAccountPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CourseFactory implements Factory {
  /**
   * get() checks this for null, so a null module lets construction succeed but makes every get()
   * call throw.
   */
  public final NetworkModule module;

  public final Provider<com.squareup.otto.Bus> clientProvider;

  public final Provider<AccountRemovalRepository> configProvider;

  public final Provider<com.stripe.android.Stripe> schedulerProvider;

  public final Provider<UserPreferences> storageProvider;

  public final Provider<NetworkConnectionWrapper> networkProvider;

  public final Provider<ErrorValidationHolder> validationProvider;

  public final Provider<io.reactivex.Scheduler> sessionProvider;

  public CourseFactory(
      NetworkModule module,
      Provider<com.squareup.otto.Bus> clientProvider,
      Provider<AccountRemovalRepository> configProvider,
      Provider<com.stripe.android.Stripe> schedulerProvider,
      Provider<UserPreferences> storageProvider,
      Provider<NetworkConnectionWrapper> networkProvider,
      Provider<ErrorValidationHolder> validationProvider,
      Provider<io.reactivex.Scheduler> sessionProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.schedulerProvider = schedulerProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
    this.validationProvider = validationProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Returns Object. The value is the app.payout.bankaccount BankAccountPresenterImpl, not the
   * class of the same simple name that ProfileRepositoryFactory builds.
   */
  @Override
  public Object get() {
    NetworkModule module = this.module;
    com.squareup.otto.Bus client = clientProvider.get();
    AccountRemovalRepository config = configProvider.get();
    com.stripe.android.Stripe scheduler = schedulerProvider.get();
    UserPreferences storage = storageProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    ErrorValidationHolder validation = validationProvider.get();
    io.reactivex.Scheduler session = sessionProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      // throw null raises a NullPointerException with no message.
      throw null;
    }
    // config holds the AccountRemovalRepository and scheduler the com.stripe.android.Stripe; the position in this
    // call decides which constructor parameter each fills
    BankAccountPresenterImpl presenter =
        new BankAccountPresenterImpl(client, config, scheduler, storage, network, validation, session);
    // Throws NullPointerException with this message if presenter is null, and otherwise passes it
    // through unchanged.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
