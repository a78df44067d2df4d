/*
 * Wraps ApiProviders.transactionRepository as an injectable factory. get() passes its two stored
 * providers to create, which resolves them and hands the values to proxySecuredData, where a null
 * result is rejected before it can be returned.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.TransactionRepository;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Supplies a TransactionRepository made by ApiProviders.transactionRepository from the secured
 * API and a Scheduler.
 */
public final class SecuredDataFactory implements Factory<TransactionRepository> {
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public SecuredDataFactory(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<Scheduler> schedulerProvider) {
    this.securedApiProvider = securedApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TransactionRepository get() {
    return create(securedApiProvider, schedulerProvider);
  }

  public static TransactionRepository create(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<Scheduler> schedulerProvider) {
    // Java evaluates arguments left to right, so the secured API is resolved before the Scheduler.
    // Nothing is cached, so every call asks both providers again.
    return proxySecuredData(securedApiProvider.get(), schedulerProvider.get());
  }

  public static TransactionRepository proxySecuredData(SecuredDaltavikApi securedApi, Scheduler scheduler) {
    TransactionRepository transactionRepository = ApiProviders.transactionRepository(securedApi, scheduler);
    // checkNotNull throws a NullPointerException with this message when given null and otherwise
    // returns the repository unchanged.
    dagger.internal.Preconditions.checkNotNull(transactionRepository, "Cannot return null from a non-@Nullable @Provides method");
    return transactionRepository;
  }
}
