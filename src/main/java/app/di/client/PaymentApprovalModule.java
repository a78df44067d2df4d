/*
 * Module built from the payment approval activity; it stores no state.
 */
package app.di.client;

import com.daltavik.Daltavik.ui.client.payment.ClientPaymentApprovalActivity;

public class PaymentApprovalModule {

    public PaymentApprovalModule(ClientPaymentApprovalActivity activity) {
    }
}
