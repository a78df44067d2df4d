package app.di.client;

import app.data.repository.ChargeRepository;
import app.payment.gateway.ClientChargeGatewayImpl;

/**
 * Wraps the provided ChargeRepository in a new ClientChargeGatewayImpl on each call. PaymentModule
 * is only checked for null.
 */
public final class PaymentViewModelFactory implements e.c.b_2 {

    public final PaymentModule module;

    public final g.a.a_2<ChargeRepository> paymentProvider;

    public PaymentViewModelFactory(PaymentModule module, g.a.a_2<ChargeRepository> paymentProvider) {
        this.module = module;
        this.paymentProvider = paymentProvider;
    }

    @Override
    public Object get() {
        // Fetched before that check, so the provider runs regardless.
        ChargeRepository repository = paymentProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        ClientChargeGatewayImpl gateway = new ClientChargeGatewayImpl(repository);
        b.t.a_2.a_3.a(gateway, "Cannot return null from a non-@Nullable @Provides method");
        return gateway;
    }
}
