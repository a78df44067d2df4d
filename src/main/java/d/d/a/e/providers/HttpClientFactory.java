/*
 * Builds a new RealmServiceCategoryGateway from the ObservableHolder supplied by loggerProvider
 * each time get() is called; the HttpModule only has to be non-null.
 */
package d.d.a.e.providers;

import app.search.gateway.RealmServiceCategoryGateway;
import app.rx.ObservableHolder;

public final class HttpClientFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ObservableHolder> loggerProvider;
    public final HttpModule module;

    public HttpClientFactory(HttpModule httpModule, javax.inject.Provider<ObservableHolder> loggerProvider) {
        this.module = httpModule;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        HttpModule httpModule = this.module;
        // loggerProvider yields an ObservableHolder and is queried before the null check, so it
        // runs even when get() throws.
        ObservableHolder holder = this.loggerProvider.get();
        // Fails fast when the module is missing.
        if (httpModule == null) {
            throw null;
        }
        RealmServiceCategoryGateway gateway = new RealmServiceCategoryGateway(holder);
        dagger.internal.Preconditions.checkNotNull(gateway, "Cannot return null from a non-@Nullable @Provides method");
        return gateway;
    }
}
