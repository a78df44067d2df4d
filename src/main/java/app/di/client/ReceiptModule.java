/*
 * Stateless module; ReceiptPresenterFactory2 and ReceiptViewModelFactory only check that it is
 * non-null.
 */
package app.di.client;

import com.daltavik.Daltavik.ui.client.payment.receipt.ClientReceiptActivity;

public class ReceiptModule {

    public ReceiptModule(ClientReceiptActivity activity) {

    }

}
