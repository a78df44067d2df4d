package app.di.card;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.checkout.validation.FormValidator;
import app.ui.cardzip.CardZipPresenterImpl;

/**
 * Builds a new CardZipPresenterImpl on every get() call. NewCardModule is only checked for null
 * and never read.
 */
public final class CardValidationFactory implements e.c.b_2 {
  public final NewCardModule module;

  public final g.a.a_2<FormValidator> formValidatorProvider;

  public final g.a.a_2<d.m.a.o> paymentClientProvider;

  public final g.a.a_2<NetworkConnectionWrapper> networkWrapperProvider;

  public final g.a.a_2<ErrorValidationHolder> validationHolderProvider;

  public final g.a.a_2<f.a.q> schedulerProvider;

  public CardValidationFactory(
      NewCardModule module,
      g.a.a_2<FormValidator> formValidatorProvider,
      g.a.a_2<d.m.a.o> paymentClientProvider,
      g.a.a_2<NetworkConnectionWrapper> networkWrapperProvider,
      g.a.a_2<ErrorValidationHolder> validationHolderProvider,
      g.a.a_2<f.a.q> schedulerProvider) {
    this.module = module;
    this.formValidatorProvider = formValidatorProvider;
    this.paymentClientProvider = paymentClientProvider;
    this.networkWrapperProvider = networkWrapperProvider;
    this.validationHolderProvider = validationHolderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // All five providers are read before the module check, so a null module throws
    // NullPointerException only after every get() has run.
    FormValidator formValidator = formValidatorProvider.get();
    d.m.a.o paymentClient = paymentClientProvider.get();
    NetworkConnectionWrapper networkWrapper = networkWrapperProvider.get();
    ErrorValidationHolder validationHolder = validationHolderProvider.get();
    f.a.q mainScheduler = schedulerProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    // The parameter is typed as FormValidator, so any implementation bound to that type is passed
    // in, not only FormValidatorImpl.
    CardZipPresenterImpl presenter = new CardZipPresenterImpl(
        formValidator,
        paymentClient,
        networkWrapper,
        validationHolder,
        mainScheduler);
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
