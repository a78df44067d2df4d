/*
 * View contract for the expiry screen: an expiry validity flag plus loading, offline, failure,
 * message and success states.
 */
package app.ui.cardexpiry;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface CardExpiryView extends DaltavikPresentationContract.DaltavikView{
    void showOffline();
    void showLoading();
    void hideLoading();
    void showFailure();
    void showErrorMessage(String message);
    void showExpiryError(boolean valid);
    void onSuccess();
}
