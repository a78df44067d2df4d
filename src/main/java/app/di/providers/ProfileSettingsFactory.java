/*
 * Supplies the bank accounts presenter: BankPresenterImpl gets a BankInteractor, a
 * NetworkConnectionWrapper and a scheduler on each get() call, and a fresh instance is returned
 * every time.
 */
package app.di.providers;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payments.BankInteractor;
import app.payments.getpaid.banks.BankPresenterImpl;

public final class ProfileSettingsFactory implements dagger.internal.Factory {
    public final ProfileModule module;
    /**
     * Supplies the BankInteractor interface type; ProfileModuleFactory in this package constructs
     * BankInteractorImpl objects.
     */
    public final javax.inject.Provider<BankInteractor> configProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> networkProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> sessionProvider;

    public ProfileSettingsFactory(ProfileModule module, javax.inject.Provider<BankInteractor> configProvider, javax.inject.Provider<NetworkConnectionWrapper> networkProvider, javax.inject.Provider<io.reactivex.Scheduler> sessionProvider) {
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
        // All three providers run before this check, so a null module throws NullPointerException
        // only after they are done.
        if (this.module == null) {
            throw new NullPointerException();
        }
        BankPresenterImpl presenter = new BankPresenterImpl(config, network, session);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
