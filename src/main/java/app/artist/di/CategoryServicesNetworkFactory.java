/*
 * Builds a ServicesPresenterImpl on demand from three injected providers, pulling one
 * ArtistServicesRepository, one NetworkConnectionWrapper and one Scheduler per call. The module is
 * held but never consulted while building, so the presenter depends only on what the providers
 * return.
 */
package app.artist.di;

import app.profile.overview.artists.ArtistServicesRepository;
import app.artist.service.listener.ServicesPresenterImpl;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import io.reactivex.Scheduler;

public final class CategoryServicesNetworkFactory implements dagger.internal.Factory {
    /**
     * Kept alongside the providers; get() never reads it.
     */
    public final CategoryServicesModule module;

    public final javax.inject.Provider<ArtistServicesRepository> serviceProvider;

    public final javax.inject.Provider<NetworkConnectionWrapper> connectionProvider;

    public final javax.inject.Provider<Scheduler> schedulerProvider;

    public CategoryServicesNetworkFactory(
            CategoryServicesModule module,
            javax.inject.Provider<ArtistServicesRepository> serviceProvider,
            javax.inject.Provider<NetworkConnectionWrapper> connectionProvider,
            javax.inject.Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.connectionProvider = connectionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Every call asks each provider afresh and constructs a new presenter, in the order
        // repository, connection wrapper, scheduler, which must match the presenter constructor.
        // Callers receive Object and must cast.
        ServicesPresenterImpl presenter = new ServicesPresenterImpl(
                serviceProvider.get(), connectionProvider.get(), schedulerProvider.get());
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
