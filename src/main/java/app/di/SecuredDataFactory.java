package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.TransactionRepository;
import e.c.Factory;
import f.a.q;
import g.a.Provider;

/**
 * Supplies a TransactionRepository made by ApiProviders.provideBookmarkRepository from the secured
 * API and a q.
 */
public final class SecuredDataFactory implements Factory<TransactionRepository> {
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  public final Provider<q> qProvider;

  public SecuredDataFactory(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<q> qProvider) {
    this.securedApiProvider = securedApiProvider;
    this.qProvider = qProvider;
  }

  @Override
  public TransactionRepository get() {
    return create(securedApiProvider, qProvider);
  }

  public static TransactionRepository create(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<q> qProvider) {
    // Both providers are asked on every call, API first, so any sharing depends on how those
    // providers are scoped.
    return proxySecuredData(securedApiProvider.get(), qProvider.get());
  }

  public static TransactionRepository proxySecuredData(SecuredDaltavikApi securedApi, q q) {
    TransactionRepository transactionRepository = ApiProviders.provideBookmarkRepository(securedApi, q);
    b.t.a_2.a_3.a(transactionRepository, "Cannot return null from a non-@Nullable @Provides method");
    return transactionRepository;
  }
}
