package app.di.providers;

import app.payments.PaymentProfileInteractorImpl;
import app.payments.repository.PaymentProfileRepository;
import app.payments.repository.PlacesDataSource;

/**
 * Despite the field names, userProvider supplies a PaymentProfileRepository and accountProvider a
 * PlacesDataSource; go by the types.
 */
public final class PaymentProfileFactory implements e.c.b_2 {
    public final PaymentProfileActivityModule module;
    public final g.a.a_2<PaymentProfileRepository> userProvider;
    public final g.a.a_2<PlacesDataSource> accountProvider;
    public final g.a.a_2<f.a.q> sessionProvider;

    public PaymentProfileFactory(PaymentProfileActivityModule module, g.a.a_2<PaymentProfileRepository> userProvider, g.a.a_2<PlacesDataSource> accountProvider, g.a.a_2<f.a.q> sessionProvider) {
        this.module = module;
        this.userProvider = userProvider;
        this.accountProvider = accountProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        PaymentProfileRepository user = userProvider.get();
        PlacesDataSource account = accountProvider.get();
        f.a.q session = sessionProvider.get();
        // All three providers have already run; a null module throws NullPointerException here.
        if (module == null) {
            throw new NullPointerException();
        }
        // A new interactor is returned on each call, and the module is not passed in.
        PaymentProfileInteractorImpl interactor = new PaymentProfileInteractorImpl(user, account, session);
        b.t.a_2.a_3.a(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }
}
