package app.di.client;

import app.account.repository.GalleryPresenter;
import app.data.repository.SearchRepository;
import app.data.repository.ServiceRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies a GalleryPresenter built from a search repository, a service repository and an io.reactivex.Scheduler
 * value.
 */
public final class GalleryRepositoryFactory implements Factory<GalleryPresenter> {
    public final BaseModule module;
    public final Provider<SearchRepository> configProvider;
    public final Provider<ServiceRepository2> serviceProvider;
    public final Provider<io.reactivex.Scheduler> clientProvider;

    public GalleryRepositoryFactory(BaseModule baseModule, Provider<SearchRepository> configProvider, Provider<ServiceRepository2> provider, Provider<io.reactivex.Scheduler> clientProvider) {
        this.module = baseModule;
        this.configProvider = configProvider;
        this.serviceProvider = provider;
        this.clientProvider = clientProvider;
    }

    /**
     * Each call creates a new GalleryPresenter. The arguments go in the order search repository,
     * service repository, io.reactivex.Scheduler, matching the field order.
     */
    @Override
    public GalleryPresenter get() {
        GalleryPresenter profilePresenterImpl = new GalleryPresenter(this.configProvider.get(), this.serviceProvider.get(), this.clientProvider.get());
        dagger.internal.Preconditions.checkNotNull(profilePresenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        return profilePresenterImpl;
    }
}
