package app.di.providers;

import app.data.repository.TransactionRepository;
import app.domain.interactor.PaymentInteractorImpl;

public final class PaymentModuleFactory implements e.c.b_2 {
    public final PaymentModule module;
    public final g.a.a_2<TransactionRepository> dataProvider;

    public PaymentModuleFactory(PaymentModule module, g.a.a_2<TransactionRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        TransactionRepository data = this.dataProvider.get();
        // The repository provider has already run, so a null module throws only after it.
        if (this.module == null) {
            throw new NullPointerException();
        }
        // Each call returns a new interactor built from the repository alone.
        PaymentInteractorImpl interactor = new PaymentInteractorImpl(data);
        b.t.a_2.a_3.a(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }
}
