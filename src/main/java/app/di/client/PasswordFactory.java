/*
 * Wraps the AccountRepository from its provider in a new PasswordRepositoryImpl on each get()
 * call. The PasswordModule contributes nothing but a null check.
 */
package app.di.client;

import app.account.repository.PasswordRepositoryImpl;
import app.data.repository.AccountRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PasswordFactory implements dagger.internal.Factory {
    public final PasswordModule module;
    public final Provider<AccountRepository> accountRepositoryProvider;

    public PasswordFactory(PasswordModule module, Provider<AccountRepository> accountRepositoryProvider) {
        this.module = module;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    /**
     * The order of steps matters only on failure. The account repository is obtained first and a
     * null module then throws a NullPointerException, so the repository lookup happens even on
     * that path.
     */
    @Override
    public Object get() {
        PasswordModule module = this.module;
        Provider<AccountRepository> accountRepositoryProvider = this.accountRepositoryProvider;
        AccountRepository firstArg = accountRepositoryProvider.get();

        if (module == null) {
            throw null;
        }
        PasswordRepositoryImpl provides = new PasswordRepositoryImpl(firstArg);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
