package app.di.providers;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.domain.interactor.PaymentInteractor;
import app.payments.transactions.TransactionsPresenterImpl;

/**
 * Every get() call asks all three providers again and returns a new TransactionsPresenterImpl
 * built from the interactor, network wrapper and f.a.q value.
 */
public final class PaymentSettingsFactory implements e.c.b_2 {
    public final PaymentModule module;
    public final g.a.a_2<PaymentInteractor> configProvider;
    public final g.a.a_2<NetworkConnectionWrapper> networkProvider;
    public final g.a.a_2<f.a.q> sessionProvider;

    public PaymentSettingsFactory(PaymentModule module, g.a.a_2<PaymentInteractor> configProvider, g.a.a_2<NetworkConnectionWrapper> networkProvider, g.a.a_2<f.a.q> sessionProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        PaymentInteractor config = this.configProvider.get();
        NetworkConnectionWrapper network = this.networkProvider.get();
        f.a.q session = this.sessionProvider.get();
        // Checked after every provider has run; a null module throws NullPointerException without
        // building the presenter.
        if (this.module == null) {
            throw new NullPointerException();
        }
        // The arguments are positional, so their order must match the TransactionsPresenterImpl
        // constructor.
        TransactionsPresenterImpl presenter = new TransactionsPresenterImpl(config, network, session);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
