/*
 * Callbacks the legal presenter drives: render a document, toggle progress, report no connection
 * or failure, and close the dialog.
 */
package app.legal;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.LegalDocument;

public interface LegalView extends DaltavikPresentationContract.DaltavikView {
    void dismissDialog();
    void showDocument(LegalDocument legalDocument);

    void showNoInternet();
    void showProgress();
    void hideProgress();

    void showError();
}
