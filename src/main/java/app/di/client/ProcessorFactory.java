package app.di.client;

import app.account.repository.FavoritesRepositoryImpl;
import app.data.repository.ServiceRepository2;
import e.c.Factory;
import g.a.Provider;

public final class ProcessorFactory implements Factory<FavoritesRepositoryImpl> {
    public final ProcessorModule module;
    public final Provider<ServiceRepository2> sourceProvider;

    public ProcessorFactory(ProcessorModule processorModule, Provider<ServiceRepository2> bookingsRepositoryImplProvider) {
        this.module = processorModule;
        this.sourceProvider = bookingsRepositoryImplProvider;
    }

    /**
     * Each call wraps the current ServiceRepository2 in a new FavoritesRepositoryImpl. The
     * parameter name mentions bookings, but its type is ServiceRepository2.
     */
    @Override
    public FavoritesRepositoryImpl get() {
        FavoritesRepositoryImpl provideFavoritesRepository = new FavoritesRepositoryImpl(this.sourceProvider.get());
        b.t.a_2.a_3.a(provideFavoritesRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideFavoritesRepository;
    }
}
