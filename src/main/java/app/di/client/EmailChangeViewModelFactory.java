/*
 * Builds the email-change presenter from an AccountSource, an Otto Bus, a
 * NetworkConnectionWrapper, an ErrorValidationHolder and an RxJava Scheduler. The AccountSource is
 * the type EmailChangeFactory supplies, and both factories take an EmailChangeModule.
 */
package app.di.client;

import app.account.email.EmailChangePresenterImpl;
import app.account.repository.AccountSource;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmailChangeViewModelFactory implements Factory<EmailChangePresenterImpl> {
    public final EmailChangeModule module;
    public final Provider<AccountSource> repositoryProvider;
    public final Provider<com.squareup.otto.Bus> loaderProvider;
    public final Provider<NetworkConnectionWrapper> connectionProvider;
    public final Provider<ErrorValidationHolder> validationProvider;
    public final Provider<io.reactivex.Scheduler> dispatcherProvider;

    /**
     * Go by the types, not the names: errorProvider carries the NetworkConnectionWrapper into
     * connectionProvider, the parameter dispatcherProvider carries the ErrorValidationHolder into
     * validationProvider, and the field dispatcherProvider is filled from provider.
     */
    public EmailChangeViewModelFactory(EmailChangeModule emailChangeModule, Provider<AccountSource> sourceProvider, Provider<com.squareup.otto.Bus> renderProvider, Provider<NetworkConnectionWrapper> errorProvider, Provider<ErrorValidationHolder> dispatcherProvider, Provider<io.reactivex.Scheduler> provider) {
        this.module = emailChangeModule;
        this.repositoryProvider = sourceProvider;
        this.loaderProvider = renderProvider;
        this.connectionProvider = errorProvider;
        this.validationProvider = dispatcherProvider;
        this.dispatcherProvider = provider;
    }

    @Override
    public EmailChangePresenterImpl get() {
        // Each call reads all five providers once, left to right, and passes the values in
        // constructor order; since the five types differ, a misordered argument fails to compile.
        EmailChangePresenterImpl provideEmailChangePresenterImpl = new EmailChangePresenterImpl(this.repositoryProvider.get(), this.loaderProvider.get(), this.connectionProvider.get(), this.validationProvider.get(), this.dispatcherProvider.get());
        dagger.internal.Preconditions.checkNotNull(provideEmailChangePresenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        return provideEmailChangePresenterImpl;
    }
}
