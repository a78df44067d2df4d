package app.di.providers;

import app.payments.BankInteractorImpl;
import app.payments.repository.ExternalAccountDataSource;

/**
 * Builds the same BankInteractorImpl as ProfileModuleFactory, but is tied to GetPaidModule; each
 * call returns a new instance.
 */
public final class GetPaidProfileFactory implements e.c.b_2 {
    public final GetPaidModule module;
    public final g.a.a_2<ExternalAccountDataSource> userProvider;
    public final g.a.a_2<f.a.q> sessionProvider;

    public GetPaidProfileFactory(GetPaidModule module, g.a.a_2<ExternalAccountDataSource> userProvider, g.a.a_2<f.a.q> sessionProvider) {
        this.module = module;
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        ExternalAccountDataSource user = userProvider.get();
        f.a.q session = sessionProvider.get();
        // Both providers have already run; a null module throws NullPointerException here.
        if (module == null) {
            throw new NullPointerException();
        }
        BankInteractorImpl interactor = new BankInteractorImpl(user, session);
        b.t.a_2.a_3.a(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }
}
