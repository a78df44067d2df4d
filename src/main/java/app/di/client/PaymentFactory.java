package app.di.client;

import app.data.repository.PaymentRepository;
import app.payment.gateway.PaymentOrderGatewayImpl;
import app.payments.repository.PaymentSourceRepository;
import b.t.a_2.a_3;
import f.a.q;
import g.a.a_2;

/**
 * Builds a PaymentOrderGatewayImpl per get() call from the payment-source and payment repositories
 * plus the q instance.
 */
public final class PaymentFactory implements e.c.b_2 {
    public final PaymentApprovalModule module;
    public final a_2<PaymentSourceRepository> sourceRepositoryProvider;
    public final a_2<PaymentRepository> paymentRepositoryProvider;
    public final a_2<q> schedulerProvider;

    public PaymentFactory(PaymentApprovalModule module, a_2<PaymentSourceRepository> sourceRepositoryProvider, a_2<PaymentRepository> paymentRepositoryProvider, a_2<q> schedulerProvider) {
        this.module = module;
        this.sourceRepositoryProvider = sourceRepositoryProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        PaymentApprovalModule module = this.module;
        a_2<PaymentSourceRepository> sourceRepositoryProvider = this.sourceRepositoryProvider;
        a_2<PaymentRepository> paymentRepositoryProvider = this.paymentRepositoryProvider;
        a_2<q> schedulerProvider = this.schedulerProvider;

        // These are fetched before the module check, so the get() calls run even when the module
        // is null.
        PaymentSourceRepository sourceRepository = sourceRepositoryProvider.get();
        PaymentRepository paymentRepository = paymentRepositoryProvider.get();
        q scheduler = schedulerProvider.get();

        // throw null raises a NullPointerException.
        if (module == null) {
            throw null;
        }
        PaymentOrderGatewayImpl provides = new PaymentOrderGatewayImpl(sourceRepository, paymentRepository, scheduler);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
