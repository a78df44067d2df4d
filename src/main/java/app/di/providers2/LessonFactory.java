/*
 * Builds a new ZipCodePresenterImpl on every get() call from an otto Bus, an AddressRepository,
 * UserPreferences, a Stripe client, a NetworkConnectionWrapper, an ErrorValidationHolder and an
 * io.reactivex.Scheduler. The constructor stores the PaymentModule and the seven providers
 * unchanged. get() draws one value from each provider in field order, rejects a null module, then
 * constructs the presenter. PaymentFactory in this package builds an AddressRepositoryImpl, while
 * this factory asks only for an AddressRepository.
 */
package app.di.providers2;

import app.data.UserPreferences;
import app.education.repository.accounts.AddressRepository;
import app.education.payment.ZipCodePresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LessonFactory implements Factory {
  public final PaymentModule module;

  public final Provider<com.squareup.otto.Bus> clientProvider;

  public final Provider<AddressRepository> lessonProvider;

  public final Provider<UserPreferences> storageProvider;

  public final Provider<com.stripe.android.Stripe> scheduleProvider;

  public final Provider<NetworkConnectionWrapper> networkProvider;

  public final Provider<ErrorValidationHolder> validationProvider;

  /**
   * Supplies the io.reactivex.Scheduler, which is passed last to the presenter.
   */
  public final Provider<io.reactivex.Scheduler> sessionProvider;

  public LessonFactory(
      PaymentModule module,
      Provider<com.squareup.otto.Bus> clientProvider,
      Provider<AddressRepository> lessonProvider,
      Provider<UserPreferences> storageProvider,
      Provider<com.stripe.android.Stripe> scheduleProvider,
      Provider<NetworkConnectionWrapper> networkProvider,
      Provider<ErrorValidationHolder> validationProvider,
      Provider<io.reactivex.Scheduler> sessionProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.lessonProvider = lessonProvider;
    this.storageProvider = storageProvider;
    this.scheduleProvider = scheduleProvider;
    this.networkProvider = networkProvider;
    this.validationProvider = validationProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The result is typed Object, so a caller casts it to ZipCodePresenterImpl.
   */
  @Override
  public Object get() {
    PaymentModule module = this.module;
    com.squareup.otto.Bus client = clientProvider.get();
    AddressRepository lesson = lessonProvider.get();
    UserPreferences storage = storageProvider.get();
    com.stripe.android.Stripe schedule = scheduleProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    ErrorValidationHolder validation = validationProvider.get();
    io.reactivex.Scheduler session = sessionProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      // throw null raises a NullPointerException that carries no message.
      throw null;
    }
    // lesson is the AddressRepository and schedule is the com.stripe.android.Stripe. Position decides which
    // constructor parameter each fills, so reordering these arguments changes the wiring
    ZipCodePresenterImpl presenter =
        new ZipCodePresenterImpl(client, lesson, storage, schedule, network, validation, session);
    // checkNotNull returns presenter unchanged when it is non-null, and otherwise throws
    // NullPointerException with this text.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
