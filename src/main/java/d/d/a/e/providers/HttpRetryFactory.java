/*
 * Produces a new WhatFilterPresenterImpl on every get() call from a ServiceCategoryGateway, an
 * AnalyticsDispatcher and a Scheduler. The providers are only stored at construction, and each
 * get() queries all three. Whether the presenter gets fresh or shared collaborators therefore
 * depends on how those providers are bound. The HttpModule only has to be non-null.
 */
package d.d.a.e.providers;

import analytics.event.AnalyticsDispatcher;
import app.search.gateway.ServiceCategoryGateway;
import app.filter.what.WhatFilterPresenterImpl;

import io.reactivex.Scheduler;

public final class HttpRetryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ServiceCategoryGateway> clientProvider;
    public final javax.inject.Provider<AnalyticsDispatcher> repositoryProvider;
    public final javax.inject.Provider<Scheduler> schedulerProvider;
    public final HttpModule module;

    public HttpRetryFactory(HttpModule httpModule, javax.inject.Provider<ServiceCategoryGateway> clientProvider, javax.inject.Provider<AnalyticsDispatcher> repositoryProvider, javax.inject.Provider<Scheduler> schedulerProvider) {
        this.module = httpModule;
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        HttpModule httpModule = this.module;
        // clientProvider yields the category gateway; all three providers resolve before the
        // module check, so they run even when get() then throws.
        ServiceCategoryGateway gateway = this.clientProvider.get();
        AnalyticsDispatcher analytics = this.repositoryProvider.get();
        Scheduler scheduler = this.schedulerProvider.get();
        // Fails fast when the module is missing.
        if (httpModule == null) {
            throw null;
        }
        // The presenter takes the gateway first, then analytics, then the scheduler.
        WhatFilterPresenterImpl presenter = new WhatFilterPresenterImpl(gateway, analytics, scheduler);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
