package app.di.providers;

import app.data.repository.PaymentRepository2;
import app.payments.PaymentOrderRepositoryImpl;
import app.payments.repository.PaymentProfileRepository;

/**
 * Builds a PaymentOrderRepositoryImpl from two repositories; each call asks both providers again
 * and returns a new instance.
 */
public final class PaymentOrderFactory implements e.c.b_2 {
    public final PaymentOrderModule module;
    public final g.a.a_2<PaymentRepository2> dataProvider;
    public final g.a.a_2<PaymentProfileRepository> userProvider;

    public PaymentOrderFactory(PaymentOrderModule module, g.a.a_2<PaymentRepository2> dataProvider, g.a.a_2<PaymentProfileRepository> userProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.userProvider = userProvider;
    }

    @Override
    public Object get() {
        PaymentRepository2 data = this.dataProvider.get();
        PaymentProfileRepository user = this.userProvider.get();
        // Both providers have already run; a null module throws NullPointerException here.
        if (this.module == null) {
            throw new NullPointerException();
        }
        PaymentOrderRepositoryImpl repository = new PaymentOrderRepositoryImpl(data, user);
        b.t.a_2.a_3.a(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
