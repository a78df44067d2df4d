/*
 * Supplies the AccountSource that EmailChangeViewModelFactory consumes, as an AccountSourceImpl
 * wrapping the AccountRepository from sourceProvider. The declared type is AccountSource, so
 * callers of get() see only that type and not the concrete class.
 */
package app.di.client;

import app.account.repository.AccountSource;
import app.account.repository.AccountSourceImpl;
import app.data.repository.AccountRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmailChangeFactory implements Factory<AccountSource> {
    public final EmailChangeModule module;
    public final Provider<AccountRepository> sourceProvider;

    public EmailChangeFactory(EmailChangeModule emailChangeModule, Provider<AccountRepository> accountRepositoryProvider) {
        this.module = emailChangeModule;
        this.sourceProvider = accountRepositoryProvider;
    }

    @Override
    public AccountSource get() {
        // A new AccountSourceImpl per call; the repository is fetched from sourceProvider each
        // time and is not cached in this factory.
        AccountSource emailChangeSourceImpl = new AccountSourceImpl(this.sourceProvider.get());
        dagger.internal.Preconditions.checkNotNull(emailChangeSourceImpl, "Cannot return null from a non-@Nullable @Provides method");
        return emailChangeSourceImpl;
    }
}
