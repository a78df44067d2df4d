/*
 * Wraps the provided PaymentSourceRepository in a new PaymentSourceGatewayImpl on each call.
 * ProfileTabPresenterFactory, under the same ProfileDetailModule, takes a PaymentSourceGateway for
 * its cards presenter.
 */
package app.di.client;

import app.payment.gateway.PaymentSourceGatewayImpl;
import app.payments.repository.PaymentSourceRepository;

public final class ProfileItemFactory implements dagger.internal.Factory {
    public final ProfileDetailModule module;
    /**
     * profileProvider supplies the PaymentSourceRepository, whatever its name suggests.
     */
    public final javax.inject.Provider<PaymentSourceRepository> profileProvider;

    public ProfileItemFactory(ProfileDetailModule module, javax.inject.Provider<PaymentSourceRepository> profileProvider) {
        this.module = module;
        this.profileProvider = profileProvider;
    }

    @Override
    public Object get() {
        PaymentSourceRepository repository = profileProvider.get();
        // This check runs after the repository fetch.
        if (module == null) {
            throw new NullPointerException();
        }
        PaymentSourceGatewayImpl gateway = new PaymentSourceGatewayImpl(repository);
        dagger.internal.Preconditions.checkNotNull(gateway, "Cannot return null from a non-@Nullable @Provides method");
        return gateway;
    }
}
