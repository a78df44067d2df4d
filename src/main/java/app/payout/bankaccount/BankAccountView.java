/*
 * Callbacks the bank-account presenter drives: per-field validity flags with their error text, the
 * holder-type empty flag, loading toggles, network and failure messages, and the success or
 * next-screen outcome.
 */
package app.payout.bankaccount;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface BankAccountView extends DaltavikPresentationContract.DaltavikView {
    void showCompanyNameEmpty(boolean val);

    void showRoutingNumberError(boolean valid, String error);

    void showAccountNumberError(boolean valid, String error);

    void showNoNetworkError();

    void showLoading();

    void hideLoading();

    void showSubmitFailed();

    void showSuccess();

    void showAccountHolderNameError(boolean valid, String error);

    void showErrorMessage(String error);

    void showNextScreen();
}
