/*
 * Produces an ArtistsProviderImpl wrapping the ArtistRepository from its single provider, one new
 * instance per get() call.
 */
package app.artist.di;

import app.data.repository.ArtistRepository;
import app.profile.overview.artists.ArtistsProviderImpl;

public final class ProfessionalArtistsListFactory implements dagger.internal.Factory {
    public final ProfessionalArtistsModule module;

    public final javax.inject.Provider<ArtistRepository> dependencyProvider;

    public ProfessionalArtistsListFactory(
            ProfessionalArtistsModule module, javax.inject.Provider<ArtistRepository> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        // Only dependencyProvider feeds the constructor; the stored module is never read here.
        ArtistsProviderImpl provider = new ArtistsProviderImpl(dependencyProvider.get());
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }
}
