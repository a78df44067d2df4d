/*
 * Wraps the ServiceRepository from apiProvider in a new ServiceTreeRepository on each get() call
 * and returns it as Object; the AddServiceModule is only null-checked. ServicesRepositoryFactory
 * builds the same repository type from the same input, keyed to ServicesModule instead.
 */
package app.di.services.provision;

import app.data.repository.ServiceRepository;
import app.profile.service.ServiceTreeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddServiceRepositoryFactory implements Factory {

    public final AddServiceModule module;

    public final Provider<ServiceRepository> apiProvider;

    public final Provider<io.reactivex.Scheduler> sessionProvider;

    public AddServiceRepositoryFactory(AddServiceModule module, Provider<ServiceRepository> apiProvider, Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        ServiceRepository api = apiProvider.get();
        sessionProvider.get();
        // Both providers have been called by this point, so a null module throws after their work.
        if (module == null) {
            throw new NullPointerException();
        }
        ServiceTreeRepository repository = new ServiceTreeRepository(api);
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
