/*
 * View contract for the card form: validity flags for the card checks and the zip with its
 * message, plus loading, offline, failure, message and success states.
 */
package app.ui.cardzip;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface CardZipView extends DaltavikPresentationContract.DaltavikView{
    void showCardNumberError(boolean b);
    void onSuccess();
    void showOffline();
    void showLoading();
    void hideLoading();
    void showFailure();
    void showExpiryError(boolean valid);
    void showErrorMessage(String message);
    void showDateError(boolean valid);
    void showZipError(boolean valid, String message);
}
