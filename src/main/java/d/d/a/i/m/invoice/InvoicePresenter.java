/*
 * Declares the invoice screen's presenter contract: loading one invoice by its id.
 */
package d.d.a.i.m.invoice;

import com.daltavik.core.base.DaltavikPresentationContract;

/**
 * Invoice presenter
 */
public interface InvoicePresenter extends DaltavikPresentationContract.DaltavikPresenter<InvoiceView> {

    void loadInvoice(long id);

}
