/*
 * Builds an ArtistRepositoryImpl from an ArtistListSource and a SalonTimeRepository, fetching both
 * from providers on every get() call and returning a new instance each time. The
 * TimeSelectionHelper field named module must be non-null, but none of its members are used in
 * building the repository.
 */
package app.di.core;

import app.booking.slots.ArtistRepositoryImpl;
import app.data.repository.ArtistListSource;
import app.data.repository.SalonTimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtistRepositoryFactory implements Factory<ArtistRepositoryImpl> {
    public final TimeSelectionHelper module;

    public final Provider<ArtistListSource> artistListSourceProvider;

    public final Provider<SalonTimeRepository> salonTimeRepositoryProvider;

    public ArtistRepositoryFactory(TimeSelectionHelper module, Provider<ArtistListSource> artistListSourceProvider,
                                   Provider<SalonTimeRepository> salonTimeRepositoryProvider) {
        this.module = module;
        this.artistListSourceProvider = artistListSourceProvider;
        this.salonTimeRepositoryProvider = salonTimeRepositoryProvider;
    }

    @Override
    public ArtistRepositoryImpl get() {
        ArtistListSource artistListSource = artistListSourceProvider.get();
        SalonTimeRepository salonTimeRepository = salonTimeRepositoryProvider.get();
        // The check comes after both providers have run, so a null module throws only after they
        // have been invoked.
        if (module == null) {
            throw new NullPointerException();
        }
        // The list source precedes the salon time repository, matching the fetch order.
        ArtistRepositoryImpl artistRepository = new ArtistRepositoryImpl(artistListSource, salonTimeRepository);
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(artistRepository, "Cannot return null from a non-@Nullable @Provides method");
        return artistRepository;
    }
}
