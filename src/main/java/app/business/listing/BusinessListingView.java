/*
 * Callbacks the business listing presenter drives: field validation, address and zip errors, the
 * no-network dialog, generic and server error messages, progress, and the two post-save
 * destinations chosen by a stored flag.
 */
package app.business.listing;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface BusinessListingView extends DaltavikPresentationContract.DaltavikView {

    void openProfessionalMain();

    void setBusinessNameValidation(boolean isValid, String errorMessage);

    void setPhoneValidation(boolean isValid, String errorMessage);

    void showAddressError(String errorMessage);

    void showZipError(String errorMessage);

    void showNoInternetDialog();

    void showGenericError();

    void showProgress();

    void hideProgress();

    void navigateToHome();

    void showErrorMessage(String errorMessage);
}
