/*
 * Creates a NetworkSalonBrandsSource around the SalonRepository2 from apiProvider each time get()
 * runs, and hands it back as Object. The PromoSettingsModule is used solely for a null check.
 */
package app.di.module.network;

import app.data.repository.SalonRepository2;
import app.salon.remote.NetworkSalonBrandsSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromoSettingsRepositoryFactory implements Factory {

    public final PromoSettingsModule module;

    public final Provider<SalonRepository2> apiProvider;

    public PromoSettingsRepositoryFactory(PromoSettingsModule module, Provider<SalonRepository2> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        // Resolved ahead of the module check; a null module therefore throws after this provider
        // has been called.
        SalonRepository2 api = apiProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        NetworkSalonBrandsSource source = new NetworkSalonBrandsSource(api);
        dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
