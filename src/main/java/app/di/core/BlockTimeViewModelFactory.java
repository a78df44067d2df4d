/*
 * Creates a TimeBlockRepositoryImpl that combines the SalonTimeRepository and UserPreferences from
 * providers with the ArtistData stored in BlockTimeModule.
 */
package app.di.core;

import app.data.UserPreferences;
import app.data.repository.SalonTimeRepository;
import app.booking.slots.TimeBlockRepositoryImpl;

public final class BlockTimeViewModelFactory implements dagger.internal.Factory {
    public final BlockTimeModule module;

    public final javax.inject.Provider<SalonTimeRepository> dependencyProvider;

    /**
     * Supplies the UserPreferences passed last to the repository.
     */
    public final javax.inject.Provider<UserPreferences> sessionProvider;

    public BlockTimeViewModelFactory(
            BlockTimeModule module,
            javax.inject.Provider<SalonTimeRepository> dependencyProvider,
            javax.inject.Provider<UserPreferences> sessionProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        SalonTimeRepository repository = dependencyProvider.get();
        UserPreferences session = sessionProvider.get();
        // module.repository is the ArtistData given to the module constructor and goes in as the
        // middle argument; if the module was built with null, null reaches the repository
        // constructor unchanged.
        TimeBlockRepositoryImpl timeBlockRepository =
                new TimeBlockRepositoryImpl(repository, module.repository, session);
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(timeBlockRepository, "Cannot return null from a non-@Nullable @Provides method");
        return timeBlockRepository;
    }
}
