/*
 * Builds a new ServiceBooking around the ServiceRepository from apiProvider on each get() call and
 * returns it as Object. The CategoryServicesActivityModule is used only for a null check.
 */
package app.di.services.provision;

import app.data.repository.ServiceRepository;
import app.profile.service.ServiceBooking;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryServicesRepositoryFactory implements Factory {

    public final CategoryServicesActivityModule module;

    public final Provider<ServiceRepository> apiProvider;

    public CategoryServicesRepositoryFactory(CategoryServicesActivityModule module, Provider<ServiceRepository> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        // Fetched before the module check, so the provider is called even when get() then throws.
        ServiceRepository api = apiProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        ServiceBooking serviceBooking = new ServiceBooking(api);
        dagger.internal.Preconditions.checkNotNull(serviceBooking, "Cannot return null from a non-@Nullable @Provides method");
        return serviceBooking;
    }
}
