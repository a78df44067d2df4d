package app.di.client;

import app.account.repository.PasswordRepositoryImpl;
import app.data.repository.AccountRepository;
import b.t.a_2.a_3;
import g.a.a_2;

/**
 * Builds a PasswordRepositoryImpl over AccountRepository on each get() call.
 */
public final class PasswordFactory implements e.c.b_2 {
    public final PasswordModule module;
    public final a_2<AccountRepository> accountRepositoryProvider;

    public PasswordFactory(PasswordModule module, a_2<AccountRepository> accountRepositoryProvider) {
        this.module = module;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override
    public Object get() {
        PasswordModule module = this.module;
        a_2<AccountRepository> accountRepositoryProvider = this.accountRepositoryProvider;
        AccountRepository firstArg = accountRepositoryProvider.get();

        // Runs after the repository fetch. throw null raises a NullPointerException for a null
        // module.
        if (module == null) {
            throw null;
        }
        PasswordRepositoryImpl provides = new PasswordRepositoryImpl(firstArg);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
