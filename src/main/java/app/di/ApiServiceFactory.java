/*
 * Dagger factory that produces a PaymentSourceRepositoryPlaceholder from a DaltavikApi and an
 * RxJava Scheduler. The constructor only stores the two providers. get() and the static
 * provideInstance both resolve them when called and pass the results to provideApiService, which
 * delegates to ApiProviders and rejects a null result.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;

import app.core.ApiProviders;
import app.main.base.data.repository.PaymentSourceRepositoryPlaceholder;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds PaymentSourceRepositoryPlaceholder via providePublicPaymentSourceRepository using
 * DaltavikApi. NetworkRepositoryFactory uses SecuredDaltavikApi instead.
 */
public final class ApiServiceFactory implements Factory<PaymentSourceRepositoryPlaceholder> {
  /**
   * Resolved on every get(), not at construction, so each call sees whatever this provider
   * currently supplies.
   */
  public final Provider<DaltavikApi> apiProvider;

  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public ApiServiceFactory(Provider<DaltavikApi> apiProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PaymentSourceRepositoryPlaceholder get() {
    return provideApiService(apiProvider.get(), dispatcherProvider.get());
  }

  public static PaymentSourceRepositoryPlaceholder provideInstance(Provider<DaltavikApi> apiProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    return provideApiService(apiProvider.get(), dispatcherProvider.get());
  }

  public static PaymentSourceRepositoryPlaceholder provideApiService(DaltavikApi api,
      io.reactivex.Scheduler dispatcher) {
    // The called method is named for the public repository, which fits that only DaltavikApi is
    // passed in.
    PaymentSourceRepositoryPlaceholder repository = ApiProviders.providePublicPaymentSourceRepository(api, dispatcher);
    // Throws NullPointerException with this message if ApiProviders returns null, so callers never
    // receive null from this binding.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
