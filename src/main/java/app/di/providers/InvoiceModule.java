/*
 * Keeps no state; the invoice activity passed to the constructor is discarded.
 */
package app.di.providers;

import com.daltavik.Daltavik.ui.professional.invoice.ProfessionalInvoiceActivity;

public class InvoiceModule {
    public InvoiceModule(ProfessionalInvoiceActivity activity) {

    }
}
