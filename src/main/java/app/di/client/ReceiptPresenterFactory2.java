/*
 * Creates a ReceiptPresenterImpl from an OrderSummaryGateway, a network wrapper and a Scheduler
 * under a ReceiptModule. ReceiptViewModelFactory, keyed on the same module, builds the
 * OrderSummaryGatewayImpl type. The providers are read first, then the module is null-checked,
 * then a new presenter is returned as Object.
 */
package app.di.client;

import app.payment.gateway.OrderSummaryGateway;
import app.client.payment.approval.receipt.ReceiptPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;

public final class ReceiptPresenterFactory2 implements dagger.internal.Factory {
    public final ReceiptModule module;
    /**
     * receiptProvider yields the OrderSummaryGateway interface, not the repository that the
     * like-named field in ReceiptViewModelFactory supplies.
     */
    public final javax.inject.Provider<OrderSummaryGateway> receiptProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

    public ReceiptPresenterFactory2(ReceiptModule module, javax.inject.Provider<OrderSummaryGateway> receiptProvider, javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
        this.module = module;
        this.receiptProvider = receiptProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        OrderSummaryGateway gateway = receiptProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        io.reactivex.Scheduler scheduler = schedulerProvider.get();
        // A failure here still leaves the three providers already invoked.
        if (module == null) {
            throw new NullPointerException();
        }
        ReceiptPresenterImpl presenter = new ReceiptPresenterImpl(gateway, wrapper, scheduler);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
