/*
 * Supplies a NetworkArtistServicesSource built around the SalonRepository2 from apiProvider, as a
 * Dagger Factory whose result comes back typed as Object. The PromoCheckoutModule is only
 * null-checked and contributes nothing else to the result.
 */
package app.di.module.network;

import app.data.repository.SalonRepository2;
import app.salon.remote.NetworkArtistServicesSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromoCheckoutRepositoryFactory implements Factory {

    public final PromoCheckoutModule module;

    public final Provider<SalonRepository2> apiProvider;

    public PromoCheckoutRepositoryFactory(PromoCheckoutModule module, Provider<SalonRepository2> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        // The repository is fetched before the module check, so a null module still triggers the
        // provider's work before get() fails.
        SalonRepository2 api = apiProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        NetworkArtistServicesSource source = new NetworkArtistServicesSource(api);
        dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
