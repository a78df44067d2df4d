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

  public final Provider<Scheduler> qProvider;

  public SecuredDataFactory(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<Scheduler> qProvider) {
    this.securedApiProvider = securedApiProvider;
    this.qProvider = qProvider;
  }

  @Override
  public TransactionRepository get() {
    return create(securedApiProvider, qProvider);
  }

  public static TransactionRepository create(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<Scheduler> qProvider) {
    // Both providers are asked on every call, API first, so any sharing depends on how those
    // providers are scoped.
    return proxySecuredData(securedApiProvider.get(), qProvider.get());
  }

  public static TransactionRepository proxySecuredData(SecuredDaltavikApi securedApi, Scheduler q) {
    TransactionRepository transactionRepository = ApiProviders.transactionRepository(securedApi, q);
    dagger.internal.Preconditions.checkNotNull(transactionRepository, "Cannot return null from a non-@Nullable @Provides method");
    return transactionRepository;
  }
}
