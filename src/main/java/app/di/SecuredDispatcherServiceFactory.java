/*
 * Dagger factory for PaymentOrderRepository, which ApiProviders.paymentOrderRepository builds from
 * a SecuredDaltavikApi and a Scheduler. get() and the static provideInstance resolve both
 * providers on each call. They pass the values to providePaymentOrderRepository, which throws
 * rather than return null.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.PaymentOrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecuredDispatcherServiceFactory implements Factory<PaymentOrderRepository> {
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  /**
   * Its Scheduler is handed unchanged to ApiProviders as the dispatcher.
   */
  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public SecuredDispatcherServiceFactory(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.securedApiProvider = securedApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PaymentOrderRepository get() {
    return providePaymentOrderRepository(securedApiProvider.get(), dispatcherProvider.get());
  }

  public static PaymentOrderRepository provideInstance(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    // Same work as get(), without needing a factory instance.
    return providePaymentOrderRepository(securedApiProvider.get(), dispatcherProvider.get());
  }

  /**
   * The parameter named api has the type SecuredDaltavikApi.
   */
  public static PaymentOrderRepository providePaymentOrderRepository(SecuredDaltavikApi api,
      io.reactivex.Scheduler dispatcher) {
    PaymentOrderRepository repository = ApiProviders.paymentOrderRepository(api, dispatcher);
    // Throws NullPointerException with this message on a null repository.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
