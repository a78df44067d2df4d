/*
 * Creates the ArtistsPresenterImpl for the professional artists list from three providers: the
 * ArtistsProvider data source, the network connection wrapper and a Scheduler. Nothing from
 * ProfessionalArtistsModule is used when building.
 */
package app.artist.di;

import app.profile.overview.artists.ArtistsProvider;
import app.artist.list.ArtistsPresenterImpl;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import io.reactivex.Scheduler;

public final class ProfessionalArtistsNetworkFactory implements dagger.internal.Factory {
    public final ProfessionalArtistsModule module;

    public final javax.inject.Provider<ArtistsProvider> serviceProvider;

    public final javax.inject.Provider<NetworkConnectionWrapper> connectionProvider;

    public final javax.inject.Provider<Scheduler> schedulerProvider;

    public ProfessionalArtistsNetworkFactory(
            ProfessionalArtistsModule module,
            javax.inject.Provider<ArtistsProvider> serviceProvider,
            javax.inject.Provider<NetworkConnectionWrapper> connectionProvider,
            javax.inject.Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.connectionProvider = connectionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Providers are queried once each, in constructor order, on every call, so each get()
        // yields a distinct presenter; a provider that throws aborts before the presenter exists.
        ArtistsPresenterImpl presenter = new ArtistsPresenterImpl(
                serviceProvider.get(), connectionProvider.get(), schedulerProvider.get());
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
