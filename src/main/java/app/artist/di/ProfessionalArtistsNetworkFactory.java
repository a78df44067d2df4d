package app.artist.di;

import app.profile.overview.artists.ArtistsProvider;
import app.artist.list.ArtistsPresenterImpl;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import f.a.q;

/**
 * Produces a new ArtistsPresenterImpl on every get() call; nothing is cached between calls.
 */
public final class ProfessionalArtistsNetworkFactory implements e.c.b_2 {
    public final ProfessionalArtistsModule module;

    public final g.a.a_2<ArtistsProvider> serviceProvider;

    public final g.a.a_2<NetworkConnectionWrapper> connectionProvider;

    public final g.a.a_2<q> schedulerProvider;

    public ProfessionalArtistsNetworkFactory(
            ProfessionalArtistsModule module,
            g.a.a_2<ArtistsProvider> serviceProvider,
            g.a.a_2<NetworkConnectionWrapper> connectionProvider,
            g.a.a_2<q> schedulerProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.connectionProvider = connectionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // All three providers are asked in argument order each time; the order must match the
        // ArtistsPresenterImpl constructor.
        ArtistsPresenterImpl presenter = new ArtistsPresenterImpl(
                serviceProvider.get(), connectionProvider.get(), schedulerProvider.get());
        // null check of the provided instance
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
