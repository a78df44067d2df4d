/*
 * Supplies an AppointmentPaymentRepository to Dagger by passing the secured Daltavik API and an
 * RxJava Scheduler to the static ApiProviders.appointmentPaymentRepository. get() hands the two
 * stored providers to create, which resolves both and calls provideAppointmentPaymentRepository;
 * that method rejects a null result. The class holds no instance, so each get() builds through the
 * provider method again.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.data.repository.AppointmentPaymentRepository;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link ApiProviders#appointmentPaymentRepository(SecuredDaltavikApi, io.reactivex.Scheduler)}
 */
public final class SecuredDispatcherFactory implements Factory<AppointmentPaymentRepository> {

    public final Provider<SecuredDaltavikApi> securedApiProvider;

    public final Provider<io.reactivex.Scheduler> dependencyProvider;

    public SecuredDispatcherFactory(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        this.securedApiProvider = securedApiProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public AppointmentPaymentRepository get() {
        return create(securedApiProvider, dependencyProvider);
    }

    public static AppointmentPaymentRepository create(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        // The arguments resolve left to right, so the secured API provider runs before the
        // Scheduler provider, and a failure in it stops the call.
        return provideAppointmentPaymentRepository(securedApiProvider.get(), dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#appointmentPaymentRepository(SecuredDaltavikApi, io.reactivex.Scheduler)}.
     */
    public static AppointmentPaymentRepository provideAppointmentPaymentRepository(
            final SecuredDaltavikApi securedApi,
            final io.reactivex.Scheduler dependencyClient) {
        AppointmentPaymentRepository repository = ApiProviders.appointmentPaymentRepository(securedApi,
                dependencyClient);
        // A null result throws NullPointerException with this message, so the binding never
        // produces null.
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
