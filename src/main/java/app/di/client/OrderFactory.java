/*
 * Provides the payment approval presenter. The order gateway, network wrapper and scheduler come
 * from providers, and the PaymentApprovalModule is only required to be non-null. PaymentFactory
 * uses the same module type to build a PaymentOrderGatewayImpl.
 */
package app.di.client;

import app.client.payment.approval.PaymentApprovalPresenterImpl;
import app.payment.gateway.PaymentOrderGateway;
import dagger.internal.Preconditions;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds a new PaymentApprovalPresenterImpl on each get() call from the order gateway, the network
 * wrapper and the Scheduler instance.
 */
public final class OrderFactory implements dagger.internal.Factory {
    /**
     * Never read beyond the null check in get(); the module's constructor keeps no reference to
     * its activity.
     */
    public final PaymentApprovalModule module;
    public final Provider<PaymentOrderGateway> orderGatewayProvider;
    public final Provider<NetworkConnectionWrapper> wrapperProvider;
    public final Provider<Scheduler> schedulerProvider;

    public OrderFactory(PaymentApprovalModule module, Provider<PaymentOrderGateway> orderGatewayProvider, Provider<NetworkConnectionWrapper> wrapperProvider, Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.orderGatewayProvider = orderGatewayProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The three providers are called first, then the module is checked, and only then is the
     * presenter constructed. A null module therefore throws after the gateway has already been
     * obtained.
     */
    @Override
    public Object get() {
        PaymentApprovalModule module = this.module;
        Provider<PaymentOrderGateway> orderGatewayProvider = this.orderGatewayProvider;
        Provider<NetworkConnectionWrapper> wrapperProvider = this.wrapperProvider;
        Provider<Scheduler> schedulerProvider = this.schedulerProvider;

        PaymentOrderGateway orderGateway = orderGatewayProvider.get();
        NetworkConnectionWrapper networkWrapper = wrapperProvider.get();
        Scheduler scheduler = schedulerProvider.get();

        if (module == null) {
            throw null;
        }
        PaymentApprovalPresenterImpl provides = new PaymentApprovalPresenterImpl(orderGateway, networkWrapper, scheduler);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
