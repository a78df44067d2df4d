/*
 * Assembles a new WhereFilterPresenter on each get() call from eight provided collaborators: an
 * Otto Bus, an AddressSearchGateway, RxPermissions, a PermissionsRationaleResolver, a
 * LocationProvider, an AnalyticsDispatcher, a NetworkConnectionWrapper and a Scheduler. Every
 * provider is called inside get(). Any collaborator whose binding builds a new object per call is
 * therefore new for each presenter. The FragmentModule must be non-null, but its fragment is not
 * read here.
 */
package d.d.a.e.providers;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import app.search.gateway.AddressSearchGateway;
import app.filter.where.WhereFilterPresenter;
import app.data.LocationProvider;

import io.reactivex.Scheduler;

public final class PermissionsScreenFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider;
    /**
     * Several provider names differ from what they supply. repositoryProvider gives the
     * AddressSearchGateway, activityProvider the RxPermissions, preferencesProvider the
     * LocationProvider and storageProvider the AnalyticsDispatcher.
     */
    public final javax.inject.Provider<AddressSearchGateway> repositoryProvider;
    public final javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> activityProvider;
    public final javax.inject.Provider<PermissionsRationaleResolver> resolverProvider;
    public final javax.inject.Provider<LocationProvider> preferencesProvider;
    public final javax.inject.Provider<AnalyticsDispatcher> storageProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> connectionProvider;
    public final javax.inject.Provider<Scheduler> schedulerProvider;
    public final FragmentModule module;

    public PermissionsScreenFactory(FragmentModule fragmentModule, javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider, javax.inject.Provider<AddressSearchGateway> repositoryProvider, javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> activityProvider, javax.inject.Provider<PermissionsRationaleResolver> resolverProvider, javax.inject.Provider<LocationProvider> preferencesProvider, javax.inject.Provider<AnalyticsDispatcher> storageProvider, javax.inject.Provider<NetworkConnectionWrapper> connectionProvider, javax.inject.Provider<Scheduler> schedulerProvider) {
        this.module = fragmentModule;
        this.eventBusProvider = eventBusProvider;
        this.repositoryProvider = repositoryProvider;
        this.activityProvider = activityProvider;
        this.resolverProvider = resolverProvider;
        this.preferencesProvider = preferencesProvider;
        this.storageProvider = storageProvider;
        this.connectionProvider = connectionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        FragmentModule fragmentModule = this.module;
        // All eight providers resolve in the order the presenter takes them, before the module
        // check, so each one runs even when get() then throws.
        com.squareup.otto.Bus eventBus = this.eventBusProvider.get();
        AddressSearchGateway gateway = this.repositoryProvider.get();
        com.tbruyelle.rxpermissions2.RxPermissions permissions = this.activityProvider.get();
        PermissionsRationaleResolver resolver = this.resolverProvider.get();
        LocationProvider location = this.preferencesProvider.get();
        AnalyticsDispatcher analytics = this.storageProvider.get();
        NetworkConnectionWrapper connection = this.connectionProvider.get();
        Scheduler scheduler = this.schedulerProvider.get();
        // Fails fast when the module is missing.
        if (fragmentModule == null) {
            throw null;
        }
        // The eight arguments follow the WhereFilterPresenter constructor order, from the bus
        // first to the scheduler last.
        WhereFilterPresenter presenter = new WhereFilterPresenter(eventBus, gateway, permissions, resolver, location, analytics, connection, scheduler);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
