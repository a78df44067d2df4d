/*
 * Creates the payment order gateway from the payment-source repository, the payment repository and
 * a scheduler. It shares the PaymentApprovalModule type with OrderFactory, whose presenter takes a
 * PaymentOrderGateway. The module carries no data, so the result depends only on the three
 * providers.
 */
package app.di.client;

import app.data.repository.PaymentRepository;
import app.payment.gateway.PaymentOrderGatewayImpl;
import app.payments.repository.PaymentSourceRepository;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds a PaymentOrderGatewayImpl per get() call from the payment-source and payment repositories
 * plus the Scheduler instance.
 */
public final class PaymentFactory implements dagger.internal.Factory {
    public final PaymentApprovalModule module;
    public final Provider<PaymentSourceRepository> sourceRepositoryProvider;
    public final Provider<PaymentRepository> paymentRepositoryProvider;
    public final Provider<Scheduler> schedulerProvider;

    public PaymentFactory(PaymentApprovalModule module, Provider<PaymentSourceRepository> sourceRepositoryProvider, Provider<PaymentRepository> paymentRepositoryProvider, Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.sourceRepositoryProvider = sourceRepositoryProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Provider resolution comes before the module check. A null module throws a
     * NullPointerException after all three dependencies have been fetched.
     */
    @Override
    public Object get() {
        PaymentApprovalModule module = this.module;
        Provider<PaymentSourceRepository> sourceRepositoryProvider = this.sourceRepositoryProvider;
        Provider<PaymentRepository> paymentRepositoryProvider = this.paymentRepositoryProvider;
        Provider<Scheduler> schedulerProvider = this.schedulerProvider;

        PaymentSourceRepository sourceRepository = sourceRepositoryProvider.get();
        PaymentRepository paymentRepository = paymentRepositoryProvider.get();
        Scheduler scheduler = schedulerProvider.get();

        if (module == null) {
            throw null;
        }
        // Each call returns a new gateway; any sharing of the underlying repositories comes from
        // their providers, not from this factory.
        PaymentOrderGatewayImpl provides = new PaymentOrderGatewayImpl(sourceRepository, paymentRepository, scheduler);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
