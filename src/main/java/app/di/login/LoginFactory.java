/*
 * Produces the authentication gateway for login. Each get() call combines the AuthRepository and
 * the LegalDocumentRepository from their providers into a new AuthGatewayImpl. LoginModule keeps
 * no state and is only checked for null. LoginSessionFactory, which uses the same module type,
 * takes an AuthGateway for its presenter.
 */
package app.di.login;

import app.auth.gateway.AuthGatewayImpl;
import app.data.repository.AuthRepository;
import app.data.repository.LegalDocumentRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginFactory implements dagger.internal.Factory {
    public final LoginModule module;
    public final Provider<AuthRepository> firstProvider;
    public final Provider<LegalDocumentRepository> secondProvider;

    public LoginFactory(LoginModule module, Provider<AuthRepository> firstProvider, Provider<LegalDocumentRepository> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * firstProvider is resolved before secondProvider, matching the constructor's argument order,
     * and both run before the module null check.
     */
    @Override
    public Object get() {
        LoginModule module = this.module;
        Provider<AuthRepository> firstProvider = this.firstProvider;
        Provider<LegalDocumentRepository> secondProvider = this.secondProvider;
        AuthRepository firstArg = firstProvider.get();
        LegalDocumentRepository secondArg = secondProvider.get();

        if (module == null) {
            throw null;
        }
        AuthGatewayImpl provides = new AuthGatewayImpl(firstArg, secondArg);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
