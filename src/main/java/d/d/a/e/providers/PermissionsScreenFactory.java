package d.d.a.e.providers;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import app.search.gateway.AddressSearchGateway;
import app.filter.where.WhereFilterPresenter;
import app.data.LocationProvider;

import f.a.q;

/**
 * Builds a WhereFilterPresenter from eight providers; the module is only checked for null and its
 * fragment is not read.
 */
public final class PermissionsScreenFactory implements e.c.b_2 {
    public final g.a.a_2<d.l.a.b_2> eventBusProvider;
    public final g.a.a_2<AddressSearchGateway> repositoryProvider;
    /**
     * Supplies an instance of the type ActivityDialogFactory builds from the fragment's activity.
     */
    public final g.a.a_2<d.n.a.d_2> activityProvider;
    public final g.a.a_2<PermissionsRationaleResolver> resolverProvider;
    /**
     * This field supplies the LocationProvider and storageProvider the AnalyticsDispatcher,
     * whatever their names say.
     */
    public final g.a.a_2<LocationProvider> preferencesProvider;
    public final g.a.a_2<AnalyticsDispatcher> storageProvider;
    public final g.a.a_2<NetworkConnectionWrapper> connectionProvider;
    public final g.a.a_2<q> schedulerProvider;
    public final FragmentModule module;

    /**
     * Parameters follow the field declaration order, which is also the presenter's argument order.
     */
    public PermissionsScreenFactory(FragmentModule fragmentModule, g.a.a_2<d.l.a.b_2> eventBusProvider, g.a.a_2<AddressSearchGateway> repositoryProvider, g.a.a_2<d.n.a.d_2> activityProvider, g.a.a_2<PermissionsRationaleResolver> resolverProvider, g.a.a_2<LocationProvider> preferencesProvider, g.a.a_2<AnalyticsDispatcher> storageProvider, g.a.a_2<NetworkConnectionWrapper> connectionProvider, g.a.a_2<q> schedulerProvider) {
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

    /**
     * All eight providers are queried in declaration order before the module check, so every
     * dependency is created even when the check throws.
     */
    @Override
    public Object get() {
        FragmentModule fragmentModule = this.module;
        d.l.a.b_2 eventBus = this.eventBusProvider.get();
        AddressSearchGateway gateway = this.repositoryProvider.get();
        d.n.a.d_2 permissions = this.activityProvider.get();
        PermissionsRationaleResolver resolver = this.resolverProvider.get();
        LocationProvider location = this.preferencesProvider.get();
        AnalyticsDispatcher analytics = this.storageProvider.get();
        NetworkConnectionWrapper connection = this.connectionProvider.get();
        q scheduler = this.schedulerProvider.get();
        // Fails fast when the module is missing.
        if (fragmentModule == null) {
            throw null;
        }
        // A new presenter is built on every call; this factory caches nothing.
        WhereFilterPresenter presenter = new WhereFilterPresenter(eventBus, gateway, permissions, resolver, location, analytics, connection, scheduler);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
