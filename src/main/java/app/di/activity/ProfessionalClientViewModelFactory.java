/*
 * Assembles a ClientsPresenterImpl for the professional clients list from seven injected
 * collaborators: event bus, client list source, client profile presenter, network wrapper,
 * RxPermissions requester, rationale resolver and scheduler. Each get() call pulls a value from
 * every provider once and constructs a new presenter, with whatever sharing the providers
 * themselves apply. The fragment wrapper is held only so that get() can reject a null value, and
 * its view is not passed on. The permissions and router factories in this package derive their
 * activity from that same wrapper type.
 */
package app.di.activity;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.clients.list.ClientListSource;
import app.core.ClientProfilePresenter;
import app.professional.clients.ClientsPresenterImpl;

import com.squareup.otto.Bus;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfessionalClientViewModelFactory implements Factory<ClientsPresenterImpl> {
    /**
     * Only null-checked in get(); neither the wrapper nor its view reaches the presenter.
     */
    public final ProfessionalClientActivityWrapper wrapper;

    public final Provider<Bus> eventBusProvider;

    public final Provider<ClientListSource> clientListSourceProvider;

    public final Provider<ClientProfilePresenter> clientProfilePresenterProvider;

    public final Provider<NetworkConnectionWrapper> networkConnectionProvider;

    public final Provider<RxPermissions> permissionRequesterProvider;

    public final Provider<PermissionsRationaleResolver> permissionsRationaleResolverProvider;

    public final Provider<Scheduler> schedulerProvider;

    public ProfessionalClientViewModelFactory(ProfessionalClientActivityWrapper wrapper,
                                              Provider<Bus> eventBusProvider,
                                              Provider<ClientListSource> clientListSourceProvider,
                                              Provider<ClientProfilePresenter> clientProfilePresenterProvider,
                                              Provider<NetworkConnectionWrapper> networkConnectionProvider,
                                              Provider<RxPermissions> permissionRequesterProvider,
                                              Provider<PermissionsRationaleResolver> permissionsRationaleResolverProvider,
                                              Provider<Scheduler> schedulerProvider) {
        this.wrapper = wrapper;
        this.eventBusProvider = eventBusProvider;
        this.clientListSourceProvider = clientListSourceProvider;
        this.clientProfilePresenterProvider = clientProfilePresenterProvider;
        this.networkConnectionProvider = networkConnectionProvider;
        this.permissionRequesterProvider = permissionRequesterProvider;
        this.permissionsRationaleResolverProvider = permissionsRationaleResolverProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ClientsPresenterImpl get() {
        // All seven providers are resolved before the wrapper check, so a null wrapper still
        // drives every provider once before the NullPointerException.
        Bus eventBus = eventBusProvider.get();
        ClientListSource clientListSource = clientListSourceProvider.get();
        ClientProfilePresenter clientProfilePresenter = clientProfilePresenterProvider.get();
        NetworkConnectionWrapper networkConnection = networkConnectionProvider.get();
        RxPermissions permissionRequester = permissionRequesterProvider.get();
        PermissionsRationaleResolver permissionsRationaleResolver = permissionsRationaleResolverProvider.get();
        Scheduler scheduler = schedulerProvider.get();
        if (wrapper == null) {
            throw new NullPointerException();
        }
        // Arguments go to the constructor in fetch order, with the client profile presenter placed
        // between the list source and the network wrapper.
        ClientsPresenterImpl presenter = new ClientsPresenterImpl(eventBus,
                clientListSource, clientProfilePresenter, networkConnection, permissionRequester,
                permissionsRationaleResolver, scheduler);
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
