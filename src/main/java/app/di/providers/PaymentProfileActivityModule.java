/*
 * Holds the payment-profile activity, which PermissionsResolverFactory and PaymentDialogFactory
 * read through the public field to build their objects.
 */
package app.di.providers;

import com.daltavik.Daltavik.ui.professional.paymentProfile.PaymentProfileActivity;

public class PaymentProfileActivityModule {
    public final PaymentProfileActivity activity;

    public PaymentProfileActivityModule(PaymentProfileActivity activity) {
        this.activity = activity;
    }
}
