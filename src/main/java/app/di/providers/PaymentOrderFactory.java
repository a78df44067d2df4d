/*
 * Builds a PaymentOrderRepositoryImpl per get() call from two sources, a PaymentRepository2 and a
 * PaymentProfileRepository, fetched in that order before the module null check.
 */
package app.di.providers;

import app.data.repository.PaymentRepository2;
import app.payments.PaymentOrderRepositoryImpl;
import app.payments.repository.PaymentProfileRepository;

public final class PaymentOrderFactory implements dagger.internal.Factory {
    public final PaymentOrderModule module;
    public final javax.inject.Provider<PaymentRepository2> dataProvider;
    /**
     * Supplies the PaymentProfileRepository, passed second to the constructor; the field name does
     * not describe the type.
     */
    public final javax.inject.Provider<PaymentProfileRepository> userProvider;

    public PaymentOrderFactory(PaymentOrderModule module, javax.inject.Provider<PaymentRepository2> dataProvider, javax.inject.Provider<PaymentProfileRepository> userProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.userProvider = userProvider;
    }

    @Override
    public Object get() {
        PaymentRepository2 data = this.dataProvider.get();
        PaymentProfileRepository user = this.userProvider.get();
        // Throws NullPointerException for a null module, but only after both providers have run.
        if (this.module == null) {
            throw new NullPointerException();
        }
        PaymentOrderRepositoryImpl repository = new PaymentOrderRepositoryImpl(data, user);
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
