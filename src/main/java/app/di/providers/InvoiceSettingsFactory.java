/*
 * Supplies the invoice presenter: a PaymentOrderInteractor, a NetworkConnectionWrapper and an
 * io.reactivex.Scheduler go into InvoicePresenterImpl, which is returned as Object to the caller
 * of get(). InvoiceModule contributes nothing but a non-null check.
 */
package app.di.providers;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payments.PaymentOrderInteractor;
import d.d.a.i.m.invoice.InvoicePresenterImpl;

/**
 * Every get() call asks all three providers again and returns a new InvoicePresenterImpl, built
 * from the payment order interactor, network wrapper and io.reactivex.Scheduler value.
 */
public final class InvoiceSettingsFactory implements dagger.internal.Factory {
    public final InvoiceModule module;
    public final javax.inject.Provider<PaymentOrderInteractor> dataProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> networkProvider;
    /**
     * The scheduler is passed last to the presenter; sessionProvider is asked once per get() call,
     * like the other two providers.
     */
    public final javax.inject.Provider<io.reactivex.Scheduler> sessionProvider;

    public InvoiceSettingsFactory(InvoiceModule module, javax.inject.Provider<PaymentOrderInteractor> dataProvider,
                                  javax.inject.Provider<NetworkConnectionWrapper> networkProvider, javax.inject.Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        PaymentOrderInteractor data = this.dataProvider.get();
        NetworkConnectionWrapper network = this.networkProvider.get();
        io.reactivex.Scheduler session = this.sessionProvider.get();
        // All three providers have been called before this check, so a null module throws
        // NullPointerException only after their work is done.
        if (this.module == null) {
            throw new NullPointerException();
        }
        InvoicePresenterImpl presenter = new InvoicePresenterImpl(data, network, session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
