/*
 * View callbacks for the invoice screen: showing a SalonMetrics invoice, loading on and off,
 * errors and no network.
 */
package d.d.a.i.m.invoice;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.SalonMetrics;

/**
 * Invoice view
 */
public interface InvoiceView extends DaltavikPresentationContract.DaltavikView {

    void showInvoice(SalonMetrics invoice);

    void showLoading();

    void hideLoading();

    void showError();

    void showNoNetwork();
}
