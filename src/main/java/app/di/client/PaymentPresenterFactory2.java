package app.di.client;

import app.payment.gateway.ClientChargeGateway;
import app.client.billing.transactions.TransactionsPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;

/**
 * Builds a fresh TransactionsPresenterImpl per call from a ClientChargeGateway, the network
 * wrapper and a scheduler. PaymentModule contributes only its null check.
 */
public final class PaymentPresenterFactory2 implements e.c.b_2 {
    public final PaymentModule module;
    public final g.a.a_2<ClientChargeGateway> paymentProvider;
    public final g.a.a_2<NetworkConnectionWrapper> wrapperProvider;
    public final g.a.a_2<f.a.q> schedulerProvider;

    public PaymentPresenterFactory2(PaymentModule module, g.a.a_2<ClientChargeGateway> paymentProvider, g.a.a_2<NetworkConnectionWrapper> wrapperProvider, g.a.a_2<f.a.q> schedulerProvider) {
        this.module = module;
        this.paymentProvider = paymentProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // These lookups come before the module check, so they run even when module is null.
        ClientChargeGateway gateway = paymentProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        f.a.q scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        TransactionsPresenterImpl presenter = new TransactionsPresenterImpl(gateway, wrapper, scheduler);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
