/*
 * Creates a ClientRecommendationsPresenter from a RecommendationRepository, a network wrapper and
 * a Scheduler, each obtained from a provider on every get() call. The EmptyModule contributes
 * nothing but must be non-null, or get() throws after the providers have already been called. Each
 * call returns a new presenter as Object.
 */
package app.di.client;

import app.data.repository.RecommendationRepository;
import app.client.recommendations.ClientRecommendationsPresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

public final class PaymentPresenterFactory implements dagger.internal.Factory {
    public final EmptyModule module;
    /**
     * paymentProvider supplies the recommendations repository; its name does not reflect that
     * type.
     */
    public final javax.inject.Provider<RecommendationRepository> paymentProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

    public PaymentPresenterFactory(EmptyModule module, javax.inject.Provider<RecommendationRepository> paymentProvider, javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
        this.module = module;
        this.paymentProvider = paymentProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        RecommendationRepository repository = paymentProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        io.reactivex.Scheduler scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // The argument order repository, wrapper, scheduler is shared with the other
        // three-dependency presenter factories in this package.
        ClientRecommendationsPresenter presenter = new ClientRecommendationsPresenter(repository, wrapper, scheduler);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
