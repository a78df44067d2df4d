/*
 * Creates an ArtistManager tied to one artist: the artist id comes from SalonArtistModule, while
 * the ArtistRepository and Scheduler come from providers. A new manager is returned on each call.
 */
package app.artist.di;

import app.data.repository.ArtistRepository;
import app.profile.overview.artists.ArtistManager;

import io.reactivex.Scheduler;

public final class SalonArtistServiceFactory implements dagger.internal.Factory {
    public final SalonArtistModule module;

    public final javax.inject.Provider<ArtistRepository> dependencyProvider;

    public final javax.inject.Provider<Scheduler> schedulerProvider;

    public SalonArtistServiceFactory(
            SalonArtistModule module,
            javax.inject.Provider<ArtistRepository> dependencyProvider,
            javax.inject.Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // The repository is obtained before the scheduler; either provider throwing aborts before
        // the manager exists.
        ArtistRepository repository = dependencyProvider.get();
        Scheduler scheduler = schedulerProvider.get();
        // module.artistId is a primitive long passed by value, so every manager from this factory
        // targets the id fixed at module construction, for example 42 for a module created with
        // artistId 42.
        ArtistManager manager = new ArtistManager(module.artistId, repository, scheduler);
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}
