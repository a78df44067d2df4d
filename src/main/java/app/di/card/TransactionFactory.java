package app.di.card;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.checkout.validation.CodeValidator;
import app.ui.bankaccount.BankAccountPresenterImpl;

/**
 * Builds a new BankAccountPresenterImpl on every get() call. NewBankAccountModule is only checked
 * for null and never read.
 */
public final class TransactionFactory implements e.c.b_2 {
  public final NewBankAccountModule module;

  public final g.a.a_2<CodeValidator> codeValidatorProvider;

  public final g.a.a_2<d.m.a.o> paymentClientProvider;

  public final g.a.a_2<NetworkConnectionWrapper> networkWrapperProvider;

  public final g.a.a_2<ErrorValidationHolder> validationHolderProvider;

  public final g.a.a_2<f.a.q> schedulerProvider;

  public TransactionFactory(
      NewBankAccountModule module,
      g.a.a_2<CodeValidator> codeValidatorProvider,
      g.a.a_2<d.m.a.o> paymentClientProvider,
      g.a.a_2<NetworkConnectionWrapper> networkWrapperProvider,
      g.a.a_2<ErrorValidationHolder> validationHolderProvider,
      g.a.a_2<f.a.q> schedulerProvider) {
    this.module = module;
    this.codeValidatorProvider = codeValidatorProvider;
    this.paymentClientProvider = paymentClientProvider;
    this.networkWrapperProvider = networkWrapperProvider;
    this.validationHolderProvider = validationHolderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // All five providers are read before the module check. With a null module each get() still
    // runs, and the NullPointerException follows.
    CodeValidator codeValidator = codeValidatorProvider.get();
    d.m.a.o paymentClient = paymentClientProvider.get();
    NetworkConnectionWrapper networkWrapper = networkWrapperProvider.get();
    ErrorValidationHolder validationHolder = validationHolderProvider.get();
    f.a.q mainScheduler = schedulerProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    // Nothing here checks the five provided values for null; they go straight to the constructor.
    BankAccountPresenterImpl presenter = new BankAccountPresenterImpl(
        codeValidator,
        paymentClient,
        networkWrapper,
        validationHolder,
        mainScheduler);
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
