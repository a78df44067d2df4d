/*
 * Supplies an ExternalAccountDataSource to Dagger from the secured Daltavik API and an RxJava
 * Scheduler, through the static ApiProviders.externalAccountDataSource. get() forwards the two
 * stored providers to create, which resolves each once and calls provideExternalAccountDataSource,
 * the method that rejects null. Nothing is stored, so every get() builds a value through the
 * provider method again.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.payments.repository.ExternalAccountDataSource;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link ApiProviders#externalAccountDataSource(SecuredDaltavikApi, io.reactivex.Scheduler)}
 */
public final class SecuredRepositoryFactory implements Factory<ExternalAccountDataSource> {

    public final Provider<SecuredDaltavikApi> securedApiProvider;

    /**
     * Supplies the Scheduler that externalAccountDataSource takes as its second argument.
     */
    public final Provider<io.reactivex.Scheduler> dependencyProvider;

    public SecuredRepositoryFactory(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        this.securedApiProvider = securedApiProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ExternalAccountDataSource get() {
        return create(securedApiProvider, dependencyProvider);
    }

    public static ExternalAccountDataSource create(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        // The providers are read left to right; a throw from the secured API provider leaves the
        // Scheduler provider unread.
        return provideExternalAccountDataSource(securedApiProvider.get(), dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#externalAccountDataSource(SecuredDaltavikApi, io.reactivex.Scheduler)}.
     */
    public static ExternalAccountDataSource provideExternalAccountDataSource(
            final SecuredDaltavikApi securedApi,
            final io.reactivex.Scheduler dependencyClient) {
        ExternalAccountDataSource dataSource = ApiProviders.externalAccountDataSource(securedApi,
                dependencyClient);
        // A null data source throws NullPointerException with this message, so the binding never
        // yields null.
        dagger.internal.Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
        return dataSource;
    }
}
