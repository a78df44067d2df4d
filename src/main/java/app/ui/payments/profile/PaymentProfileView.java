/*
 * View contract the presenter drives: it supplies form input through getters, receives each
 * field's validation as a show*Error call with a validity flag and message, and shows progress,
 * review mode, address data and permission prompts.
 */
package app.ui.payments.profile;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;

import app.ui.callback.TextCallback;

import java.util.List;

public interface PaymentProfileView extends DaltavikPresentationContract.DaltavikView {

    void showReviewMode();

    void showProgress();

    void hideProgress();

    /**
     * The callback is the presenter itself, which receives verification text in onTextChosen.
     */
    void bindViewModel(PaymentProfileViewModel viewModel, TextCallback callback);

    /**
     * For each field the validity flag and that validator's message arrive together.
     */
    void showBusinessNameError(boolean isValid, String errorMessage);

    void showDateOfBirthError(boolean isValid);

    void showSsnError(boolean isValid, String errorMessage);

    void showSsnLastNumbersError(boolean isValid, String errorMessage);

    void showBusinessWebsiteError(boolean isValid, String errorMessage);

    void showStreetError(boolean isValid, String errorMessage);

    void showZipError(boolean isValid, String errorMessage);

    void showLegalDocumentSection(boolean isVisible);

    void showGenericError();

    void showNoConnection();

    void onProfileSubmitted();

    void showVerificationSuccess();

    void showSuggestedAddresses(List<GooglePlace> addresses);

    void showAddressFields(String zip, String city, String state);

    void showBusinessTaxIdError(boolean isValid, String errorMessage);

    void showFirstNameError(boolean isValid, String errorMessage);

    void showLastNameError(boolean isValid, String errorMessage);

    /**
     * The presenter compares this position with Account.BusinessType ordinals and uses it to index
     * values().
     */
    int getBusinessTypeIndex();

    /**
     * Zero counts as unset, and the month is 1-based because the presenter subtracts one for
     * Calendar.
     */
    int getDayOfBirth();

    int getMonthOfBirth();

    int getYearOfBirth();

    void openDocumentPicker();

    void showStoragePermissionRationale();

    void showStoragePermissionDenied();

    void showUnderageError();

    void showErrorMessage(String message);

    String getSsn();

    String getBusinessUrl();

    String getStreetAddress();

    String getSsnLastNumbers();

    String getBusinessName();

    String getBusinessTaxId();

    String getFirstName();

    String getLastName();

    /**
     * Must be true for the date of birth to pass validation.
     */
    boolean isConfirmed();
}
