package app.di.client;

import app.data.repository.RecommendationRepository;
import app.ui.recommendations.orders.OrdersPresenterImpl;
import b.t.a_2.a_3;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import f.a.q;
import g.a.a_2;

/**
 * Produces a new OrdersPresenterImpl per get() call. Its module is SessionModule, which it only
 * checks for null.
 */
public final class ProfileFactory implements e.c.b_2 {
    public final SessionModule module;
    /**
     * resultProvider supplies the RecommendationRepository, which is passed first to the
     * presenter.
     */
    public final a_2<RecommendationRepository> resultProvider;
    public final a_2<NetworkConnectionWrapper> wrapperProvider;
    public final a_2<q> schedulerProvider;

    public ProfileFactory(SessionModule module, a_2<RecommendationRepository> resultProvider, a_2<NetworkConnectionWrapper> wrapperProvider, a_2<q> schedulerProvider) {
        this.module = module;
        this.resultProvider = resultProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        SessionModule module = this.module;
        a_2<RecommendationRepository> resultProvider = this.resultProvider;
        a_2<NetworkConnectionWrapper> wrapperProvider = this.wrapperProvider;
        a_2<q> schedulerProvider = this.schedulerProvider;

        RecommendationRepository recommendationRepository = resultProvider.get();
        NetworkConnectionWrapper networkWrapper = wrapperProvider.get();
        q scheduler = schedulerProvider.get();

        // Reached after all three dependencies are fetched. throw null raises a
        // NullPointerException.
        if (module == null) {
            throw null;
        }
        OrdersPresenterImpl provides = new OrdersPresenterImpl(recommendationRepository, networkWrapper, scheduler);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
