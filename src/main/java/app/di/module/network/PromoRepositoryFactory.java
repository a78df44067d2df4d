/*
 * Wraps the SalonRepository2 from apiProvider in a new NetworkSalonByUrlSource on each get() call,
 * returned as Object. The PromoActivityModule is only checked for null.
 */
package app.di.module.network;

import app.data.repository.SalonRepository2;
import app.salon.remote.NetworkSalonByUrlSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromoRepositoryFactory implements Factory {

    public final PromoActivityModule module;

    public final Provider<SalonRepository2> apiProvider;

    public PromoRepositoryFactory(PromoActivityModule module, Provider<SalonRepository2> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        // Fetched before the module check, so the provider runs even when get() then throws.
        SalonRepository2 api = apiProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        NetworkSalonByUrlSource source = new NetworkSalonByUrlSource(api);
        dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
