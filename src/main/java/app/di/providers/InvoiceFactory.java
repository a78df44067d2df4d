/*
 * Produces a new PaymentOrderInteractorImpl per get() call, wrapping the
 * AppointmentPaymentRepository that its single provider returns; the InvoiceModule is held only to
 * be checked for null.
 */
package app.di.providers;

import app.data.repository.AppointmentPaymentRepository;
import app.payments.PaymentOrderInteractorImpl;

public final class InvoiceFactory implements dagger.internal.Factory {
    public final InvoiceModule module;
    public final javax.inject.Provider<AppointmentPaymentRepository> dataProvider;

    public InvoiceFactory(InvoiceModule module, javax.inject.Provider<AppointmentPaymentRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        AppointmentPaymentRepository data = dataProvider.get();
        // A null module raises NullPointerException only after the repository has already been
        // fetched from the provider.
        if (module == null) {
            throw new NullPointerException();
        }
        PaymentOrderInteractorImpl interactor = new PaymentOrderInteractorImpl(data);
        dagger.internal.Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }
}
