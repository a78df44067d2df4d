package app.di.module.network;

import app.salon.remote.ArtistServicesSource;
import promo.filter.PromoFilterPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a fresh PromoFilterPresenterImpl, despite the Checkout name; the result is
 * typed Object, so callers cast it.
 */
public final class PromoCheckoutViewModelFactory implements Factory {

    public final PromoCheckoutModule module;

    public final Provider<d.l.a.b_2> eventBusProvider;

    public final Provider<ArtistServicesSource> artistServicesSourceProvider;

    public final Provider<NetworkConnectionWrapper> connectionProvider;

    public final Provider<f.a.q> sessionProvider;

    /**
     * Providers are only stored here; none is called until get().
     */
    public PromoCheckoutViewModelFactory(PromoCheckoutModule module, Provider<d.l.a.b_2> eventBusProvider, Provider<ArtistServicesSource> artistServicesSourceProvider, Provider<NetworkConnectionWrapper> connectionProvider, Provider<f.a.q> sessionProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.artistServicesSourceProvider = artistServicesSourceProvider;
        this.connectionProvider = connectionProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // All four providers run, in the presenter's argument order, before the module check; a
        // null module throws only afterward.
        d.l.a.b_2 eventBus = eventBusProvider.get();
        ArtistServicesSource artistServicesSource = artistServicesSourceProvider.get();
        NetworkConnectionWrapper connection = connectionProvider.get();
        f.a.q session = sessionProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        PromoFilterPresenterImpl presenter = new PromoFilterPresenterImpl(eventBus, artistServicesSource, connection, session);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
