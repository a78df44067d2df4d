/*
 * Supplies a new NetworkSalonArtistSource on each get() call, built from a SalonRepository2, a
 * ServiceRepository2 and UserPreferences. The PromoModule takes no part in construction beyond a
 * null check. No scheduler is injected here, in contrast to PromoDetailsFactory, which takes a
 * SalonArtistSource plus its own scheduler.
 */
package app.di.module.network;

import app.data.repository.SalonRepository2;
import app.data.repository.ServiceRepository2;
import app.salon.remote.NetworkSalonArtistSource;
import app.data.UserPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromoOfferRepositoryFactory implements Factory {

    public final PromoModule module;

    public final Provider<SalonRepository2> apiProvider;

    public final Provider<ServiceRepository2> serviceRepository2Provider;

    public final Provider<UserPreferences> preferencesProvider;

    public PromoOfferRepositoryFactory(PromoModule module, Provider<SalonRepository2> apiProvider, Provider<ServiceRepository2> serviceRepository2Provider, Provider<UserPreferences> preferencesProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.serviceRepository2Provider = serviceRepository2Provider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        SalonRepository2 api = apiProvider.get();
        ServiceRepository2 serviceRepository = serviceRepository2Provider.get();
        UserPreferences preferences = preferencesProvider.get();
        // All three providers are resolved before this check, so a missing module fails only after
        // their work is done.
        if (module == null) {
            throw new NullPointerException();
        }
        // Argument order is api, service repository, then preferences.
        NetworkSalonArtistSource source = new NetworkSalonArtistSource(api, serviceRepository, preferences);
        dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
