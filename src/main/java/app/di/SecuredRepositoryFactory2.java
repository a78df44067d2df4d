package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.payments.repository.CardDataSource;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds a CardDataSource through ApiProviders.cardDataSource. Nothing is cached, so every
 * get() asks both providers again.
 */
public final class SecuredRepositoryFactory2 implements Factory<CardDataSource> {
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  public final Provider<Scheduler> qProvider;

  public SecuredRepositoryFactory2(Provider<SecuredDaltavikApi> securedApiProvider, Provider<Scheduler> qProvider) {
    this.securedApiProvider = securedApiProvider;
    this.qProvider = qProvider;
  }

  @Override
  public CardDataSource get() {
    return create(securedApiProvider, qProvider);
  }

  public static CardDataSource create(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<Scheduler> qProvider) {
    // Java evaluates arguments left to right, so the secured API is fetched before Scheduler.
    return proxySecuredRepository(securedApiProvider.get(), qProvider.get());
  }

  public static CardDataSource proxySecuredRepository(SecuredDaltavikApi securedApi, Scheduler q) {
    CardDataSource cardDataSource = ApiProviders.cardDataSource(securedApi, q);
    dagger.internal.Preconditions.checkNotNull(cardDataSource, "Cannot return null from a non-@Nullable @Provides method");
    return cardDataSource;
  }
}
