/*
 * Dagger factory producing app.payments.repository.PaymentSourceRepository from a
 * SecuredDaltavikApi and a Scheduler. get() and the static provideInstance resolve both providers
 * on each call. They pass the values to provideRemoteRepository, which returns the module result
 * after a null check.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite the class name, this binds PaymentSourceRepository, built by
 * ApiProviders.paymentSourceRepository.
 */
public final class NetworkRepositoryFactory implements Factory<app.payments.repository.PaymentSourceRepository> {
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  /**
   * The Scheduler is handed unchanged to ApiProviders as the dispatcher.
   */
  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public NetworkRepositoryFactory(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.securedApiProvider = securedApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public app.payments.repository.PaymentSourceRepository get() {
    return provideRemoteRepository(securedApiProvider.get(), dispatcherProvider.get());
  }

  public static app.payments.repository.PaymentSourceRepository provideInstance(
      Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    // Same steps as get(), usable without building a factory instance.
    return provideRemoteRepository(securedApiProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only SecuredDaltavikApi reaches this repository. No DaltavikApi is passed.
   */
  public static app.payments.repository.PaymentSourceRepository provideRemoteRepository(
      SecuredDaltavikApi securedApi, io.reactivex.Scheduler dispatcher) {
    app.payments.repository.PaymentSourceRepository repository = ApiProviders.paymentSourceRepository(securedApi, dispatcher);
    // Throws NullPointerException with this message if the module returns null.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
