package app.di.client;

import app.data.repository.PaymentRepository;
import app.payment.gateway.PaymentQuoteGatewayImpl;
import b.t.a_2.a_3;
import g.a.a_2;

/**
 * Builds a PaymentQuoteGatewayImpl over PaymentRepository on each get() call.
 */
public final class OrderInfoFactory implements e.c.b_2 {
    public final PaymentOrderInfoModule module;
    public final a_2<PaymentRepository> paymentRepositoryProvider;

    public OrderInfoFactory(PaymentOrderInfoModule module, a_2<PaymentRepository> paymentRepositoryProvider) {
        this.module = module;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
    }

    @Override
    public Object get() {
        PaymentOrderInfoModule module = this.module;
        a_2<PaymentRepository> paymentRepositoryProvider = this.paymentRepositoryProvider;
        PaymentRepository firstArg = paymentRepositoryProvider.get();

        // The repository is fetched before this. throw null raises a NullPointerException for a
        // null module.
        if (module == null) {
            throw null;
        }
        PaymentQuoteGatewayImpl provides = new PaymentQuoteGatewayImpl(firstArg);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
