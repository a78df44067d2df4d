/*
 * Produces a new ArtistGalleryPresenterImpl on each get() call from a SalonArtistSource,
 * UserPreferences, a connection wrapper and a scheduler. It is keyed to PromoModule, which carries
 * no state, so the module reference serves only as a non-null requirement. The result is returned
 * as Object, leaving the cast to the caller.
 */
package app.di.module.network;

import app.salon.remote.SalonArtistSource;
import app.promo.artist.ArtistGalleryPresenterImpl;
import app.data.UserPreferences;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromoDetailsFactory implements Factory {

    public final PromoModule module;

    /**
     * Source of salon artist data, passed as the first presenter argument.
     */
    public final Provider<SalonArtistSource> salonArtistSourceProvider;

    public final Provider<UserPreferences> preferencesProvider;

    public final Provider<NetworkConnectionWrapper> connectionProvider;

    public final Provider<io.reactivex.Scheduler> sessionProvider;

    public PromoDetailsFactory(PromoModule module, Provider<SalonArtistSource> salonArtistSourceProvider, Provider<UserPreferences> preferencesProvider, Provider<NetworkConnectionWrapper> connectionProvider, Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.salonArtistSourceProvider = salonArtistSourceProvider;
        this.preferencesProvider = preferencesProvider;
        this.connectionProvider = connectionProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        SalonArtistSource salonArtistSource = salonArtistSourceProvider.get();
        UserPreferences preferences = preferencesProvider.get();
        NetworkConnectionWrapper connection = connectionProvider.get();
        io.reactivex.Scheduler session = sessionProvider.get();
        // Providers are all resolved first; a null module fails with NullPointerException only
        // afterwards.
        if (module == null) {
            throw new NullPointerException();
        }
        // Argument order is source, preferences, connection, then scheduler, matching the
        // presenter's constructor.
        ArtistGalleryPresenterImpl presenter = new ArtistGalleryPresenterImpl(salonArtistSource, preferences, connection, session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
