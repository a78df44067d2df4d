package app.artist.di;

import app.data.repository.ArtistRepository;
import app.profile.overview.artists.ArtistsProviderImpl;

/**
 * Each get() wraps the current ArtistRepository from dependencyProvider in a new
 * ArtistsProviderImpl.
 */
public final class ProfessionalArtistsListFactory implements e.c.b_2 {
    public final ProfessionalArtistsModule module;

    public final g.a.a_2<ArtistRepository> dependencyProvider;

    public ProfessionalArtistsListFactory(
            ProfessionalArtistsModule module, g.a.a_2<ArtistRepository> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        // A new instance per call; dependencyProvider alone decides whether the repository itself
        // is shared.
        ArtistsProviderImpl provider = new ArtistsProviderImpl(dependencyProvider.get());
        // null check of the provided instance
        b.t.a_2.a_3.a(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }
}
