package app.di.client;

import app.data.repository.PaymentOrderRepository;
import app.payment.gateway.OrderSummaryGatewayImpl;

/**
 * Wraps the provided PaymentOrderRepository in a new OrderSummaryGatewayImpl on each call.
 */
public final class ReceiptViewModelFactory implements e.c.b_2 {

    public final ReceiptModule module;

    public final g.a.a_2<PaymentOrderRepository> receiptProvider;

    public ReceiptViewModelFactory(ReceiptModule module, g.a.a_2<PaymentOrderRepository> receiptProvider) {
        this.module = module;
        this.receiptProvider = receiptProvider;
    }

    @Override
    public Object get() {
        // Fetched before the module check, so the repository provider runs even when module is
        // null.
        PaymentOrderRepository repository = receiptProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        OrderSummaryGatewayImpl gateway = new OrderSummaryGatewayImpl(repository);
        b.t.a_2.a_3.a(gateway, "Cannot return null from a non-@Nullable @Provides method");
        return gateway;
    }
}
