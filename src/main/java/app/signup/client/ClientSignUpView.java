/*
 * View contract that the sign-up presenter drives: loading and error display, per-field
 * validation, the prefill setters, and navigation to the booking, shipping and education screens.
 */
package app.signup.client;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.profile.RecommendationsData;
import app.ui.model.profile.ToggleSettings;

public interface ClientSignUpView extends DaltavikPresentationContract.DaltavikView {

    void scrollToFirstError();

    void showLoading();

    void hideLoading();

    void showNoInternet();

    void showSomethingWrong();

    void showNotAvailable();

    void showWelcome(String fullname);

    void showErrorMessage(String cursor);

    /**
     * Each flag is true for a failed field, and its paired string is that field's message.
     */
    void showValidationErrors(ToggleSettings toggleSettings);

    void openBooking(RecommendationsData data);

    void openShipping(RecommendationsData data);

    void setEmail(String email);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void openWarmUp();

    void openGetPaid();

    void openClassItem();

    void openEducationMain();

    void openEducationDetails(long courseId);

    void openEducationPayment(long courseId, int ticketCount);
}
