package app.di.login;

import app.auth.gateway.AuthGatewayImpl;
import app.data.repository.AuthRepository;
import app.data.repository.LegalDocumentRepository;
import b.t.a_2.a_3;
import g.a.a_2;

/**
 * Builds a new AuthGatewayImpl from the auth and legal-document repositories on every get() call.
 */
public final class LoginFactory implements e.c.b_2 {
    public final LoginModule module;
    public final a_2<AuthRepository> firstProvider;
    public final a_2<LegalDocumentRepository> secondProvider;

    public LoginFactory(LoginModule module, a_2<AuthRepository> firstProvider, a_2<LegalDocumentRepository> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        LoginModule module = this.module;
        a_2<AuthRepository> firstProvider = this.firstProvider;
        a_2<LegalDocumentRepository> secondProvider = this.secondProvider;
        AuthRepository firstArg = firstProvider.get();
        LegalDocumentRepository secondArg = secondProvider.get();

        // Both dependencies are already fetched above, so their get() calls run even when the
        // module is null. throw null then raises a NullPointerException.
        if (module == null) {
            throw null;
        }
        AuthGatewayImpl provides = new AuthGatewayImpl(firstArg, secondArg);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
