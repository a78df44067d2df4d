/*
 * Builds the artists presenter from a FavoritesRepository, an Otto Bus, a NetworkConnectionWrapper
 * and an RxJava Scheduler. It takes the same ProcessorModule as ProcessorFactory, which builds a
 * FavoritesRepositoryImpl from a ServiceRepository2.
 */
package app.di.client;

import app.account.repository.FavoritesRepository;
import app.favorites.artists.ArtistsPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListViewModelFactory implements Factory<ArtistsPresenterImpl> {
    public final ProcessorModule module;
    public final Provider<FavoritesRepository> listProvider;
    /**
     * repositoryProvider supplies the Otto Bus, not a repository; listProvider is the one that
     * supplies the FavoritesRepository.
     */
    public final Provider<com.squareup.otto.Bus> repositoryProvider;
    public final Provider<NetworkConnectionWrapper> networkProvider;
    public final Provider<io.reactivex.Scheduler> dispatcherProvider;

    /**
     * Field names follow parameter names one to one, so each provider lands in the field of the
     * same name.
     */
    public ListViewModelFactory(ProcessorModule processorModule, Provider<FavoritesRepository> listProvider, Provider<com.squareup.otto.Bus> repositoryProvider, Provider<NetworkConnectionWrapper> networkProvider, Provider<io.reactivex.Scheduler> dispatcherProvider) {
        this.module = processorModule;
        this.listProvider = listProvider;
        this.repositoryProvider = repositoryProvider;
        this.networkProvider = networkProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Each call builds a new presenter with four arguments in field order: FavoritesRepository,
     * com.squareup.otto.Bus, NetworkConnectionWrapper, io.reactivex.Scheduler.
     */
    @Override
    public ArtistsPresenterImpl get() {
        // Each provider is asked once per call; whether two presenters share a dependency depends
        // only on what each provider returns.
        ArtistsPresenterImpl provideArtistsPresenterImpl = new ArtistsPresenterImpl(this.listProvider.get(), this.repositoryProvider.get(), this.networkProvider.get(), this.dispatcherProvider.get());
        dagger.internal.Preconditions.checkNotNull(provideArtistsPresenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        return provideArtistsPresenterImpl;
    }
}
