/*
 * Dagger factory for CustomerSource, which ApiProviders.customerSource builds from a
 * SecuredDaltavikApi and a Scheduler. get() and the static provideInstance both resolve the two
 * providers and call provideCustomerSource, which returns the source only when it is not null.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.payments.repository.CustomerSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomerSourceFactory implements Factory<CustomerSource> {
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  public final Provider<io.reactivex.Scheduler> dispatcherProvider;

  public CustomerSourceFactory(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    this.securedApiProvider = securedApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CustomerSource get() {
    // Resolves both providers on every call, because this factory holds no instance.
    return provideCustomerSource(securedApiProvider.get(), dispatcherProvider.get());
  }

  public static CustomerSource provideInstance(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<io.reactivex.Scheduler> dispatcherProvider) {
    return provideCustomerSource(securedApiProvider.get(), dispatcherProvider.get());
  }

  public static CustomerSource provideCustomerSource(SecuredDaltavikApi securedApi,
      io.reactivex.Scheduler dispatcher) {
    CustomerSource source = ApiProviders.customerSource(securedApi, dispatcher);
    // A null source throws NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
