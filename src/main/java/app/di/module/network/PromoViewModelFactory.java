/*
 * Creates a PromoPresenterImpl on every get() call from five dependencies: an Otto bus, a
 * SalonByUrlSource, PreferencesStorage, a connection wrapper and a scheduler. Each provider is
 * resolved once per call, in constructor-argument order. The PromoActivityModule it holds is only
 * null-checked, and the presenter is returned as Object.
 */
package app.di.module.network;

import app.salon.remote.SalonByUrlSource;
import app.promo.ui.PromoPresenterImpl;
import app.data.PreferencesStorage;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromoViewModelFactory implements Factory {

    public final PromoActivityModule module;

    /**
     * Supplies the Otto Bus that becomes the presenter's first argument.
     */
    public final Provider<com.squareup.otto.Bus> repositoryProvider;

    /**
     * Supplies the SalonByUrlSource, the second presenter argument.
     */
    public final Provider<SalonByUrlSource> storeProvider;

    /**
     * Despite its name, this supplies the PreferencesStorage; the io.reactivex.Scheduler value comes from
     * sessionProvider2.
     */
    public final Provider<PreferencesStorage> sessionProvider;

    public final Provider<NetworkConnectionWrapper> connectionProvider;

    /**
     * Supplies the scheduler, passed last.
     */
    public final Provider<io.reactivex.Scheduler> sessionProvider2;

    public PromoViewModelFactory(PromoActivityModule module, Provider<com.squareup.otto.Bus> repositoryProvider, Provider<SalonByUrlSource> storeProvider, Provider<PreferencesStorage> sessionProvider, Provider<NetworkConnectionWrapper> connectionProvider, Provider<io.reactivex.Scheduler> sessionProvider2) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.sessionProvider = sessionProvider;
        this.connectionProvider = connectionProvider;
        this.sessionProvider2 = sessionProvider2;
    }

    @Override
    public Object get() {
        com.squareup.otto.Bus repository = repositoryProvider.get();
        SalonByUrlSource store = storeProvider.get();
        PreferencesStorage preferences = sessionProvider.get();
        NetworkConnectionWrapper connection = connectionProvider.get();
        io.reactivex.Scheduler session = sessionProvider2.get();
        // All five providers have already been resolved when this check runs, so a null module
        // fails after their work.
        if (module == null) {
            throw new NullPointerException();
        }
        // Argument order is bus, source, preferences storage, connection, scheduler, matching the
        // presenter's constructor.
        PromoPresenterImpl presenter = new PromoPresenterImpl(repository, store, preferences, connection, session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
