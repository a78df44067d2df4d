package app.di.providers;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payments.BankInteractor;
import app.payments.getpaid.banks.BankPresenterImpl;

/**
 * Every get() call asks all three providers again and returns a new BankPresenterImpl, so callers
 * never share one unless something above this factory keeps it.
 */
public final class ProfileSettingsFactory implements e.c.b_2 {
    public final ProfileModule module;
    public final g.a.a_2<BankInteractor> configProvider;
    public final g.a.a_2<NetworkConnectionWrapper> networkProvider;
    public final g.a.a_2<f.a.q> sessionProvider;

    public ProfileSettingsFactory(ProfileModule module, g.a.a_2<BankInteractor> configProvider, g.a.a_2<NetworkConnectionWrapper> networkProvider, g.a.a_2<f.a.q> sessionProvider) {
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
        // Reached only after all three providers have run; a null module throws
        // NullPointerException and no presenter is built.
        if (this.module == null) {
            throw new NullPointerException();
        }
        BankPresenterImpl presenter = new BankPresenterImpl(config, network, session);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
