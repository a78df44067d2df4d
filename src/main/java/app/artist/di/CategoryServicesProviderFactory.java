package app.artist.di;

import app.data.repository.ArtistRepository;
import app.profile.overview.artists.ArtistServicesRepositoryImpl;

import f.a.q;

/**
 * Builds a fresh ArtistServicesRepositoryImpl on every get() call; nothing here caches the result
 * between calls.
 */
public final class CategoryServicesProviderFactory implements e.c.b_2 {
    public final CategoryServicesModule module;

    public final g.a.a_2<ArtistRepository> dependencyProvider;

    public final g.a.a_2<q> schedulerProvider;

    public CategoryServicesProviderFactory(
            CategoryServicesModule module,
            g.a.a_2<ArtistRepository> dependencyProvider,
            g.a.a_2<q> schedulerProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Both providers are queried again on each call, dependencyProvider first, because Java
        // evaluates arguments left to right.
        ArtistServicesRepositoryImpl repository =
                new ArtistServicesRepositoryImpl(dependencyProvider.get(), schedulerProvider.get());
        // null check of the provided instance
        b.t.a_2.a_3.a(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
