/*
 * Creates a BankAccountPresenterImpl from a CodeValidator, the Stripe client, a network connection
 * wrapper, an ErrorValidationHolder and an RxJava Scheduler, each taken from its own provider.
 * get() reads every provider first, then requires NewBankAccountModule to be non-null, then passes
 * the values to the presenter constructor in fetch order. Its shape matches CardValidationFactory,
 * which builds CardZipPresenterImpl. The two differ in module type and in taking a CodeValidator
 * where that one takes a FormValidator.
 */
package app.di.card;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.checkout.validation.CodeValidator;
import app.ui.bankaccount.BankAccountPresenterImpl;

public final class TransactionFactory implements dagger.internal.Factory {
  public final NewBankAccountModule module;

  public final javax.inject.Provider<CodeValidator> codeValidatorProvider;

  public final javax.inject.Provider<com.stripe.android.Stripe> paymentClientProvider;

  public final javax.inject.Provider<NetworkConnectionWrapper> networkWrapperProvider;

  public final javax.inject.Provider<ErrorValidationHolder> validationHolderProvider;

  public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  public TransactionFactory(
      NewBankAccountModule module,
      javax.inject.Provider<CodeValidator> codeValidatorProvider,
      javax.inject.Provider<com.stripe.android.Stripe> paymentClientProvider,
      javax.inject.Provider<NetworkConnectionWrapper> networkWrapperProvider,
      javax.inject.Provider<ErrorValidationHolder> validationHolderProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.module = module;
    this.codeValidatorProvider = codeValidatorProvider;
    this.paymentClientProvider = paymentClientProvider;
    this.networkWrapperProvider = networkWrapperProvider;
    this.validationHolderProvider = validationHolderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // An exception thrown by any provider here propagates out of get() before the module check or
    // presenter construction runs.
    CodeValidator codeValidator = codeValidatorProvider.get();
    com.stripe.android.Stripe paymentClient = paymentClientProvider.get();
    NetworkConnectionWrapper networkWrapper = networkWrapperProvider.get();
    ErrorValidationHolder validationHolder = validationHolderProvider.get();
    io.reactivex.Scheduler mainScheduler = schedulerProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    BankAccountPresenterImpl presenter = new BankAccountPresenterImpl(
        codeValidator,
        paymentClient,
        networkWrapper,
        validationHolder,
        mainScheduler);
    // The null check is applied to the freshly constructed presenter before it is returned as a
    // plain Object.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
