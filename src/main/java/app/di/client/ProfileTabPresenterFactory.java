/*
 * Creates a CardsPresenterImpl from a PaymentSourceGateway, a network wrapper and a Scheduler, all
 * fetched from providers before the ProfileDetailModule is checked for null. Every get() returns a
 * new presenter as Object; whether the gateway is shared depends on how its provider is scoped.
 */
package app.di.client;

import app.payment.gateway.PaymentSourceGateway;
import app.client.billing.cards.CardsPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;

public final class ProfileTabPresenterFactory implements dagger.internal.Factory {
    public final ProfileDetailModule module;
    /**
     * tabProvider yields the PaymentSourceGateway; ProfileItemFactory in this package builds an
     * implementation of that type.
     */
    public final javax.inject.Provider<PaymentSourceGateway> tabProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

    public ProfileTabPresenterFactory(ProfileDetailModule module, javax.inject.Provider<PaymentSourceGateway> tabProvider, javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
        this.module = module;
        this.tabProvider = tabProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        PaymentSourceGateway gateway = tabProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        io.reactivex.Scheduler scheduler = schedulerProvider.get();
        // This throws only after the three providers have run, so a null module does not avoid
        // their creation side effects.
        if (module == null) {
            throw new NullPointerException();
        }
        CardsPresenterImpl presenter = new CardsPresenterImpl(gateway, wrapper, scheduler);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
