/*
 * Supplies the transactions presenter: TransactionsPresenterImpl receives an
 * app.payments.TransactionRepository, a NetworkConnectionWrapper and an io.reactivex.Scheduler,
 * while the PaymentModule serves only as a non-null guard.
 */
package app.di.providers;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payments.TransactionRepository;
import app.payments.transactions.TransactionsPresenterImpl;

/**
 * Every get() call asks all three providers again and returns a new TransactionsPresenterImpl
 * built from the interactor, network wrapper and io.reactivex.Scheduler value.
 */
public final class PaymentSettingsFactory implements dagger.internal.Factory {
    public final PaymentModule module;
    /**
     * Typed as app.payments.TransactionRepository, not the app.data.repository type that
     * PaymentModuleFactory consumes; the two share a simple name, so the import decides which one
     * is meant.
     */
    public final javax.inject.Provider<TransactionRepository> configProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> networkProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> sessionProvider;

    public PaymentSettingsFactory(PaymentModule module, javax.inject.Provider<TransactionRepository> configProvider, javax.inject.Provider<NetworkConnectionWrapper> networkProvider, javax.inject.Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        TransactionRepository config = this.configProvider.get();
        NetworkConnectionWrapper network = this.networkProvider.get();
        io.reactivex.Scheduler session = this.sessionProvider.get();
        // Runs after all three provider calls, so a null module throws NullPointerException only
        // after they have done their work.
        if (this.module == null) {
            throw new NullPointerException();
        }
        TransactionsPresenterImpl presenter = new TransactionsPresenterImpl(config, network, session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
