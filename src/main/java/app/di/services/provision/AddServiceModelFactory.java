/*
 * Builds a CategoryListPresenterImpl from a ServiceTreeSource, a connection wrapper and a
 * scheduler each time get() is called, returning it as Object. The AddServiceModule plays no part
 * beyond a null check.
 */
package app.di.services.provision;

import app.profile.service.ServiceTreeSource;
import app.professional.salon.services.CategoryListPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddServiceModelFactory implements Factory {

    public final AddServiceModule module;

    /**
     * Supplies the ServiceTreeSource, the first presenter argument.
     */
    public final Provider<ServiceTreeSource> repositoryProvider;

    public final Provider<NetworkConnectionWrapper> connectionProvider;

    public final Provider<io.reactivex.Scheduler> sessionProvider;

    public AddServiceModelFactory(AddServiceModule module, Provider<ServiceTreeSource> repositoryProvider, Provider<NetworkConnectionWrapper> connectionProvider, Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.connectionProvider = connectionProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        ServiceTreeSource repository = repositoryProvider.get();
        NetworkConnectionWrapper connection = connectionProvider.get();
        io.reactivex.Scheduler session = sessionProvider.get();
        // Providers are resolved before this check, so they run even when a null module then
        // throws.
        if (module == null) {
            throw new NullPointerException();
        }
        // A fresh presenter per call; nothing is cached here.
        CategoryListPresenterImpl presenter = new CategoryListPresenterImpl(repository, connection, session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
