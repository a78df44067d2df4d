/*
 * Creates a PromoArtistsPresenterImpl for each get() call, wiring in an Otto event bus, an
 * ArtistListSource, a connection wrapper and a scheduler taken from their providers. The
 * PromoListModule is held only so get() can reject a null module. Because Factory is used raw, the
 * presenter comes back typed as Object.
 */
package app.di.module.network;

import app.salon.remote.ArtistListSource;
import app.salon.promoartist.PromoArtistsPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromoListRepositoryFactory implements Factory {

    public final PromoListModule module;

    /**
     * Otto Bus passed first to the presenter.
     */
    public final Provider<com.squareup.otto.Bus> eventBusProvider;

    public final Provider<ArtistListSource> artistListSourceProvider;

    public final Provider<NetworkConnectionWrapper> connectionProvider;

    public final Provider<io.reactivex.Scheduler> sessionProvider;

    public PromoListRepositoryFactory(PromoListModule module, Provider<com.squareup.otto.Bus> eventBusProvider, Provider<ArtistListSource> artistListSourceProvider, Provider<NetworkConnectionWrapper> connectionProvider, Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.artistListSourceProvider = artistListSourceProvider;
        this.connectionProvider = connectionProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        com.squareup.otto.Bus eventBus = eventBusProvider.get();
        ArtistListSource artistListSource = artistListSourceProvider.get();
        NetworkConnectionWrapper connection = connectionProvider.get();
        io.reactivex.Scheduler session = sessionProvider.get();
        // Reached after all four providers have been queried, so they run even when this check
        // then throws.
        if (module == null) {
            throw new NullPointerException();
        }
        // Fresh instance every call; nothing is cached here.
        PromoArtistsPresenterImpl presenter = new PromoArtistsPresenterImpl(eventBus, artistListSource, connection, session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
