/*
 * Assembles a ClientSelectionPresenterImpl for the client-selection screen from six dependencies,
 * each pulled from its own Provider. The event bus, list source, network wrapper, RxPermissions
 * requester, rationale resolver and scheduler all come from outside. The module is not passed to
 * the presenter and only has to be non-null. Every get() call asks all six providers again and
 * constructs a fresh presenter, so whether collaborators are shared depends on how each provider
 * is scoped.
 */
package app.di.activity;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.clients.list.ClientListSource;
import app.ui.clientselection.ClientSelectionPresenterImpl;

import com.squareup.otto.Bus;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ClientSelectionViewModelFactory implements Factory<ClientSelectionPresenterImpl> {
    /**
     * Kept only so get() can reject a null module; none of its state, including the activity,
     * reaches the presenter.
     */
    public final ClientSelectionActivityModule module;

    public final Provider<Bus> eventBusProvider;

    public final Provider<ClientListSource> clientListSourceProvider;

    public final Provider<NetworkConnectionWrapper> networkConnectionProvider;

    public final Provider<RxPermissions> permissionRequesterProvider;

    public final Provider<PermissionsRationaleResolver> permissionsRationaleResolverProvider;

    public final Provider<Scheduler> schedulerProvider;

    public ClientSelectionViewModelFactory(ClientSelectionActivityModule module,
                                           Provider<Bus> eventBusProvider,
                                           Provider<ClientListSource> clientListSourceProvider,
                                           Provider<NetworkConnectionWrapper> networkConnectionProvider,
                                           Provider<RxPermissions> permissionRequesterProvider,
                                           Provider<PermissionsRationaleResolver> permissionsRationaleResolverProvider,
                                           Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.clientListSourceProvider = clientListSourceProvider;
        this.networkConnectionProvider = networkConnectionProvider;
        this.permissionRequesterProvider = permissionRequesterProvider;
        this.permissionsRationaleResolverProvider = permissionsRationaleResolverProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ClientSelectionPresenterImpl get() {
        // All providers are queried before the module check below, so with a null module each of
        // them still runs once before the exception.
        Bus eventBus = eventBusProvider.get();
        ClientListSource clientListSource = clientListSourceProvider.get();
        NetworkConnectionWrapper networkConnection = networkConnectionProvider.get();
        RxPermissions permissionRequester = permissionRequesterProvider.get();
        PermissionsRationaleResolver permissionsRationaleResolver = permissionsRationaleResolverProvider.get();
        Scheduler scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // The presenter receives the six dependencies in the order they were fetched; the module
        // itself is not among them.
        ClientSelectionPresenterImpl presenter = new ClientSelectionPresenterImpl(eventBus,
                clientListSource, networkConnection, permissionRequester,
                permissionsRationaleResolver, scheduler);
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
