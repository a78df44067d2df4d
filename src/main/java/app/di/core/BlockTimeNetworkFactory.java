/*
 * Builds a DatePresenterImpl for the block-time screen from a TimeBlockRepository, a network
 * connection wrapper and a Scheduler, each pulled from its provider at call time.
 */
package app.di.core;

import app.booking.slots.TimeBlockRepository;
import app.appointments.artist.DatePresenterImpl;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import io.reactivex.Scheduler;

public final class BlockTimeNetworkFactory implements dagger.internal.Factory {
    public final BlockTimeModule module;

    public final javax.inject.Provider<TimeBlockRepository> serviceProvider;

    public final javax.inject.Provider<NetworkConnectionWrapper> connectionProvider;

    public final javax.inject.Provider<Scheduler> schedulerProvider;

    public BlockTimeNetworkFactory(
            BlockTimeModule module,
            javax.inject.Provider<TimeBlockRepository> serviceProvider,
            javax.inject.Provider<NetworkConnectionWrapper> connectionProvider,
            javax.inject.Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.connectionProvider = connectionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // The argument order repository, connection, scheduler matches the presenter constructor;
        // every get() gives a new presenter, and the module's ArtistData is not used here.
        DatePresenterImpl presenter = new DatePresenterImpl(
                serviceProvider.get(), connectionProvider.get(), schedulerProvider.get());
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
