/*
 * Supplies the get-paid presenter by wiring a BankInteractor, a NetworkConnectionWrapper and an
 * io.reactivex.Scheduler into GetPaidPresenterImpl, returned as Object. The module field is used
 * only as a non-null guard and is never passed on.
 */
package app.di.providers;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payments.BankInteractor;
import app.payments.getpaid.GetPaidPresenterImpl;

/**
 * Every get() call asks all three providers again and returns a new GetPaidPresenterImpl, built
 * from the bank interactor, network wrapper and io.reactivex.Scheduler value.
 */
public final class GetPaidSettingsFactory implements dagger.internal.Factory {
    public final GetPaidModule module;
    /**
     * Despite its name, supplies the BankInteractor, which becomes the first presenter argument;
     * the field name does not describe the type.
     */
    public final javax.inject.Provider<BankInteractor> configProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> networkProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> sessionProvider;

    public GetPaidSettingsFactory(GetPaidModule module, javax.inject.Provider<BankInteractor> configProvider,
                                  javax.inject.Provider<NetworkConnectionWrapper> networkProvider, javax.inject.Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        BankInteractor config = this.configProvider.get();
        NetworkConnectionWrapper network = this.networkProvider.get();
        io.reactivex.Scheduler session = this.sessionProvider.get();
        // Checked after all three provider calls, so any side effects of those calls happen even
        // when the module is null and this throws NullPointerException.
        if (this.module == null) {
            throw new NullPointerException();
        }
        GetPaidPresenterImpl presenter = new GetPaidPresenterImpl(config, network, session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
