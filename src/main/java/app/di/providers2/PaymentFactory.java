/*
 * Builds a new AddressRepositoryImpl on each get() call from a PaymentSourceCreator and an
 * AddressSource, after checking that the PaymentModule is not null. LessonFactory, under the same
 * PaymentModule, takes an AddressRepository for its ZipCodePresenterImpl.
 */
package app.di.providers2;

import app.payments.repository.AddressSource;
import app.payments.repository.PaymentSourceCreator;
import app.education.repository.accounts.AddressRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentFactory implements Factory {
  public final PaymentModule module;

  public final Provider<PaymentSourceCreator> recordProvider;

  public final Provider<AddressSource> methodProvider;

  public PaymentFactory(
      PaymentModule module,
      Provider<PaymentSourceCreator> recordProvider,
      Provider<AddressSource> methodProvider) {
    this.module = module;
    this.recordProvider = recordProvider;
    this.methodProvider = methodProvider;
  }

  /**
   * Returns Object, which callers cast to AddressRepositoryImpl.
   */
  @Override
  public Object get() {
    PaymentModule module = this.module;
    PaymentSourceCreator record = recordProvider.get();
    AddressSource method = methodProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      throw null;
    }
    // The argument order is fixed: the PaymentSourceCreator first, then the AddressSource.
    AddressRepositoryImpl repository = new AddressRepositoryImpl(record, method);
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
