package app.di.card;

import app.checkout.validation.CodeValidatorAdapter;
import app.payments.repository.PaymentSourceCreator;

/**
 * Wraps the payment source creator in a new CodeValidatorAdapter on every get() call.
 */
public final class BankAccountFactory implements e.c.b_2 {
  public final NewBankAccountModule module;

  public final g.a.a_2<PaymentSourceCreator> paymentSourceCreatorProvider;

  public BankAccountFactory(NewBankAccountModule module,
      g.a.a_2<PaymentSourceCreator> paymentSourceCreatorProvider) {
    this.module = module;
    this.paymentSourceCreatorProvider = paymentSourceCreatorProvider;
  }

  @Override
  public Object get() {
    // The provider runs before the module check, and only then does a null module throw
    // NullPointerException.
    PaymentSourceCreator paymentSourceCreator = paymentSourceCreatorProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    CodeValidatorAdapter adapter = new CodeValidatorAdapter(paymentSourceCreator);
    b.t.a_2.a_3.a(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
