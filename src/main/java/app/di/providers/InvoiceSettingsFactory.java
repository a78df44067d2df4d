package app.di.providers;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payments.PaymentOrderInteractor;
import d.d.a.i.m.invoice.InvoicePresenterImpl;

/**
 * Every get() call asks all three providers again and returns a new InvoicePresenterImpl, built
 * from the payment order interactor, network wrapper and f.a.q value.
 */
public final class InvoiceSettingsFactory implements e.c.b_2 {
    public final InvoiceModule module;
    public final g.a.a_2<PaymentOrderInteractor> dataProvider;
    public final g.a.a_2<NetworkConnectionWrapper> networkProvider;
    public final g.a.a_2<f.a.q> sessionProvider;

    public InvoiceSettingsFactory(InvoiceModule module, g.a.a_2<PaymentOrderInteractor> dataProvider,
                                  g.a.a_2<NetworkConnectionWrapper> networkProvider, g.a.a_2<f.a.q> sessionProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        PaymentOrderInteractor data = this.dataProvider.get();
        NetworkConnectionWrapper network = this.networkProvider.get();
        f.a.q session = this.sessionProvider.get();
        // Checked only after all providers have run; a null module throws NullPointerException and
        // nothing is built.
        if (this.module == null) {
            throw new NullPointerException();
        }
        // The arguments are positional and must keep the InvoicePresenterImpl constructor order.
        InvoicePresenterImpl presenter = new InvoicePresenterImpl(data, network, session);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
