/*
 * Supplies an AddressSource to Dagger by combining a DaltavikApi with an RxJava Scheduler through
 * the static ApiProviders.addressSource. get() forwards the stored providers to create, which
 * resolves both values and calls provideAddressSource, where a null result is rejected. No result
 * is cached here, so each get() builds through addressSource again.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.payments.repository.AddressSource;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link ApiProviders#addressSource(DaltavikApi, io.reactivex.Scheduler)}
 */
public final class DaltavikApiRepositoryFactory implements Factory<AddressSource> {

    public final Provider<DaltavikApi> daltavikApiProvider;

    /**
     * Supplies the Scheduler that addressSource takes as its second argument.
     */
    public final Provider<io.reactivex.Scheduler> dependencyProvider;

    public DaltavikApiRepositoryFactory(
            final javax.inject.Provider<DaltavikApi> daltavikApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        this.daltavikApiProvider = daltavikApiProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Dagger calls this for the binding. create can also be called statically with any pair of
     * providers.
     */
    @Override
    public AddressSource get() {
        return create(daltavikApiProvider, dependencyProvider);
    }

    public static AddressSource create(
            final javax.inject.Provider<DaltavikApi> daltavikApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        // The DaltavikApi provider is read before the dependency provider, because Java evaluates
        // arguments left to right.
        return provideAddressSource(daltavikApiProvider.get(), dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#addressSource(DaltavikApi, io.reactivex.Scheduler)}.
     */
    public static AddressSource provideAddressSource(
            final DaltavikApi daltavikApi,
            final io.reactivex.Scheduler dependencyClient) {
        AddressSource addressSource = ApiProviders.addressSource(daltavikApi,
                dependencyClient);
        // On a null AddressSource this throws NullPointerException with the message, so injection
        // fails at once instead of at first use.
        dagger.internal.Preconditions.checkNotNull(addressSource, "Cannot return null from a non-@Nullable @Provides method");
        return addressSource;
    }
}
