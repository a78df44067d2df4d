/*
 * Defines the screen the payment-profile presenter drives: getters that hand the typed form values
 * to submitPaymentProfile, and show methods for each field's validation result, loading, errors,
 * address data and storage-permission outcomes. Each show...Error method receives the validator's
 * result as success together with that validator's message.
 */
package payments.profile.form;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;

import app.ui.callback.TextCallback;

import java.util.List;

public interface PaymentProfileView extends DaltavikPresentationContract.DaltavikView {
        void showSsnLastNumbersError(boolean success, String errorMsg);

        void showFirstNameError(boolean success, String errorMsg);

        /**
         * Day, month and year are plain ints; the presenter treats 0 as unset and expects a
         * one-based month.
         */
        int getDayOfBirth();

        String getSsn();

        int getYearOfBirth();

        void showBankAccountAdded();

        /**
         * Checked alongside the nonzero date fields; false alone makes the date invalid.
         */
        boolean isDateOfBirthSelected();

        void showBusinessTaxIdError(boolean success, String errorMsg);

        void showBusinessNameError(boolean success, String errorMsg);

        void showDateOfBirthError(boolean success);

        void setDocumentUploadVisible(boolean visible);

        void showNoNetworkError();

        void showLoading();

        void hideLoading();

        String getSsnLastNumbers();

        void showSsnError(boolean success, String errorMsg);

        void showGenericError();

        String getBusinessName();

        int getMonthOfBirth();

        String getFirstName();

        void showStoragePermissionRationale();

        /**
         * The presenter uses this as an index into Account.BusinessType.values() and treats 1 as
         * the company type.
         */
        int getBusinessTypeIndex();

        /**
         * callback is the presenter itself; the view reports a chosen text through it to
         * onTextChosen.
         */
        void showPaymentProfile(PaymentProfileViewModel paymentProfile, TextCallback callback);

        void showLastNameError(boolean success, String errorMsg);

        String getLastName();

        void showAgeRestrictionError();

        void showStreetAddressError(boolean success, String errorMsg);

        String getBusinessTaxId();

        void showStoragePermissionDenied();

        void showAddressDetails(String zip, String city, String state);

        void showFormReviewMode();

        void showStoragePermissionGranted();

        void showErrorMessage(String errorMessage);

        void showSuggestedAddresses(List<GooglePlace> addresses);

        void showSubmitSuccess();

        String getStreetAddress();

        void showZipError(boolean success, String errorMsg);
}
