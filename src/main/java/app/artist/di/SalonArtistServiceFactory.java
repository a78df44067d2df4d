package app.artist.di;

import app.data.repository.ArtistRepository;
import app.profile.overview.artists.ArtistManager;

import f.a.q;

/**
 * Creates an ArtistManager tied to the module's artistId; each get() yields a new manager.
 */
public final class SalonArtistServiceFactory implements e.c.b_2 {
    public final SalonArtistModule module;

    public final g.a.a_2<ArtistRepository> dependencyProvider;

    public final g.a.a_2<q> schedulerProvider;

    public SalonArtistServiceFactory(
            SalonArtistModule module,
            g.a.a_2<ArtistRepository> dependencyProvider,
            g.a.a_2<q> schedulerProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Providers are queried before construction, repository first, so the order in which they
        // are asked is fixed.
        ArtistRepository repository = dependencyProvider.get();
        q scheduler = schedulerProvider.get();
        // artistId is a primitive long, copied from the module on every call.
        ArtistManager manager = new ArtistManager(module.artistId, repository, scheduler);
        // null check of the provided instance
        b.t.a_2.a_3.a(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}
