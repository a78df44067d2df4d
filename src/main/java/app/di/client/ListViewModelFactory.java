package app.di.client;

import app.account.repository.FavoritesRepository;
import app.favorites.artists.ArtistsPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import e.c.Factory;
import g.a.Provider;

/**
 * Supplies ArtistsPresenterImpl. It uses the same ProcessorModule type as ProcessorFactory.
 */
public final class ListViewModelFactory implements Factory<ArtistsPresenterImpl> {
    public final ProcessorModule module;
    public final Provider<FavoritesRepository> listProvider;
    public final Provider<d.l.a.b_2> repositoryProvider;
    public final Provider<NetworkConnectionWrapper> networkProvider;
    public final Provider<f.a.q> dispatcherProvider;

    public ListViewModelFactory(ProcessorModule processorModule, Provider<FavoritesRepository> listProvider, Provider<d.l.a.b_2> repositoryProvider, Provider<NetworkConnectionWrapper> networkProvider, Provider<f.a.q> dispatcherProvider) {
        this.module = processorModule;
        this.listProvider = listProvider;
        this.repositoryProvider = repositoryProvider;
        this.networkProvider = networkProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Each call builds a new presenter with four arguments in field order: FavoritesRepository,
     * d.l.a.b_2, NetworkConnectionWrapper, f.a.q.
     */
    @Override
    public ArtistsPresenterImpl get() {
        ArtistsPresenterImpl provideArtistsPresenterImpl = new ArtistsPresenterImpl(this.listProvider.get(), this.repositoryProvider.get(), this.networkProvider.get(), this.dispatcherProvider.get());
        b.t.a_2.a_3.a(provideArtistsPresenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        return provideArtistsPresenterImpl;
    }
}
