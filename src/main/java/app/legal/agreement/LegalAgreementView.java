/*
 * Screen callbacks the legal-agreement presenter uses to show loading, errors, each document and
 * the next destination: home, profile setup, onboarding or completion.
 */
package app.legal.agreement;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.LegalDocument;

public interface LegalAgreementView extends DaltavikPresentationContract.DaltavikView {
    void setLoadingVisible(boolean visible);

    void showAgreementCompleted();

    void showDocument(LegalDocument legalDocument);

    void showHomeScreen();

    void showInitialState();

    void showLoadError();

    void showNetworkError();

    void showOnboardingScreen();

    void showProfileSetup();
}
