package app.di.client;

import app.data.repository.RecommendationRepository;
import app.client.recommendations.ClientRecommendationsPresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

/**
 * Builds a new ClientRecommendationsPresenter per call from a RecommendationRepository, the
 * network wrapper and a scheduler. EmptyModule holds nothing and is only null-checked.
 */
public final class PaymentPresenterFactory implements e.c.b_2 {
    public final EmptyModule module;
    public final g.a.a_2<RecommendationRepository> paymentProvider;
    public final g.a.a_2<NetworkConnectionWrapper> wrapperProvider;
    public final g.a.a_2<f.a.q> schedulerProvider;

    public PaymentPresenterFactory(EmptyModule module, g.a.a_2<RecommendationRepository> paymentProvider, g.a.a_2<NetworkConnectionWrapper> wrapperProvider, g.a.a_2<f.a.q> schedulerProvider) {
        this.module = module;
        this.paymentProvider = paymentProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // All lookups come before that check, so they run even when module is null.
        RecommendationRepository repository = paymentProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        f.a.q scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        ClientRecommendationsPresenter presenter = new ClientRecommendationsPresenter(repository, wrapper, scheduler);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
