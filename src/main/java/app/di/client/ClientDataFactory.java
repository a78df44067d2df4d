package app.di.client;

import app.account.repository.FavoritesRepository;
import app.favorites.styles.StylesPresenterImpl;
import b.t.a_2.a_3;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import d.l.a.b_2;
import f.a.q;
import g.a.a_2;

/**
 * Produces a new StylesPresenterImpl per get() call and, like SessionFactory, is tied to
 * ListProcessorModule.
 */
public final class ClientDataFactory implements e.c.b_2 {
    public final ListProcessorModule module;
    /**
     * stateProvider yields the FavoritesRepository, and appProvider yields the b_2 instance held
     * as eventBus.
     */
    public final a_2<FavoritesRepository> stateProvider;
    public final a_2<b_2> appProvider;
    public final a_2<NetworkConnectionWrapper> wrapperProvider;
    public final a_2<q> schedulerProvider;

    public ClientDataFactory(ListProcessorModule module, a_2<FavoritesRepository> stateProvider, a_2<b_2> appProvider, a_2<NetworkConnectionWrapper> wrapperProvider, a_2<q> schedulerProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.appProvider = appProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        ListProcessorModule module = this.module;
        a_2<FavoritesRepository> stateProvider = this.stateProvider;
        a_2<b_2> appProvider = this.appProvider;
        a_2<NetworkConnectionWrapper> wrapperProvider = this.wrapperProvider;
        a_2<q> schedulerProvider = this.schedulerProvider;

        FavoritesRepository favoritesRepository = stateProvider.get();
        b_2 eventBus = appProvider.get();
        NetworkConnectionWrapper networkWrapper = wrapperProvider.get();
        q scheduler = schedulerProvider.get();

        // Runs only after the four dependencies are fetched. A null module raises a
        // NullPointerException.
        if (module == null) {
            throw null;
        }
        StylesPresenterImpl provides = new StylesPresenterImpl(favoritesRepository, eventBus, networkWrapper, scheduler);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
