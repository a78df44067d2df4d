/*
 * Callbacks for the card-entry screen: offline notice, paired loading show and hide, failure and
 * error messages, continue-button state and success.
 */
package app.payments.cardentry;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface CardEntryView extends DaltavikPresentationContract.DaltavikView {

    void showNoNetwork();

    void showLoading();

    void hideLoading();

    void showRequestFailed();

    void showErrorMessage(String message);

    void setContinueEnabled(boolean enabled);

    void showCardAdded();
}
