package d.d.a.e.network;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.FeedbackRepository;
import app.search.contract.AvailabilityPresenterImpl;

import f.a.q;

/**
 * Builds an AvailabilityPresenterImpl from four providers; the module holds no state and is only
 * checked for null.
 */
public final class NetworkClientFactory implements e.c.b_2 {
    public final g.a.a_2<FeedbackRepository> apiProvider;
    public final g.a.a_2<NetworkConnectionWrapper> connectionProvider;
    public final g.a.a_2<q> dispatcherProvider;
    public final g.a.a_2<d.l.a.b_2> eventBusProvider;
    public final NetworkModule module;

    public NetworkClientFactory(NetworkModule networkModule, g.a.a_2<FeedbackRepository> apiProvider, g.a.a_2<d.l.a.b_2> eventBusProvider, g.a.a_2<NetworkConnectionWrapper> connectionProvider, g.a.a_2<q> dispatcherProvider) {
        this.module = networkModule;
        this.apiProvider = apiProvider;
        this.eventBusProvider = eventBusProvider;
        this.connectionProvider = connectionProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Every provider is queried before the module check, so all dependencies are created even when
     * that check throws.
     */
    @Override
    public Object get() {
        NetworkModule networkModule = this.module;
        FeedbackRepository repository = this.apiProvider.get();
        d.l.a.b_2 eventBus = this.eventBusProvider.get();
        NetworkConnectionWrapper connection = this.connectionProvider.get();
        q scheduler = this.dispatcherProvider.get();
        // Fails fast when the module is missing.
        if (networkModule == null) {
            throw null;
        }
        // A new presenter is built on every call; this factory caches nothing.
        AvailabilityPresenterImpl presenter = new AvailabilityPresenterImpl(repository, eventBus, connection, scheduler);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
