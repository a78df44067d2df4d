package app.di.providers;

import app.data.repository.AppointmentPaymentRepository;
import app.payments.PaymentOrderInteractorImpl;

public final class InvoiceFactory implements e.c.b_2 {
    public final InvoiceModule module;
    public final g.a.a_2<AppointmentPaymentRepository> dataProvider;

    public InvoiceFactory(InvoiceModule module, g.a.a_2<AppointmentPaymentRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        AppointmentPaymentRepository data = dataProvider.get();
        // The repository provider has already run, so a null module throws only after it.
        if (module == null) {
            throw new NullPointerException();
        }
        // Each call returns a new interactor built from the repository alone.
        PaymentOrderInteractorImpl interactor = new PaymentOrderInteractorImpl(data);
        b.t.a_2.a_3.a(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }
}
