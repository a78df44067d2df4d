/*
 * Supplies a ChargeRepository to Dagger from the secured Daltavik API and an RxJava Scheduler, via
 * the static ApiProviders.chargeRepository. get() gives the two stored providers to create, which
 * reads both and calls provideChargeRepository, where null is rejected. Every get() calls
 * chargeRepository afresh; nothing is cached.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.data.repository.ChargeRepository;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link ApiProviders#chargeRepository(SecuredDaltavikApi, io.reactivex.Scheduler)}
 */
public final class SecuredHandlerFactory implements Factory<ChargeRepository> {

    public final Provider<SecuredDaltavikApi> securedApiProvider;

    public final Provider<io.reactivex.Scheduler> dependencyProvider;

    public SecuredHandlerFactory(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        this.securedApiProvider = securedApiProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ChargeRepository get() {
        return create(securedApiProvider, dependencyProvider);
    }

    /**
     * Being static, create lets code that holds the two providers build a ChargeRepository without
     * a factory instance.
     */
    public static ChargeRepository create(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        // The secured API provider is read first; if it throws, the Scheduler provider is not read
        // and chargeRepository is not called.
        return provideChargeRepository(securedApiProvider.get(), dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#chargeRepository(SecuredDaltavikApi, io.reactivex.Scheduler)}.
     */
    public static ChargeRepository provideChargeRepository(
            final SecuredDaltavikApi securedApi,
            final io.reactivex.Scheduler dependencyClient) {
        ChargeRepository repository = ApiProviders.chargeRepository(securedApi,
                dependencyClient);
        // A null ChargeRepository throws NullPointerException with this message instead of being
        // injected.
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
