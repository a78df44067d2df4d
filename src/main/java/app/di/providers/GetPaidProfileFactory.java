/*
 * Builds a new BankInteractorImpl on each get() call from the ExternalAccountDataSource and
 * io.reactivex.Scheduler that its two providers return, and hands it back as a plain Object.
 */
package app.di.providers;

import app.payments.BankInteractorImpl;
import app.payments.repository.ExternalAccountDataSource;

public final class GetPaidProfileFactory implements dagger.internal.Factory {
    public final GetPaidModule module;
    public final javax.inject.Provider<ExternalAccountDataSource> userProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> sessionProvider;

    public GetPaidProfileFactory(GetPaidModule module, javax.inject.Provider<ExternalAccountDataSource> userProvider, javax.inject.Provider<io.reactivex.Scheduler> sessionProvider) {
        this.module = module;
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        ExternalAccountDataSource user = userProvider.get();
        io.reactivex.Scheduler session = sessionProvider.get();
        // Both providers have already been called by this point, so a null module throws
        // NullPointerException only after their get() calls have run; the module supplies nothing
        // else to the interactor.
        if (module == null) {
            throw new NullPointerException();
        }
        BankInteractorImpl interactor = new BankInteractorImpl(user, session);
        dagger.internal.Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }
}
