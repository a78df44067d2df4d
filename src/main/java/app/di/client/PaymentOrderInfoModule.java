/*
 * Module constructed from the payment order info activity; it retains nothing from it.
 */
package app.di.client;

import com.daltavik.Daltavik.ui.client.payment.info.ClientPaymentOrderInfoActivity;

public class PaymentOrderInfoModule {

    public PaymentOrderInfoModule(ClientPaymentOrderInfoActivity activity) {
    }
}
