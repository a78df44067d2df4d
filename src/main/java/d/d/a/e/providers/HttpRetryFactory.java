package d.d.a.e.providers;

import analytics.event.AnalyticsDispatcher;
import app.search.gateway.ServiceCategoryGateway;
import app.filter.what.WhatFilterPresenterImpl;

import f.a.q;

/**
 * Builds a WhatFilterPresenterImpl from a ServiceCategoryGateway, the AnalyticsDispatcher and a
 * scheduler; the module is only checked for null.
 */
public final class HttpRetryFactory implements e.c.b_2 {
    public final g.a.a_2<ServiceCategoryGateway> clientProvider;
    public final g.a.a_2<AnalyticsDispatcher> repositoryProvider;
    public final g.a.a_2<q> schedulerProvider;
    public final HttpModule module;

    public HttpRetryFactory(HttpModule httpModule, g.a.a_2<ServiceCategoryGateway> clientProvider, g.a.a_2<AnalyticsDispatcher> repositoryProvider, g.a.a_2<q> schedulerProvider) {
        this.module = httpModule;
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The three providers are queried in field order before the module check, so each runs even
     * when it throws.
     */
    @Override
    public Object get() {
        HttpModule httpModule = this.module;
        ServiceCategoryGateway gateway = this.clientProvider.get();
        AnalyticsDispatcher analytics = this.repositoryProvider.get();
        q scheduler = this.schedulerProvider.get();
        // Fails fast when the module is missing.
        if (httpModule == null) {
            throw null;
        }
        WhatFilterPresenterImpl presenter = new WhatFilterPresenterImpl(gateway, analytics, scheduler);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
