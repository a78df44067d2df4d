/*
 * Builds a new BankInteractorImpl per get() call from an ExternalAccountDataSource and a
 * scheduler. This is the same construction GetPaidProfileFactory performs, but tied to
 * ProfileModule.
 */
package app.di.providers;

import app.payments.BankInteractorImpl;
import app.payments.repository.ExternalAccountDataSource;

public final class ProfileModuleFactory implements dagger.internal.Factory {
    public final ProfileModule module;
    /**
     * Supplies the ExternalAccountDataSource, which is the first interactor argument.
     */
    public final javax.inject.Provider<ExternalAccountDataSource> ownerProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> sessionProvider;

    public ProfileModuleFactory(ProfileModule module, javax.inject.Provider<ExternalAccountDataSource> ownerProvider, javax.inject.Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.ownerProvider = ownerProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        ExternalAccountDataSource owner = this.ownerProvider.get();
        io.reactivex.Scheduler session = this.sessionProvider.get();
        // Checked after both providers have run; a null module then throws NullPointerException,
        // and the module is otherwise unused.
        if (this.module == null) {
            throw new NullPointerException();
        }
        BankInteractorImpl interactor = new BankInteractorImpl(owner, session);
        dagger.internal.Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }
}
