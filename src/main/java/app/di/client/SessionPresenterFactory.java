/*
 * Creates a TipPresenterImpl from a PaymentQuoteGateway, a network wrapper and a Scheduler, keyed
 * on PaymentOrderInfoModule. Each get() reads the three providers, rejects a null module with
 * NullPointerException, then returns a new presenter as Object.
 */
package app.di.client;

import app.payment.gateway.PaymentQuoteGateway;
import app.client.payment.approval.tip.TipPresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;

public final class SessionPresenterFactory implements dagger.internal.Factory {
    /**
     * Only checked for null; none of its members are read.
     */
    public final PaymentOrderInfoModule module;
    /**
     * sessionProvider supplies the PaymentQuoteGateway that the tip presenter consumes.
     */
    public final javax.inject.Provider<PaymentQuoteGateway> sessionProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

    public SessionPresenterFactory(PaymentOrderInfoModule module, javax.inject.Provider<PaymentQuoteGateway> sessionProvider, javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        PaymentQuoteGateway gateway = sessionProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        io.reactivex.Scheduler scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // The argument order gateway, wrapper, scheduler matches the other three-dependency
        // presenter factories in this package.
        TipPresenterImpl presenter = new TipPresenterImpl(gateway, wrapper, scheduler);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
