/*
 * Supplies a FavoritesRepositoryImpl built from the ServiceRepository2 that sourceProvider
 * returns. It takes a ProcessorModule, as ListViewModelFactory does, and that factory consumes a
 * FavoritesRepository.
 */
package app.di.client;

import app.account.repository.FavoritesRepositoryImpl;
import app.data.repository.ServiceRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProcessorFactory implements Factory<FavoritesRepositoryImpl> {
    public final ProcessorModule module;
    public final Provider<ServiceRepository2> sourceProvider;

    /**
     * The parameter bookingsRepositoryImplProvider carries a ServiceRepository2 and is stored as
     * sourceProvider.
     */
    public ProcessorFactory(ProcessorModule processorModule, Provider<ServiceRepository2> bookingsRepositoryImplProvider) {
        this.module = processorModule;
        this.sourceProvider = bookingsRepositoryImplProvider;
    }

    @Override
    public FavoritesRepositoryImpl get() {
        // A new instance per call, with the repository fetched from sourceProvider each time.
        FavoritesRepositoryImpl provideFavoritesRepository = new FavoritesRepositoryImpl(this.sourceProvider.get());
        dagger.internal.Preconditions.checkNotNull(provideFavoritesRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideFavoritesRepository;
    }
}
