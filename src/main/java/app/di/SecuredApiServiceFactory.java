/*
 * Supplies a ProfAppointmentRepository to Dagger through the static
 * ApiProviders.profAppointmentRepository, which takes only the secured Daltavik API and an RxJava
 * Scheduler. get() passes the two stored providers to create, which resolves both and calls
 * provideSecuredApiService, where a null result is rejected. Each get() runs the chain again; no
 * instance is kept.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.data.repository.ProfAppointmentRepository;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link app.core.ApiProviders#profAppointmentRepository(SecuredDaltavikApi, io.reactivex.Scheduler)}
 */
public final class SecuredApiServiceFactory implements Factory<ProfAppointmentRepository> {

    public final Provider<SecuredDaltavikApi> securedApiProvider;

    public final Provider<io.reactivex.Scheduler> dependencyProvider;

    public SecuredApiServiceFactory(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        this.securedApiProvider = securedApiProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ProfAppointmentRepository get() {
        return create(securedApiProvider, dependencyProvider);
    }

    public static ProfAppointmentRepository create(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        // The secured API is read before the Scheduler; if its provider throws, the Scheduler is
        // never read.
        return provideSecuredApiService(securedApiProvider.get(), dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#profAppointmentRepository(SecuredDaltavikApi, io.reactivex.Scheduler)}.
     */
    public static ProfAppointmentRepository provideSecuredApiService(
            final SecuredDaltavikApi securedApi,
            final io.reactivex.Scheduler dependencyClient) {
        // This method is named provideSecuredApiService but delegates to
        // profAppointmentRepository, so search by both names when tracing.
        ProfAppointmentRepository repository = ApiProviders.profAppointmentRepository(securedApi,
                dependencyClient);
        // A null repository throws NullPointerException with this message, stopping injection
        // here.
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
