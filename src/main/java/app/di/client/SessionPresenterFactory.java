package app.di.client;

import app.payment.gateway.PaymentQuoteGateway;
import app.client.payment.approval.tip.TipPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;

/**
 * Builds a new TipPresenterImpl on every get() call, and nothing here caches it, so callers that
 * need one shared instance must keep it themselves.
 */
public final class SessionPresenterFactory implements e.c.b_2 {
    public final PaymentOrderInfoModule module;
    public final g.a.a_2<PaymentQuoteGateway> sessionProvider;
    public final g.a.a_2<NetworkConnectionWrapper> wrapperProvider;
    public final g.a.a_2<f.a.q> schedulerProvider;

    public SessionPresenterFactory(PaymentOrderInfoModule module, g.a.a_2<PaymentQuoteGateway> sessionProvider, g.a.a_2<NetworkConnectionWrapper> wrapperProvider, g.a.a_2<f.a.q> schedulerProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // All three providers are read before the module check, so their lookups run even when
        // module is null.
        PaymentQuoteGateway gateway = sessionProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        f.a.q scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        TipPresenterImpl presenter = new TipPresenterImpl(gateway, wrapper, scheduler);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
