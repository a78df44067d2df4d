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
  public final Provider<DaltavikApi> apiProvider;

  public final Provider<f.a.q> dispatcherProvider;

  public ApiServiceFactory(Provider<DaltavikApi> apiProvider,
      Provider<f.a.q> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PaymentSourceRepositoryPlaceholder get() {
    // The api provider is queried before the dispatcher provider.
    return provideApiService(apiProvider.get(), dispatcherProvider.get());
  }

  public static PaymentSourceRepositoryPlaceholder provideInstance(Provider<DaltavikApi> apiProvider,
      Provider<f.a.q> dispatcherProvider) {
    return provideApiService(apiProvider.get(), dispatcherProvider.get());
  }

  public static PaymentSourceRepositoryPlaceholder provideApiService(DaltavikApi api,
      f.a.q dispatcher) {
    // The called method is named for the public repository, which fits that only DaltavikApi is
    // passed in.
    PaymentSourceRepositoryPlaceholder repository = ApiProviders.providePublicPaymentSourceRepository(api, dispatcher);
    // Not declared @Nullable, as the message says.
    b.t.a_2.a_3.a(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
