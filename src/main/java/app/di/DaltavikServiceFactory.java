/*
 * Supplies an AppointmentRepository to Dagger by passing the plain and secured Daltavik APIs and
 * an RxJava Scheduler to the static ApiProviders.appointmentRepo. get() forwards the three stored
 * providers to create, which resolves them in parameter order and calls
 * provideAppointmentRepository, where a null result is rejected. Each get() repeats the chain,
 * since the class keeps no instance.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.data.repository.AppointmentRepository;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link ApiProviders#appointmentRepo(DaltavikApi, SecuredDaltavikApi, io.reactivex.Scheduler)}
 */
public final class DaltavikServiceFactory implements Factory<AppointmentRepository> {

    /**
     * appointmentRepo takes the plain API first and the secured API second, so this provider feeds
     * the first argument.
     */
    public final Provider<DaltavikApi> daltavikApiProvider;

    public final Provider<SecuredDaltavikApi> securedApiProvider;

    public final Provider<io.reactivex.Scheduler> dependencyProvider;

    public DaltavikServiceFactory(
            final javax.inject.Provider<DaltavikApi> daltavikApiProvider,
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        this.daltavikApiProvider = daltavikApiProvider;
        this.securedApiProvider = securedApiProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Dagger's entry point for the binding; it delegates to create with the three stored
     * providers.
     */
    @Override
    public AppointmentRepository get() {
        return create(daltavikApiProvider, securedApiProvider, dependencyProvider);
    }

    public static AppointmentRepository create(
            final javax.inject.Provider<DaltavikApi> daltavikApiProvider,
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        // Reads DaltavikApi, then SecuredDaltavikApi, then the Scheduler. A throw from any
        // provider stops the later reads, and appointmentRepo is never called.
        return provideAppointmentRepository(daltavikApiProvider.get(),
                securedApiProvider.get(),
                dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#appointmentRepo(DaltavikApi, SecuredDaltavikApi, io.reactivex.Scheduler)}.
     */
    public static AppointmentRepository provideAppointmentRepository(
            final DaltavikApi daltavikApi,
            final SecuredDaltavikApi securedApi,
            final io.reactivex.Scheduler dependencyClient) {
        AppointmentRepository repository = ApiProviders.appointmentRepo(daltavikApi,
                securedApi,
                dependencyClient);
        // A null repository throws NullPointerException with this message instead of reaching the
        // injection site.
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
