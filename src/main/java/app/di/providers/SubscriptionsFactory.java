/*
 * Wires the presenter dependencies for SubscriptionsModule: three providers are read in field
 * order, the module is checked for null, and the values are passed to the constructor in the same
 * order.
 */
package app.di.providers;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.AuthRepository;
import app.quanerio.ui.QuaneRioPresenterImpl;

/**
 * Although tied to SubscriptionsModule, this returns a QuaneRioPresenterImpl built from
 * AuthRepository, the network wrapper and the io.reactivex.Scheduler value.
 */
public final class SubscriptionsFactory implements dagger.internal.Factory {
    public final SubscriptionsModule module;
    /**
     * Supplies the AuthRepository, which is the first constructor argument.
     */
    public final javax.inject.Provider<AuthRepository> dataProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> networkProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> sessionProvider;

    public SubscriptionsFactory(SubscriptionsModule module, javax.inject.Provider<AuthRepository> dataProvider, javax.inject.Provider<NetworkConnectionWrapper> networkProvider, javax.inject.Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        AuthRepository data = this.dataProvider.get();
        NetworkConnectionWrapper network = this.networkProvider.get();
        io.reactivex.Scheduler session = this.sessionProvider.get();
        // The module carries no state and is used only here; a null module throws
        // NullPointerException after all three providers have been called.
        if (this.module == null) {
            throw new NullPointerException();
        }
        // Each call creates a distinct presenter, so a caller holding one does not share it with
        // later get() results.
        QuaneRioPresenterImpl presenter = new QuaneRioPresenterImpl(data, network, session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
