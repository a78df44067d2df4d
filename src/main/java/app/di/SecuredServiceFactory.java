/*
 * Supplies a SalonTimeRepository to Dagger by passing the secured Daltavik API and an RxJava
 * Scheduler to the static ApiProviders.salonTimeRepository. get() forwards the stored providers to
 * create, which resolves both and calls provideSalonTimeRepository, where a null result is
 * rejected. This class caches nothing, so each get() calls salonTimeRepository again.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.data.repository.SalonTimeRepository;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link ApiProviders#salonTimeRepository(SecuredDaltavikApi, io.reactivex.Scheduler)}
 */
public final class SecuredServiceFactory implements Factory<SalonTimeRepository> {

    public final Provider<SecuredDaltavikApi> securedApiProvider;

    public final Provider<io.reactivex.Scheduler> dependencyProvider;

    public SecuredServiceFactory(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        this.securedApiProvider = securedApiProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * It returns the result of create for the two stored providers and keeps no copy.
     */
    @Override
    public SalonTimeRepository get() {
        return create(securedApiProvider, dependencyProvider);
    }

    public static SalonTimeRepository create(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        // The secured API is read before the Scheduler; an exception from either provider stops
        // the chain before salonTimeRepository.
        return provideSalonTimeRepository(securedApiProvider.get(), dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#salonTimeRepository(SecuredDaltavikApi, io.reactivex.Scheduler)}.
     */
    public static SalonTimeRepository provideSalonTimeRepository(
            final SecuredDaltavikApi securedApi,
            final io.reactivex.Scheduler dependencyClient) {
        SalonTimeRepository repository = ApiProviders.salonTimeRepository(securedApi,
                dependencyClient);
        // A null SalonTimeRepository throws NullPointerException with this message, so get() never
        // returns null.
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
