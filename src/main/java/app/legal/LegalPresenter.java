/*
 * Presenter operations the legal dialog calls: load a document by type and sign one by its id.
 */
package app.legal;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.LegalDocument;

public interface LegalPresenter extends DaltavikPresentationContract.DaltavikPresenter<LegalView> {
    void signLegalDocument(long legalId);
    void loadDocument(LegalDocument.DocumentType documentType);
}
