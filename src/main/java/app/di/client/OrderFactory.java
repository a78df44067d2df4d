package app.di.client;

import app.client.payment.approval.PaymentApprovalPresenterImpl;
import app.payment.gateway.PaymentOrderGateway;
import b.t.a_2.a_3;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import f.a.q;
import g.a.a_2;

/**
 * Builds a new PaymentApprovalPresenterImpl on each get() call from the order gateway, the network
 * wrapper and the q instance.
 */
public final class OrderFactory implements e.c.b_2 {
    public final PaymentApprovalModule module;
    public final a_2<PaymentOrderGateway> orderGatewayProvider;
    public final a_2<NetworkConnectionWrapper> wrapperProvider;
    public final a_2<q> schedulerProvider;

    public OrderFactory(PaymentApprovalModule module, a_2<PaymentOrderGateway> orderGatewayProvider, a_2<NetworkConnectionWrapper> wrapperProvider, a_2<q> schedulerProvider) {
        this.module = module;
        this.orderGatewayProvider = orderGatewayProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        PaymentApprovalModule module = this.module;
        a_2<PaymentOrderGateway> orderGatewayProvider = this.orderGatewayProvider;
        a_2<NetworkConnectionWrapper> wrapperProvider = this.wrapperProvider;
        a_2<q> schedulerProvider = this.schedulerProvider;

        PaymentOrderGateway orderGateway = orderGatewayProvider.get();
        NetworkConnectionWrapper networkWrapper = wrapperProvider.get();
        q scheduler = schedulerProvider.get();

        // All three dependencies are fetched first. throw null then raises a NullPointerException
        // for a null module.
        if (module == null) {
            throw null;
        }
        PaymentApprovalPresenterImpl provides = new PaymentApprovalPresenterImpl(orderGateway, networkWrapper, scheduler);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
