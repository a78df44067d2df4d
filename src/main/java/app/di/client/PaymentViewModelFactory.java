/*
 * Produces a ClientChargeGatewayImpl over the provided ChargeRepository, building one new gateway
 * per get() call. TransactionsPresenterFactory, keyed on the same PaymentModule, takes a
 * ClientChargeGateway as its first dependency.
 */
package app.di.client;

import app.data.repository.ChargeRepository;
import app.payment.gateway.ClientChargeGatewayImpl;

public final class PaymentViewModelFactory implements dagger.internal.Factory {

    public final PaymentModule module;

    public final javax.inject.Provider<ChargeRepository> paymentProvider;

    public PaymentViewModelFactory(PaymentModule module, javax.inject.Provider<ChargeRepository> paymentProvider) {
        this.module = module;
        this.paymentProvider = paymentProvider;
    }

    @Override
    public Object get() {
        ChargeRepository repository = paymentProvider.get();
        // Checked after the repository is fetched, so a missing module still triggers that
        // provider first.
        if (module == null) {
            throw new NullPointerException();
        }
        ClientChargeGatewayImpl gateway = new ClientChargeGatewayImpl(repository);
        dagger.internal.Preconditions.checkNotNull(gateway, "Cannot return null from a non-@Nullable @Provides method");
        return gateway;
    }
}
