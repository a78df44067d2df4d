/*
 * Produces a StylesPresenterImpl from the favorites repository, event bus, network wrapper and
 * scheduler, constructing a new presenter on every get() call. The ListProcessorModule only gates
 * construction with a null check; none of its state is read. SessionFactory uses the same module
 * type to build a FavoritesRepositoryImpl.
 */
package app.di.client;

import app.account.repository.FavoritesRepository;
import app.favorites.styles.StylesPresenterImpl;
import dagger.internal.Preconditions;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.squareup.otto.Bus;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ClientDataFactory implements dagger.internal.Factory {
    public final ListProcessorModule module;
    /**
     * stateProvider yields the FavoritesRepository, and appProvider yields the Bus instance held
     * as eventBus.
     */
    public final Provider<FavoritesRepository> stateProvider;
    public final Provider<Bus> appProvider;
    public final Provider<NetworkConnectionWrapper> wrapperProvider;
    public final Provider<Scheduler> schedulerProvider;

    public ClientDataFactory(ListProcessorModule module, Provider<FavoritesRepository> stateProvider, Provider<Bus> appProvider, Provider<NetworkConnectionWrapper> wrapperProvider, Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.appProvider = appProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The four providers are called before the module check. They run even when the module is
     * null, and get() then throws a NullPointerException.
     */
    @Override
    public Object get() {
        ListProcessorModule module = this.module;
        Provider<FavoritesRepository> stateProvider = this.stateProvider;
        Provider<Bus> appProvider = this.appProvider;
        Provider<NetworkConnectionWrapper> wrapperProvider = this.wrapperProvider;
        Provider<Scheduler> schedulerProvider = this.schedulerProvider;

        FavoritesRepository favoritesRepository = stateProvider.get();
        Bus eventBus = appProvider.get();
        NetworkConnectionWrapper networkWrapper = wrapperProvider.get();
        Scheduler scheduler = schedulerProvider.get();

        if (module == null) {
            throw null;
        }
        // Argument order follows the constructor: repository, bus, network wrapper, then
        // scheduler.
        StylesPresenterImpl provides = new StylesPresenterImpl(favoritesRepository, eventBus, networkWrapper, scheduler);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
