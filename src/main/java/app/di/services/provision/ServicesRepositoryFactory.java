/*
 * Wraps the ServiceRepository from apiProvider in a new ServiceTreeRepository each time get()
 * runs, returning it as Object; the ServicesModule is only null-checked.
 */
package app.di.services.provision;

import app.data.repository.ServiceRepository;
import app.profile.service.ServiceTreeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServicesRepositoryFactory implements Factory {

    public final ServicesModule module;

    public final Provider<ServiceRepository> apiProvider;

    public ServicesRepositoryFactory(ServicesModule module, Provider<ServiceRepository> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        // Fetched before the module check, so the provider runs even when get() then throws.
        ServiceRepository api = apiProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        ServiceTreeRepository repository = new ServiceTreeRepository(api);
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
