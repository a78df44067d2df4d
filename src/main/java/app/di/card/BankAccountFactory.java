/*
 * Builds a new CodeValidatorAdapter around a PaymentSourceCreator on each get() call, taking the
 * creator from the injected javax.inject Provider; the NewBankAccountModule is used only in a null
 * check.
 */
package app.di.card;

import app.checkout.validation.CodeValidatorAdapter;
import app.payments.repository.PaymentSourceCreator;

public final class BankAccountFactory implements dagger.internal.Factory {
  public final NewBankAccountModule module;

  public final javax.inject.Provider<PaymentSourceCreator> paymentSourceCreatorProvider;

  public BankAccountFactory(NewBankAccountModule module,
      javax.inject.Provider<PaymentSourceCreator> paymentSourceCreatorProvider) {
    this.module = module;
    this.paymentSourceCreatorProvider = paymentSourceCreatorProvider;
  }

  @Override
  public Object get() {
    // The provider is called before the module check, so a null module still costs one
    // PaymentSourceCreator lookup.
    PaymentSourceCreator paymentSourceCreator = paymentSourceCreatorProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    CodeValidatorAdapter adapter = new CodeValidatorAdapter(paymentSourceCreator);
    dagger.internal.Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
