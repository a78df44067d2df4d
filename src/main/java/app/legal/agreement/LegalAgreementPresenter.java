/*
 * Contract for loading legal documents and recording a user's consent string.
 */
package app.legal.agreement;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface LegalAgreementPresenter extends DaltavikPresentationContract.DaltavikPresenter {
    void loadDocuments();
    void recordConsent(String consent);
}
