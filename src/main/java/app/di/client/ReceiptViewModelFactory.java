/*
 * Wraps the provided PaymentOrderRepository in a new OrderSummaryGatewayImpl on each call;
 * ReceiptPresenterFactory2 consumes that gateway type under the same ReceiptModule.
 */
package app.di.client;

import app.data.repository.PaymentOrderRepository;
import app.payment.gateway.OrderSummaryGatewayImpl;

public final class ReceiptViewModelFactory implements dagger.internal.Factory {

    public final ReceiptModule module;

    /**
     * Supplies the PaymentOrderRepository; it shares its name with the gateway provider in
     * ReceiptPresenterFactory2.
     */
    public final javax.inject.Provider<PaymentOrderRepository> receiptProvider;

    public ReceiptViewModelFactory(ReceiptModule module, javax.inject.Provider<PaymentOrderRepository> receiptProvider) {
        this.module = module;
        this.receiptProvider = receiptProvider;
    }

    @Override
    public Object get() {
        PaymentOrderRepository repository = receiptProvider.get();
        // Runs after the repository has been fetched, so that provider is called even when this
        // throws.
        if (module == null) {
            throw new NullPointerException();
        }
        OrderSummaryGatewayImpl gateway = new OrderSummaryGatewayImpl(repository);
        dagger.internal.Preconditions.checkNotNull(gateway, "Cannot return null from a non-@Nullable @Provides method");
        return gateway;
    }
}
