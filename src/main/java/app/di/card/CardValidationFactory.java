/*
 * Assembles a CardZipPresenterImpl from five injected providers: a FormValidator, the Stripe
 * client, a network connection wrapper, an ErrorValidationHolder and an RxJava Scheduler. get()
 * pulls one instance from each provider and throws NullPointerException if the NewCardModule is
 * null. It then hands the five values to the presenter constructor in the same order they were
 * fetched. No state is kept between calls, so each call returns a new presenter.
 */
package app.di.card;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.checkout.validation.FormValidator;
import app.ui.cardzip.CardZipPresenterImpl;

public final class CardValidationFactory implements dagger.internal.Factory {
  public final NewCardModule module;

  public final javax.inject.Provider<FormValidator> formValidatorProvider;

  public final javax.inject.Provider<com.stripe.android.Stripe> paymentClientProvider;

  public final javax.inject.Provider<NetworkConnectionWrapper> networkWrapperProvider;

  public final javax.inject.Provider<ErrorValidationHolder> validationHolderProvider;

  public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  public CardValidationFactory(
      NewCardModule module,
      javax.inject.Provider<FormValidator> formValidatorProvider,
      javax.inject.Provider<com.stripe.android.Stripe> paymentClientProvider,
      javax.inject.Provider<NetworkConnectionWrapper> networkWrapperProvider,
      javax.inject.Provider<ErrorValidationHolder> validationHolderProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.module = module;
    this.formValidatorProvider = formValidatorProvider;
    this.paymentClientProvider = paymentClientProvider;
    this.networkWrapperProvider = networkWrapperProvider;
    this.validationHolderProvider = validationHolderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // All five providers are called even if module turns out to be null, because the check comes
    // after these reads.
    FormValidator formValidator = formValidatorProvider.get();
    com.stripe.android.Stripe paymentClient = paymentClientProvider.get();
    NetworkConnectionWrapper networkWrapper = networkWrapperProvider.get();
    ErrorValidationHolder validationHolder = validationHolderProvider.get();
    io.reactivex.Scheduler mainScheduler = schedulerProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    CardZipPresenterImpl presenter = new CardZipPresenterImpl(
        formValidator,
        paymentClient,
        networkWrapper,
        validationHolder,
        mainScheduler);
    // checkNotNull throws NullPointerException with this message if given null; here it receives
    // the result of a constructor call.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
