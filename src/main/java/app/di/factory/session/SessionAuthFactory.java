/*
 * Creates a new ProAccountPresenterImpl on each get() call from UserPreferences, a
 * PaymentRepository, a NetworkConnectionWrapper and a Scheduler. The providers are captured at
 * construction and each is read once per call, UserPreferences first, matching the constructor's
 * argument order. It is tied to SessionStoreModule, the same module type that
 * SessionRepositoryFactory takes.
 */
package app.di.factory.session;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.education.repository.payments.PaymentRepository;
import pro.account.ProAccountPresenterImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SessionAuthFactory implements Factory {
  public final SessionStoreModule module;
  public final Provider<UserPreferences> firstProvider;
  /**
   * Declared as the PaymentRepository interface, so the presenter does not depend on which
   * implementation the provider supplies.
   */
  public final Provider<PaymentRepository> secondProvider;
  public final Provider<NetworkConnectionWrapper> thirdProvider;
  public final Provider<Scheduler> fourthProvider;

  public SessionAuthFactory(SessionStoreModule module, Provider<UserPreferences> firstProvider,
      Provider<PaymentRepository> secondProvider,
      Provider<NetworkConnectionWrapper> thirdProvider,
      Provider<Scheduler> fourthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * The result comes back as Object through the raw Factory type.
   */
  @Override
  public Object get() {
    UserPreferences userPreferences = firstProvider.get();
    PaymentRepository paymentRepository = secondProvider.get();
    NetworkConnectionWrapper wrapper = thirdProvider.get();
    Scheduler scheduler = fourthProvider.get();
    ProAccountPresenterImpl presenter =
        new ProAccountPresenterImpl(userPreferences, paymentRepository, wrapper, scheduler);
    // Checks that the provided value is not null.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
