package app.di.client;

import app.payment.gateway.PaymentSourceGatewayImpl;
import app.payments.repository.PaymentSourceRepository;

/**
 * Each call wraps the provided PaymentSourceRepository in a new PaymentSourceGatewayImpl. The
 * module is only checked for null.
 */
public final class ProfileItemFactory implements e.c.b_2 {
    public final ProfileDetailModule module;
    public final g.a.a_2<PaymentSourceRepository> profileProvider;

    public ProfileItemFactory(ProfileDetailModule module, g.a.a_2<PaymentSourceRepository> profileProvider) {
        this.module = module;
        this.profileProvider = profileProvider;
    }

    @Override
    public Object get() {
        // The repository is fetched before that check, so its provider runs regardless.
        PaymentSourceRepository repository = profileProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        PaymentSourceGatewayImpl gateway = new PaymentSourceGatewayImpl(repository);
        b.t.a_2.a_3.a(gateway, "Cannot return null from a non-@Nullable @Provides method");
        return gateway;
    }
}
