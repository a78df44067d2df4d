/*
 * Builds a new AvailabilityPresenterImpl on each get() call from four provided values: a
 * FeedbackRepository, an Otto Bus, a NetworkConnectionWrapper and an RxJava Scheduler. The
 * constructor only stores the module and the providers. All lookups happen inside get(), so every
 * call asks each provider again and this factory caches nothing.
 */
package d.d.a.e.network;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.FeedbackRepository;
import app.search.contract.AvailabilityPresenterImpl;

import io.reactivex.Scheduler;

public final class NetworkClientFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<FeedbackRepository> apiProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> connectionProvider;
    public final javax.inject.Provider<Scheduler> dispatcherProvider;
    public final javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider;
    public final NetworkModule module;

    public NetworkClientFactory(NetworkModule networkModule, javax.inject.Provider<FeedbackRepository> apiProvider, javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider, javax.inject.Provider<NetworkConnectionWrapper> connectionProvider, javax.inject.Provider<Scheduler> dispatcherProvider) {
        this.module = networkModule;
        this.apiProvider = apiProvider;
        this.eventBusProvider = eventBusProvider;
        this.connectionProvider = connectionProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public Object get() {
        NetworkModule networkModule = this.module;
        // All four providers are resolved before the module check, so their get() calls run even
        // when the module is null and get() then throws.
        FeedbackRepository repository = this.apiProvider.get();
        com.squareup.otto.Bus eventBus = this.eventBusProvider.get();
        NetworkConnectionWrapper connection = this.connectionProvider.get();
        Scheduler scheduler = this.dispatcherProvider.get();
        // Fails fast when the module is missing.
        if (networkModule == null) {
            // Throwing null raises a NullPointerException at this point.
            throw null;
        }
        AvailabilityPresenterImpl presenter = new AvailabilityPresenterImpl(repository, eventBus, connection, scheduler);
        // checkNotNull throws a NullPointerException carrying this message if it is handed null.
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
