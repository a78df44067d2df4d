/*
 * Builds an OrdersPresenterImpl from the recommendation repository, network wrapper and scheduler,
 * one new presenter per get() call. SessionModule is empty and is only required to be non-null.
 */
package app.di.client;

import app.data.repository.RecommendationRepository;
import app.ui.recommendations.orders.OrdersPresenterImpl;
import dagger.internal.Preconditions;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ProfileFactory implements dagger.internal.Factory {
    public final SessionModule module;
    /**
     * resultProvider yields the RecommendationRepository, which is passed first to the presenter.
     */
    public final Provider<RecommendationRepository> resultProvider;
    public final Provider<NetworkConnectionWrapper> wrapperProvider;
    public final Provider<Scheduler> schedulerProvider;

    public ProfileFactory(SessionModule module, Provider<RecommendationRepository> resultProvider, Provider<NetworkConnectionWrapper> wrapperProvider, Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.resultProvider = resultProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * All three providers are resolved before the module check, so a null module ends in a
     * NullPointerException only after those lookups. Nothing from the module reaches the
     * presenter.
     */
    @Override
    public Object get() {
        SessionModule module = this.module;
        Provider<RecommendationRepository> resultProvider = this.resultProvider;
        Provider<NetworkConnectionWrapper> wrapperProvider = this.wrapperProvider;
        Provider<Scheduler> schedulerProvider = this.schedulerProvider;

        RecommendationRepository recommendationRepository = resultProvider.get();
        NetworkConnectionWrapper networkWrapper = wrapperProvider.get();
        Scheduler scheduler = schedulerProvider.get();

        if (module == null) {
            throw null;
        }
        // Argument order matches the constructor: repository, network wrapper, then scheduler.
        OrdersPresenterImpl provides = new OrdersPresenterImpl(recommendationRepository, networkWrapper, scheduler);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
