/*
 * Creates a ServicePresenterImpl on every get() call from a ServiceBookingGateway, a connection
 * wrapper, an AnalyticsDispatcher and a scheduler. Providers are queried in that order, the module
 * is null-checked, and the new presenter is returned as Object. Analytics is passed third, between
 * the connection wrapper and the scheduler.
 */
package app.di.services.provision;

import analytics.event.AnalyticsDispatcher;
import app.profile.service.ServiceBookingGateway;
import app.professional.salon.services.list.ServicePresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryServicesViewModelFactory implements Factory {

    public final CategoryServicesActivityModule module;

    /**
     * Supplies the ServiceBookingGateway, the presenter's first argument.
     */
    public final Provider<ServiceBookingGateway> serviceBookingProvider;

    public final Provider<NetworkConnectionWrapper> connectionProvider;

    public final Provider<AnalyticsDispatcher> analyticsProvider;

    public final Provider<io.reactivex.Scheduler> sessionProvider;

    public CategoryServicesViewModelFactory(CategoryServicesActivityModule module, Provider<ServiceBookingGateway> serviceBookingProvider, Provider<NetworkConnectionWrapper> connectionProvider, Provider<AnalyticsDispatcher> analyticsProvider, Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.serviceBookingProvider = serviceBookingProvider;
        this.connectionProvider = connectionProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        ServiceBookingGateway serviceBooking = serviceBookingProvider.get();
        NetworkConnectionWrapper connection = connectionProvider.get();
        AnalyticsDispatcher analytics = analyticsProvider.get();
        io.reactivex.Scheduler session = sessionProvider.get();
        // All four providers have run by this point, so a null module fails only after their work.
        if (module == null) {
            throw new NullPointerException();
        }
        // Order must stay gateway, connection, analytics, scheduler to match the presenter
        // constructor.
        ServicePresenterImpl presenter = new ServicePresenterImpl(serviceBooking, connection, analytics, session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
