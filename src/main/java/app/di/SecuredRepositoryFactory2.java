package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.payments.repository.CardDataSource;
import e.c.Factory;
import f.a.q;
import g.a.Provider;

/**
 * Builds a CardDataSource through ApiProviders.provideUserSourceImpl. Nothing is cached, so every
 * get() asks both providers again.
 */
public final class SecuredRepositoryFactory2 implements Factory<CardDataSource> {
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  public final Provider<q> qProvider;

  public SecuredRepositoryFactory2(Provider<SecuredDaltavikApi> securedApiProvider, Provider<q> qProvider) {
    this.securedApiProvider = securedApiProvider;
    this.qProvider = qProvider;
  }

  @Override
  public CardDataSource get() {
    return create(securedApiProvider, qProvider);
  }

  public static CardDataSource create(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<q> qProvider) {
    // Java evaluates arguments left to right, so the secured API is fetched before q.
    return proxySecuredRepository(securedApiProvider.get(), qProvider.get());
  }

  public static CardDataSource proxySecuredRepository(SecuredDaltavikApi securedApi, q q) {
    CardDataSource cardDataSource = ApiProviders.provideUserSourceImpl(securedApi, q);
    b.t.a_2.a_3.a(cardDataSource, "Cannot return null from a non-@Nullable @Provides method");
    return cardDataSource;
  }
}
