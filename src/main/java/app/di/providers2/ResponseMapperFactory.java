/*
 * Builds a new AccountRemovalRepositoryImpl on each get() call from a PaymentSourceCreator, after
 * rejecting a null NetworkModule. CourseFactory, also under NetworkModule, takes an
 * AccountRemovalRepository for its BankAccountPresenterImpl. PaymentFactory draws on the same
 * PaymentSourceCreator type.
 */
package app.di.providers2;

import app.payments.repository.PaymentSourceCreator;
import app.education.repository.accounts.AccountRemovalRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResponseMapperFactory implements Factory {
  public final NetworkModule module;

  public final Provider<PaymentSourceCreator> responseProvider;

  public ResponseMapperFactory(
      NetworkModule module, Provider<PaymentSourceCreator> responseProvider) {
    this.module = module;
    this.responseProvider = responseProvider;
  }

  /**
   * Returns Object, so callers cast it to AccountRemovalRepositoryImpl.
   */
  @Override
  public Object get() {
    NetworkModule module = this.module;
    PaymentSourceCreator response = responseProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      // throw null raises a NullPointerException without a message.
      throw null;
    }
    AccountRemovalRepositoryImpl repository = new AccountRemovalRepositoryImpl(response);
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
