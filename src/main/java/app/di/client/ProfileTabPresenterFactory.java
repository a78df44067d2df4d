package app.di.client;

import app.payment.gateway.PaymentSourceGateway;
import app.client.billing.cards.CardsPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;

/**
 * Builds a new CardsPresenterImpl per call from the payment-source gateway, the network wrapper
 * and a scheduler. ProfileDetailModule contributes no value.
 */
public final class ProfileTabPresenterFactory implements e.c.b_2 {
    public final ProfileDetailModule module;
    public final g.a.a_2<PaymentSourceGateway> tabProvider;
    public final g.a.a_2<NetworkConnectionWrapper> wrapperProvider;
    public final g.a.a_2<f.a.q> schedulerProvider;

    public ProfileTabPresenterFactory(ProfileDetailModule module, g.a.a_2<PaymentSourceGateway> tabProvider, g.a.a_2<NetworkConnectionWrapper> wrapperProvider, g.a.a_2<f.a.q> schedulerProvider) {
        this.module = module;
        this.tabProvider = tabProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // All three lookups precede the null check on module, so they run even when that check
        // fails.
        PaymentSourceGateway gateway = tabProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        f.a.q scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        CardsPresenterImpl presenter = new CardsPresenterImpl(gateway, wrapper, scheduler);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
