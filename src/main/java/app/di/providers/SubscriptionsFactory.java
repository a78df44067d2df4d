package app.di.providers;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.AuthRepository;
import app.quanerio.ui.QuaneRioPresenterImpl;

/**
 * Although tied to SubscriptionsModule, this returns a QuaneRioPresenterImpl built from
 * AuthRepository, the network wrapper and the f.a.q value.
 */
public final class SubscriptionsFactory implements e.c.b_2 {
    public final SubscriptionsModule module;
    public final g.a.a_2<AuthRepository> dataProvider;
    public final g.a.a_2<NetworkConnectionWrapper> networkProvider;
    public final g.a.a_2<f.a.q> sessionProvider;

    public SubscriptionsFactory(SubscriptionsModule module, g.a.a_2<AuthRepository> dataProvider, g.a.a_2<NetworkConnectionWrapper> networkProvider, g.a.a_2<f.a.q> sessionProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        AuthRepository data = this.dataProvider.get();
        NetworkConnectionWrapper network = this.networkProvider.get();
        f.a.q session = this.sessionProvider.get();
        // Reached after all three providers have run; a null module throws NullPointerException
        // without building the presenter.
        if (this.module == null) {
            throw new NullPointerException();
        }
        // The arguments are positional and must keep the constructor order; each call returns a
        // new presenter.
        QuaneRioPresenterImpl presenter = new QuaneRioPresenterImpl(data, network, session);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
