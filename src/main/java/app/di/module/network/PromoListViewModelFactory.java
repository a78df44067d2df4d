/*
 * Builds a NetworkArtistListSource from a SalonRepository2, a ServiceRepository2, UserPreferences
 * and a scheduler on every get() call. The four providers are resolved in constructor-argument
 * order, the PromoListModule is checked for null, and the new source is returned as Object. Unlike
 * the presenter factories beside it, no connection wrapper is involved.
 */
package app.di.module.network;

import app.data.repository.SalonRepository2;
import app.data.repository.ServiceRepository2;
import app.salon.remote.NetworkArtistListSource;
import app.data.UserPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromoListViewModelFactory implements Factory {

    public final PromoListModule module;

    public final Provider<SalonRepository2> repositoryProvider;

    public final Provider<ServiceRepository2> serviceRepository2Provider;

    public final Provider<UserPreferences> preferencesProvider;

    /**
     * Scheduler handed to the list source itself rather than to a presenter.
     */
    public final Provider<io.reactivex.Scheduler> sessionProvider;

    public PromoListViewModelFactory(PromoListModule module, Provider<SalonRepository2> repositoryProvider, Provider<ServiceRepository2> serviceRepository2Provider, Provider<UserPreferences> preferencesProvider, Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.serviceRepository2Provider = serviceRepository2Provider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        SalonRepository2 repository = repositoryProvider.get();
        ServiceRepository2 serviceRepository = serviceRepository2Provider.get();
        UserPreferences preferences = preferencesProvider.get();
        io.reactivex.Scheduler session = sessionProvider.get();
        // Throws NullPointerException only after the four providers have already been called.
        if (module == null) {
            throw new NullPointerException();
        }
        // Each call builds a separate source.
        NetworkArtistListSource source = new NetworkArtistListSource(repository, serviceRepository, preferences, session);
        dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
