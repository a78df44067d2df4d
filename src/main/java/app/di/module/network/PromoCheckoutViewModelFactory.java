/*
 * Builds a PromoFilterPresenterImpl from four injected dependencies each time get() is called. The
 * event bus, artist services source, connection wrapper and scheduler are pulled from their
 * providers in constructor-argument order. The module is then checked for null, and a fresh
 * presenter is returned as a plain Object, leaving the cast to the caller.
 */
package app.di.module.network;

import app.salon.remote.ArtistServicesSource;
import promo.filter.PromoFilterPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromoCheckoutViewModelFactory implements Factory {

    public final PromoCheckoutModule module;

    public final Provider<com.squareup.otto.Bus> eventBusProvider;

    public final Provider<ArtistServicesSource> artistServicesSourceProvider;

    public final Provider<NetworkConnectionWrapper> connectionProvider;

    /**
     * Scheduler handed to the presenter as its last constructor argument.
     */
    public final Provider<io.reactivex.Scheduler> sessionProvider;

    public PromoCheckoutViewModelFactory(PromoCheckoutModule module, Provider<com.squareup.otto.Bus> eventBusProvider, Provider<ArtistServicesSource> artistServicesSourceProvider, Provider<NetworkConnectionWrapper> connectionProvider, Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.artistServicesSourceProvider = artistServicesSourceProvider;
        this.connectionProvider = connectionProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        com.squareup.otto.Bus eventBus = eventBusProvider.get();
        ArtistServicesSource artistServicesSource = artistServicesSourceProvider.get();
        NetworkConnectionWrapper connection = connectionProvider.get();
        io.reactivex.Scheduler session = sessionProvider.get();
        // Checked only after all four providers have been resolved, so their work happens even
        // when the module is missing.
        if (module == null) {
            throw new NullPointerException();
        }
        // A new presenter per call; nothing here caches it, so two get() calls yield two
        // independent instances.
        PromoFilterPresenterImpl presenter = new PromoFilterPresenterImpl(eventBus, artistServicesSource, connection, session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
