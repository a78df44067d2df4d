/*
 * The calls the presenter makes on the sign-up screen: pre-filling email and names, showing
 * progress, messages and field errors, scrolling to errors, and starting the follow-up screens
 * after sign-up. The presenter reaches it through getView(), cast to this type.
 * ProfessionalSignUpFragment implements every method.
 */
package app.signup.professional;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.profile.RecommendationsData;
import app.ui.model.profile.ValidationErrors;

public interface ProfessionalSignUpView extends DaltavikPresentationContract.DaltavikView {

    void setEmail(String email);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void showProgress();

    void hideProgress();

    void showSomethingWrong();

    void showErrorMessage(String message);

    void showValidationErrors(ValidationErrors validationErrors);

    void showNoInternet();

    void showAppNotAvailable();

    void scrollToFirstError();

    void openClientBook(RecommendationsData data);

    void openClientShipping(RecommendationsData data);

    void openProShipping(RecommendationsData data);

    void openProfessionalMainDirect();

    void openProfessionalMain();

    void openEducation();

    void openDetails(long courseId);

    void openEducationWarmUp();

    void openClassItem();

    void openEducationPayment(long courseId, int ticketCount);

    void openEducationGetPaid();
}
