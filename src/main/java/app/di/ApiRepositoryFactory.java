/*
 * Builds a PaymentSourceCreator on demand: get hands the stored providers to fromProviders, which
 * resolves each one and passes the values to provideApiRepository. That method calls
 * ApiProviders.paymentSourceCreator and refuses a null result. The factory keeps no cache, so each
 * get repeats the whole chain.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.payments.repository.PaymentSourceCreator;

/**
 * Supplies the PaymentSourceCreator that ApiProviders.paymentSourceCreator builds from the secured
 * API and a scheduler.
 */
public final class ApiRepositoryFactory implements dagger.internal.Factory<PaymentSourceCreator> {
  public final javax.inject.Provider<DaltavikApi> apiProvider;

  public final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider;

  /**
   * Read again on every get, and its Scheduler goes to paymentSourceCreator together with the
   * secured API.
   */
  public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  public ApiRepositoryFactory(javax.inject.Provider<DaltavikApi> apiProvider,
      javax.inject.Provider<SecuredDaltavikApi> securedApiProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.securedApiProvider = securedApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PaymentSourceCreator get() {
    return fromProviders(apiProvider, securedApiProvider, schedulerProvider);
  }

  /**
   * Static, so a caller holding only providers can use it without a factory instance; the
   * providers are resolved left to right.
   */
  public static PaymentSourceCreator fromProviders(javax.inject.Provider<DaltavikApi> apiProvider,
      javax.inject.Provider<SecuredDaltavikApi> securedApiProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    return provideApiRepository(apiProvider.get(), securedApiProvider.get(), schedulerProvider.get());
  }

  public static PaymentSourceCreator provideApiRepository(DaltavikApi api,
      SecuredDaltavikApi securedApi, io.reactivex.Scheduler scheduler) {
    PaymentSourceCreator creator = ApiProviders.paymentSourceCreator(securedApi, scheduler);
    // rejects a null result
    dagger.internal.Preconditions.checkNotNull(creator, "Cannot return null from a non-@Nullable @Provides method");
    // Reached only with a non-null creator; a null one makes checkNotNull throw
    // NullPointerException carrying the message above.
    return creator;
  }
}
