/*
 * Creates a new AddressSearchGatewayImpl around the SearchRepository from eventBusProvider on each
 * get() call; the FragmentModule is checked for null, but its fragment is not read.
 */
package d.d.a.e.providers;

import app.data.repository.SearchRepository;
import app.search.gateway.AddressSearchGatewayImpl;

public final class FragmentPresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<SearchRepository> eventBusProvider;
    public final FragmentModule module;

    public FragmentPresenterFactory(FragmentModule fragmentModule, javax.inject.Provider<SearchRepository> eventBusProvider) {
        this.module = fragmentModule;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public Object get() {
        FragmentModule fragmentModule = this.module;
        // eventBusProvider yields a SearchRepository, not a bus, and is resolved before the module
        // check.
        SearchRepository repository = this.eventBusProvider.get();
        // Fails fast when the module is missing.
        if (fragmentModule == null) {
            throw null;
        }
        AddressSearchGatewayImpl gateway = new AddressSearchGatewayImpl(repository);
        dagger.internal.Preconditions.checkNotNull(gateway, "Cannot return null from a non-@Nullable @Provides method");
        return gateway;
    }
}
