package app.di.providers;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payments.BankInteractor;
import app.payments.getpaid.GetPaidPresenterImpl;

/**
 * Every get() call asks all three providers again and returns a new GetPaidPresenterImpl, built
 * from the bank interactor, network wrapper and f.a.q value.
 */
public final class GetPaidSettingsFactory implements e.c.b_2 {
    public final GetPaidModule module;
    public final g.a.a_2<BankInteractor> configProvider;
    public final g.a.a_2<NetworkConnectionWrapper> networkProvider;
    public final g.a.a_2<f.a.q> sessionProvider;

    public GetPaidSettingsFactory(GetPaidModule module, g.a.a_2<BankInteractor> configProvider,
                                  g.a.a_2<NetworkConnectionWrapper> networkProvider, g.a.a_2<f.a.q> sessionProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        BankInteractor config = this.configProvider.get();
        NetworkConnectionWrapper network = this.networkProvider.get();
        f.a.q session = this.sessionProvider.get();
        // Reached after every provider has run; a null module throws NullPointerException without
        // building the presenter.
        if (this.module == null) {
            throw new NullPointerException();
        }
        // The arguments are positional and must follow the GetPaidPresenterImpl constructor order.
        GetPaidPresenterImpl presenter = new GetPaidPresenterImpl(config, network, session);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
