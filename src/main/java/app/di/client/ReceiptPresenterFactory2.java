package app.di.client;

import app.payment.gateway.OrderSummaryGateway;
import app.client.payment.approval.receipt.ReceiptPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;

/**
 * Returns a fresh ReceiptPresenterImpl per call, built from an OrderSummaryGateway, the network
 * wrapper and a scheduler. ReceiptModule adds nothing but the null check.
 */
public final class ReceiptPresenterFactory2 implements e.c.b_2 {
    public final ReceiptModule module;
    public final g.a.a_2<OrderSummaryGateway> receiptProvider;
    public final g.a.a_2<NetworkConnectionWrapper> wrapperProvider;
    public final g.a.a_2<f.a.q> schedulerProvider;

    public ReceiptPresenterFactory2(ReceiptModule module, g.a.a_2<OrderSummaryGateway> receiptProvider, g.a.a_2<NetworkConnectionWrapper> wrapperProvider, g.a.a_2<f.a.q> schedulerProvider) {
        this.module = module;
        this.receiptProvider = receiptProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Providers are read before that check, so they run even when module is null.
        OrderSummaryGateway gateway = receiptProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        f.a.q scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        ReceiptPresenterImpl presenter = new ReceiptPresenterImpl(gateway, wrapper, scheduler);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
