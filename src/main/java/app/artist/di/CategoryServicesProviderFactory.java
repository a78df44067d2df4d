/*
 * Supplies the ArtistServicesRepositoryImpl for the category services screen by combining an
 * ArtistRepository and a Scheduler from injected providers. The module reference is stored but
 * plays no part in construction.
 */
package app.artist.di;

import app.data.repository.ArtistRepository;
import app.profile.overview.artists.ArtistServicesRepositoryImpl;

import io.reactivex.Scheduler;

public final class CategoryServicesProviderFactory implements dagger.internal.Factory {
    public final CategoryServicesModule module;

    public final javax.inject.Provider<ArtistRepository> dependencyProvider;

    public final javax.inject.Provider<Scheduler> schedulerProvider;

    public CategoryServicesProviderFactory(
            CategoryServicesModule module,
            javax.inject.Provider<ArtistRepository> dependencyProvider,
            javax.inject.Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // A new repository is built on every get(); the providers are called in argument order, so
        // a provider that throws stops construction before any object exists.
        ArtistServicesRepositoryImpl repository =
                new ArtistServicesRepositoryImpl(dependencyProvider.get(), schedulerProvider.get());
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
