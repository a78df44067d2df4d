package app.artist.di;

import app.profile.overview.artists.ArtistServicesRepository;
import app.artist.service.listener.ServicesPresenterImpl;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import f.a.q;

/**
 * Builds a new ServicesPresenterImpl on every get() call; no instance is cached between calls.
 */
public final class CategoryServicesNetworkFactory implements e.c.b_2 {
    public final CategoryServicesModule module;

    public final g.a.a_2<ArtistServicesRepository> serviceProvider;

    public final g.a.a_2<NetworkConnectionWrapper> connectionProvider;

    public final g.a.a_2<q> schedulerProvider;

    public CategoryServicesNetworkFactory(
            CategoryServicesModule module,
            g.a.a_2<ArtistServicesRepository> serviceProvider,
            g.a.a_2<NetworkConnectionWrapper> connectionProvider,
            g.a.a_2<q> schedulerProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.connectionProvider = connectionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Returns Object, so callers must cast; a wrong target type fails only at runtime.
     */
    @Override
    public Object get() {
        // Arguments are positional: repository, connection wrapper, then the schedulerProvider
        // value, matching the ServicesPresenterImpl constructor order.
        ServicesPresenterImpl presenter = new ServicesPresenterImpl(
                serviceProvider.get(), connectionProvider.get(), schedulerProvider.get());
        // null check of the provided instance
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
