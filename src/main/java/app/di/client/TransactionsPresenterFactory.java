/*
 * Creates a TransactionsPresenterImpl from a ClientChargeGateway, a network wrapper and a
 * Scheduler under PaymentModule. PaymentViewModelFactory, keyed on the same module, builds
 * ClientChargeGatewayImpl. All providers are read before the module null check, and each call
 * returns a new presenter as Object.
 */
package app.di.client;

import app.payment.gateway.ClientChargeGateway;
import app.client.billing.transactions.TransactionsPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;

public final class TransactionsPresenterFactory implements dagger.internal.Factory {
    public final PaymentModule module;
    /**
     * paymentProvider yields the ClientChargeGateway, whereas the like-named field in
     * PaymentViewModelFactory supplies a ChargeRepository.
     */
    public final javax.inject.Provider<ClientChargeGateway> paymentProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

    public TransactionsPresenterFactory(PaymentModule module, javax.inject.Provider<ClientChargeGateway> paymentProvider, javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
        this.module = module;
        this.paymentProvider = paymentProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        ClientChargeGateway gateway = paymentProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        io.reactivex.Scheduler scheduler = schedulerProvider.get();
        // Only the module's presence is checked; it supplies no constructor argument.
        if (module == null) {
            throw new NullPointerException();
        }
        TransactionsPresenterImpl presenter = new TransactionsPresenterImpl(gateway, wrapper, scheduler);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
