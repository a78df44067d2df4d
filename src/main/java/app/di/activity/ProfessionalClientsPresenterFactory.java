/*
 * Dagger factory that builds a new ClientsPresenterImpl on every get() call. It draws one instance
 * from each of seven providers and hands them to the presenter's constructor in a fixed order. The
 * providers are stored at construction and consulted only inside get(), so nothing is resolved
 * until a presenter is requested. Whether two presenters share a dependency depends on how each
 * provider is scoped.
 */
package app.di.activity;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.squareup.otto.Bus;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.clients.list.ClientListSource;
import app.core.ClientProfilePresenter;
import app.professional.clients.ClientsPresenterImpl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Assembles a new ClientsPresenterImpl on each get() from the clients list dependencies.
 */
public final class ProfessionalClientsPresenterFactory implements Factory<ClientsPresenterImpl> {
    public final ProfessionalClientActivityWrapper wrapper;

    /**
     * Each provider is queried once per get() call and its result goes into the presenter
     * unchanged, so a provider that returns a fresh object per call gives each presenter its own
     * instance.
     */
    public final Provider<Bus> eventBusProvider;

    public final Provider<ClientListSource> clientListSourceProvider;

    public final Provider<ClientProfilePresenter> trackerProvider;

    public final Provider<NetworkConnectionWrapper> networkConnectionProvider;

    public final Provider<RxPermissions> permissionRequesterProvider;

    public final Provider<PermissionsRationaleResolver> rationaleResolverProvider;

    public final Provider<Scheduler> schedulerProvider;

    public ProfessionalClientsPresenterFactory(ProfessionalClientActivityWrapper wrapper,
                                               Provider<Bus> eventBusProvider,
                                               Provider<ClientListSource> clientListSourceProvider,
                                               Provider<ClientProfilePresenter> trackerProvider,
                                               Provider<NetworkConnectionWrapper> networkConnectionProvider,
                                               Provider<RxPermissions> permissionRequesterProvider,
                                               Provider<PermissionsRationaleResolver> rationaleResolverProvider,
                                               Provider<Scheduler> schedulerProvider) {
        this.wrapper = wrapper;
        this.eventBusProvider = eventBusProvider;
        this.clientListSourceProvider = clientListSourceProvider;
        this.trackerProvider = trackerProvider;
        this.networkConnectionProvider = networkConnectionProvider;
        this.permissionRequesterProvider = permissionRequesterProvider;
        this.rationaleResolverProvider = rationaleResolverProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ClientsPresenterImpl get() {
        // Java evaluates the arguments left to right, so an exception from one provider stops the
        // later providers from running and no presenter is built.
        ClientsPresenterImpl presenter = new ClientsPresenterImpl(eventBusProvider.get(),
                clientListSourceProvider.get(), trackerProvider.get(), networkConnectionProvider.get(),
                permissionRequesterProvider.get(), rationaleResolverProvider.get(), schedulerProvider.get());
        // A constructor call never yields null, so this check always passes here.
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
