package app.di.providers;

import app.payments.BankInteractorImpl;
import app.payments.repository.ExternalAccountDataSource;

public final class ProfileModuleFactory implements e.c.b_2 {
    public final ProfileModule module;
    public final g.a.a_2<ExternalAccountDataSource> ownerProvider;
    public final g.a.a_2<f.a.q> sessionProvider;

    public ProfileModuleFactory(ProfileModule module, g.a.a_2<ExternalAccountDataSource> ownerProvider, g.a.a_2<f.a.q> sessionProvider) {
        this.module = module;
        this.ownerProvider = ownerProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // Both providers run before the module check, so a null module throws NullPointerException
        // only after they have been asked for values.
        ExternalAccountDataSource owner = this.ownerProvider.get();
        f.a.q session = this.sessionProvider.get();
        if (this.module == null) {
            throw new NullPointerException();
        }
        // The interactor is built from the two provider values alone; the module takes no part.
        BankInteractorImpl interactor = new BankInteractorImpl(owner, session);
        b.t.a_2.a_3.a(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }
}
