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
public final class CardDataSourceFactory implements Factory<CardDataSource> {
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public CardDataSourceFactory(Provider<SecuredDaltavikApi> securedApiProvider, Provider<Scheduler> schedulerProvider) {
    this.securedApiProvider = securedApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CardDataSource get() {
    return create(securedApiProvider, schedulerProvider);
  }

  public static CardDataSource create(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<Scheduler> schedulerProvider) {
    // Java evaluates arguments left to right, so the secured API is fetched before Scheduler.
    return proxySecuredRepository(securedApiProvider.get(), schedulerProvider.get());
  }

  public static CardDataSource proxySecuredRepository(SecuredDaltavikApi securedApi, Scheduler scheduler) {
    CardDataSource cardDataSource = ApiProviders.cardDataSource(securedApi, scheduler);
    dagger.internal.Preconditions.checkNotNull(cardDataSource, "Cannot return null from a non-@Nullable @Provides method");
    return cardDataSource;
  }
}
