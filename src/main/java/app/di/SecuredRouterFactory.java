/*
 * Supplies an AppointmentRepository2 to Dagger by giving the secured Daltavik API and an RxJava
 * Scheduler to the static ApiProviders.appointmentRepository2. get() passes the two stored
 * providers to create, which reads both in parameter order and calls
 * provideAppointmentRepository2, where a null result is rejected. Each get() repeats the call,
 * since this class holds no instance.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.data.repository.AppointmentRepository2;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link ApiProviders#appointmentRepository2(SecuredDaltavikApi, io.reactivex.Scheduler)}
 */
public final class SecuredRouterFactory implements Factory<AppointmentRepository2> {

    public final Provider<SecuredDaltavikApi> securedApiProvider;

    public final Provider<io.reactivex.Scheduler> dependencyProvider;

    public SecuredRouterFactory(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        this.securedApiProvider = securedApiProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public AppointmentRepository2 get() {
        // Dagger calls this per request for the binding and gets a newly built value each time.
        return create(securedApiProvider, dependencyProvider);
    }

    public static AppointmentRepository2 create(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        // The secured API provider runs before the Scheduler provider; if it throws,
        // appointmentRepository2 is never called.
        return provideAppointmentRepository2(securedApiProvider.get(), dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#appointmentRepository2(SecuredDaltavikApi, io.reactivex.Scheduler)}.
     */
    public static AppointmentRepository2 provideAppointmentRepository2(
            final SecuredDaltavikApi securedApi,
            final io.reactivex.Scheduler dependencyClient) {
        AppointmentRepository2 repository = ApiProviders.appointmentRepository2(securedApi,
                dependencyClient);
        // A null repository throws NullPointerException with this message instead of being
        // injected.
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
