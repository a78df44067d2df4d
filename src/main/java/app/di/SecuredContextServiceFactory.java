/*
 * Supplies a ClientRepository to Dagger through the static ApiProviders.prodRepository, given a
 * Context, the secured Daltavik API and an RxJava Scheduler. get() forwards the three stored
 * providers to create, which reads each once in parameter order and calls provideClientRepository,
 * where a null result is rejected. The provider method is named prodRepository while the type is
 * ClientRepository, so trace the binding by the method name. Nothing is cached between get()
 * calls.
 */
package app.di;

import android.content.Context;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.data.repository.ClientRepository;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link ApiProviders#prodRepository(Context, SecuredDaltavikApi, io.reactivex.Scheduler)}
 */
public final class SecuredContextServiceFactory implements Factory<ClientRepository> {

    public final Provider<Context> contextProvider;

    public final Provider<SecuredDaltavikApi> securedApiProvider;

    public final Provider<io.reactivex.Scheduler> dependencyProvider;

    public SecuredContextServiceFactory(
            final javax.inject.Provider<Context> contextProvider,
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        this.contextProvider = contextProvider;
        this.securedApiProvider = securedApiProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ClientRepository get() {
        return create(contextProvider, securedApiProvider, dependencyProvider);
    }

    public static ClientRepository create(
            final javax.inject.Provider<Context> contextProvider,
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        // Context is read first, then the secured API, then the Scheduler. A throw from any
        // provider skips the rest and skips prodRepository.
        return provideClientRepository(contextProvider.get(),
                securedApiProvider.get(),
                dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#prodRepository(Context, SecuredDaltavikApi, io.reactivex.Scheduler)}.
     */
    public static ClientRepository provideClientRepository(
            final Context context,
            final SecuredDaltavikApi securedApi,
            final io.reactivex.Scheduler dependencyClient) {
        ClientRepository repository = ApiProviders.prodRepository(context,
                securedApi,
                dependencyClient);
        // A null ClientRepository throws NullPointerException with this message instead of being
        // injected.
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
