/*
 * Holds the payment-order activity, which PaymentOrderResolverFactory and
 * PaymentOrderDialogFactory read through the public activity field.
 */
package app.di.providers;

import com.daltavik.Daltavik.ui.professional.paymentOrder.ProfessionalPaymentOrderActivity;

public class PaymentOrderModule {
    public final ProfessionalPaymentOrderActivity activity;

    public PaymentOrderModule(ProfessionalPaymentOrderActivity activity) {
        this.activity = activity;
    }
}
