/*
 * Callbacks the card-form presenter drives: per-field error flags, loading toggles, network and
 * failure messages, and the success or next-screen outcome once a card is accepted.
 */
package app.education.payment;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface AddressView extends DaltavikPresentationContract.DaltavikView {
    void showCardNumberError(boolean error);

    void showNoNetworkError();

    void showLoading();

    void hideLoading();

    void showAddressFailed();

    void showSuccess();

    void showExpiryError(boolean error);

    void showCvcError(boolean error);

    void showZipError(boolean error, String message);

    void showErrorMessage(String errorMessage);

    void showNextScreen();
}
