/*
 * Lists the screen updates driven by the login presenter and observer: loading and error states,
 * validation feedback, and the fingerprint prompt. It also covers legal documents and the screens
 * reached after login, such as home, the professional banner, subscription, deal and education.
 * The presenter casts its attached view to this type before each call.
 */
package app.login;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.LegalDocument;

import app.ui.model.profile.RecommendationsState;

public interface LoginView extends DaltavikPresentationContract.DaltavikView {
    void showLoading();

    void hideLoading();

    void showErrorMessage(String message);

    void showLoadFailure();

    void showNetworkError();

    void showValidationErrors(LoginValidation validation);

    void showUserName(String userName);

    void showTermsWarning();

    void showHome();

    void showAccountBlocked();

    void showPasswordExpiry();

    void showLegalDocument(LegalDocument document);

    void showSubscription(RecommendationsState e);

    void showProfessionalInfo(RecommendationsState e);

    void showDeal(RecommendationsState e);

    void showFingerprintPrompt();

    void showFingerprintError(String message);

    void hideFingerprintPrompt();

    void showPasswordConfirm();

    void showBusinessWarning();

    void showCompanyInfo();

    void showCredits(long courseId);

    void showUsage(long courseId, int credits);

    void showProfessionalBanner();
}
