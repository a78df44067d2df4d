/*
 * Creates a ServiceCategoryPresenterImpl from a ServiceRepository, a connection wrapper and a
 * scheduler each time get() runs, returning it as Object. Although it sits beside the AddService
 * classes, it is keyed to RequestAddServiceActivityModule, which it only checks for null.
 */
package app.di.services.provision;

import app.data.repository.ServiceRepository;
import app.mobile.core.ui.professional.profile.artist.categories.ServiceCategoryPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddServiceViewModelFactory implements Factory {

    public final RequestAddServiceActivityModule module;

    /**
     * The raw ServiceRepository goes straight to the presenter, with no ServiceTreeRepository
     * wrapper in between.
     */
    public final Provider<ServiceRepository> apiProvider;

    public final Provider<NetworkConnectionWrapper> connectionProvider;

    public final Provider<io.reactivex.Scheduler> sessionProvider;

    public AddServiceViewModelFactory(RequestAddServiceActivityModule module, Provider<ServiceRepository> apiProvider, Provider<NetworkConnectionWrapper> connectionProvider, Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.connectionProvider = connectionProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        ServiceRepository api = apiProvider.get();
        NetworkConnectionWrapper connection = connectionProvider.get();
        io.reactivex.Scheduler session = sessionProvider.get();
        // Checked after the three providers have been resolved, so their work happens even when
        // this throws.
        if (module == null) {
            throw new NullPointerException();
        }
        ServiceCategoryPresenterImpl presenter = new ServiceCategoryPresenterImpl(api, connection, session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
