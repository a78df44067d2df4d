/*
 * Wraps the PaymentRepository from its provider in a new PaymentQuoteGatewayImpl on every get()
 * call, requiring only a non-null PaymentOrderInfoModule.
 */
package app.di.client;

import app.data.repository.PaymentRepository;
import app.payment.gateway.PaymentQuoteGatewayImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderInfoFactory implements dagger.internal.Factory {
    public final PaymentOrderInfoModule module;
    public final Provider<PaymentRepository> paymentRepositoryProvider;

    public OrderInfoFactory(PaymentOrderInfoModule module, Provider<PaymentRepository> paymentRepositoryProvider) {
        this.module = module;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
    }

    /**
     * The repository is fetched before the module check, so a null module throws a
     * NullPointerException only after that provider has run. No module state reaches the gateway.
     */
    @Override
    public Object get() {
        PaymentOrderInfoModule module = this.module;
        Provider<PaymentRepository> paymentRepositoryProvider = this.paymentRepositoryProvider;
        PaymentRepository firstArg = paymentRepositoryProvider.get();

        if (module == null) {
            throw null;
        }
        PaymentQuoteGatewayImpl provides = new PaymentQuoteGatewayImpl(firstArg);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
