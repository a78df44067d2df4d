/*
 * Creates a new WhenFilterPresenterImpl on every get() call, passing it the AnalyticsDispatcher
 * taken from repositoryProvider; the CacheModule is only checked for null and not otherwise read.
 */
package d.d.a.e.providers;

import analytics.event.AnalyticsDispatcher;
import app.search.filter.when.WhenFilterPresenterImpl;

public final class CacheStoreFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AnalyticsDispatcher> repositoryProvider;
    public final CacheModule module;

    public CacheStoreFactory(CacheModule cacheModule, javax.inject.Provider<AnalyticsDispatcher> repositoryProvider) {
        this.module = cacheModule;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        CacheModule cacheModule = this.module;
        // The provider is queried before the module check, so it runs even when get() then throws
        // a NullPointerException.
        AnalyticsDispatcher analytics = this.repositoryProvider.get();
        // Fails fast when the module is missing.
        if (cacheModule == null) {
            throw null;
        }
        WhenFilterPresenterImpl presenter = new WhenFilterPresenterImpl(analytics);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
