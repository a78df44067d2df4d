/*
 * Supplies a PaymentRepository2 to Dagger by handing the secured Daltavik API and an RxJava
 * Scheduler to the static ApiProviders.paymentRemoteRepository. get() forwards the two stored
 * providers to create, which resolves both and calls providePaymentRepository2, where a null
 * result is rejected. The provider method's name differs from the returned type, so trace this
 * binding by paymentRemoteRepository.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.data.repository.PaymentRepository2;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link ApiProviders#paymentRemoteRepository(SecuredDaltavikApi, io.reactivex.Scheduler)}
 */
public final class SecuredMapperFactory implements Factory<PaymentRepository2> {

    public final Provider<SecuredDaltavikApi> securedApiProvider;

    public final Provider<io.reactivex.Scheduler> dependencyProvider;

    public SecuredMapperFactory(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        this.securedApiProvider = securedApiProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public PaymentRepository2 get() {
        return create(securedApiProvider, dependencyProvider);
    }

    public static PaymentRepository2 create(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        // Left-to-right evaluation reads the secured API before the Scheduler, and a throw from
        // either stops the call.
        return providePaymentRepository2(securedApiProvider.get(), dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#paymentRemoteRepository(SecuredDaltavikApi, io.reactivex.Scheduler)}.
     */
    public static PaymentRepository2 providePaymentRepository2(
            final SecuredDaltavikApi securedApi,
            final io.reactivex.Scheduler dependencyClient) {
        PaymentRepository2 repository = ApiProviders.paymentRemoteRepository(securedApi,
                dependencyClient);
        // A null repository raises NullPointerException with this message, so get() never returns
        // null.
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
