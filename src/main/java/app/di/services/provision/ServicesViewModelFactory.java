/*
 * Creates an ArtistServicesPresenterImpl on each get() call from a ServiceTreeSource, a connection
 * wrapper and a scheduler, and returns it as Object. The ServicesModule is only null-checked. Its
 * inputs mirror AddServiceModelFactory, which feeds the same three types to
 * CategoryListPresenterImpl instead.
 */
package app.di.services.provision;

import app.profile.service.ServiceTreeSource;
import app.mobile.core.ui.professional.profile.artist.services.ArtistServicesPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServicesViewModelFactory implements Factory {

    public final ServicesModule module;

    /**
     * Supplies the ServiceTreeSource, the first presenter argument.
     */
    public final Provider<ServiceTreeSource> repositoryProvider;

    public final Provider<NetworkConnectionWrapper> connectionProvider;

    public final Provider<io.reactivex.Scheduler> sessionProvider;

    public ServicesViewModelFactory(ServicesModule module, Provider<ServiceTreeSource> repositoryProvider, Provider<NetworkConnectionWrapper> connectionProvider, Provider<io.reactivex.Scheduler> sessionProvider) {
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
        // Checked only after the three providers have been resolved, so their work still happens
        // when this throws.
        if (module == null) {
            throw new NullPointerException();
        }
        // A separate presenter per call.
        ArtistServicesPresenterImpl presenter = new ArtistServicesPresenterImpl(repository, connection, session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
