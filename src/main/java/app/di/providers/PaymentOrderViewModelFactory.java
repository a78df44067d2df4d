package app.di.providers;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payments.PaymentOrderRepository;
import d.d.a.i.m.payment.PaymentOrderPresenterImpl;
import app.data.UserPreferences;

/**
 * Builds the payment order presenter from seven provider values and makes a new presenter on each
 * get() call.
 */
public final class PaymentOrderViewModelFactory implements e.c.b_2 {
    public final PaymentOrderModule module;
    public final g.a.a_2<PaymentOrderRepository> orderProvider;
    /**
     * dialogProvider supplies a d.l.a.b_2 and dialogHelperProvider a d.n.a.d_2; go by the types,
     * not the names.
     */
    public final g.a.a_2<d.l.a.b_2> dialogProvider;
    public final g.a.a_2<UserPreferences> statusProvider;
    public final g.a.a_2<NetworkConnectionWrapper> networkProvider;
    public final g.a.a_2<d.n.a.d_2> dialogHelperProvider;
    public final g.a.a_2<PermissionsRationaleResolver> resolverProvider;
    public final g.a.a_2<f.a.q> sessionProvider;

    public PaymentOrderViewModelFactory(PaymentOrderModule module, g.a.a_2<PaymentOrderRepository> orderProvider,
                                        g.a.a_2<d.l.a.b_2> dialogProvider, g.a.a_2<UserPreferences> statusProvider, g.a.a_2<NetworkConnectionWrapper> networkProvider,
                                        g.a.a_2<d.n.a.d_2> dialogHelperProvider, g.a.a_2<PermissionsRationaleResolver> resolverProvider,
                                        g.a.a_2<f.a.q> sessionProvider) {
        this.module = module;
        this.orderProvider = orderProvider;
        this.dialogProvider = dialogProvider;
        this.statusProvider = statusProvider;
        this.networkProvider = networkProvider;
        this.dialogHelperProvider = dialogHelperProvider;
        this.resolverProvider = resolverProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // All seven providers are read before the module check, so each one runs even when a null
        // module then makes the call throw.
        PaymentOrderRepository order = orderProvider.get();
        d.l.a.b_2 dialog = dialogProvider.get();
        UserPreferences status = statusProvider.get();
        NetworkConnectionWrapper network = networkProvider.get();
        d.n.a.d_2 dialogHelper = dialogHelperProvider.get();
        PermissionsRationaleResolver resolver = resolverProvider.get();
        f.a.q session = sessionProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // The arguments are positional and must follow the PaymentOrderPresenterImpl constructor
        // order, which differs from the field order.
        PaymentOrderPresenterImpl presenter = new PaymentOrderPresenterImpl(order, dialog, status, network, dialogHelper, resolver,
                session);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
