/*
 * Produces a FormValidatorImpl from a PaymentSourceCreator and an AddressSource, each pulled fresh
 * from its provider on every get() call. The NewCardModule must be non-null but supplies nothing
 * to the validator.
 */
package app.di.card;

import app.checkout.validation.FormValidatorImpl;
import app.payments.repository.AddressSource;
import app.payments.repository.PaymentSourceCreator;

public final class NewCardFactory implements dagger.internal.Factory {
  public final NewCardModule module;

  public final javax.inject.Provider<PaymentSourceCreator> paymentSourceCreatorProvider;

  public final javax.inject.Provider<AddressSource> addressSourceProvider;

  public NewCardFactory(
      NewCardModule module,
      javax.inject.Provider<PaymentSourceCreator> paymentSourceCreatorProvider,
      javax.inject.Provider<AddressSource> addressSourceProvider) {
    this.module = module;
    this.paymentSourceCreatorProvider = paymentSourceCreatorProvider;
    this.addressSourceProvider = addressSourceProvider;
  }

  @Override
  public Object get() {
    PaymentSourceCreator paymentSourceCreator = paymentSourceCreatorProvider.get();
    AddressSource addressSource = addressSourceProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    // The constructor takes the payment source creator first and the address source second,
    // matching the fetch order above.
    FormValidatorImpl formValidator = new FormValidatorImpl(paymentSourceCreator, addressSource);
    dagger.internal.Preconditions.checkNotNull(formValidator, "Cannot return null from a non-@Nullable @Provides method");
    return formValidator;
  }
}
