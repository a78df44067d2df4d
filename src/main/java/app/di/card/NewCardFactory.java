package app.di.card;

import app.checkout.validation.FormValidatorImpl;
import app.payments.repository.AddressSource;
import app.payments.repository.PaymentSourceCreator;

/**
 * Builds a new FormValidatorImpl from the payment source creator and the address source on every
 * get() call.
 */
public final class NewCardFactory implements e.c.b_2 {
  public final NewCardModule module;

  public final g.a.a_2<PaymentSourceCreator> paymentSourceCreatorProvider;

  public final g.a.a_2<AddressSource> addressSourceProvider;

  public NewCardFactory(
      NewCardModule module,
      g.a.a_2<PaymentSourceCreator> paymentSourceCreatorProvider,
      g.a.a_2<AddressSource> addressSourceProvider) {
    this.module = module;
    this.paymentSourceCreatorProvider = paymentSourceCreatorProvider;
    this.addressSourceProvider = addressSourceProvider;
  }

  @Override
  public Object get() {
    // Both providers are read before the module check, so a null module throws
    // NullPointerException only afterwards.
    PaymentSourceCreator paymentSourceCreator = paymentSourceCreatorProvider.get();
    AddressSource addressSource = addressSourceProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    FormValidatorImpl formValidator = new FormValidatorImpl(paymentSourceCreator, addressSource);
    b.t.a_2.a_3.a(formValidator, "Cannot return null from a non-@Nullable @Provides method");
    return formValidator;
  }
}
