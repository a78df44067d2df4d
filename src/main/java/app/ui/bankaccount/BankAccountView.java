/*
 * View contract the bank account presenter drives: field error flags with messages, a missing-type
 * flag, loading toggles, and offline, failure, message and success outcomes.
 */
package app.ui.bankaccount;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface BankAccountView extends DaltavikPresentationContract.DaltavikView{
    void showAccountTypeError(boolean accountTypeError);
    void showRoutingNumberError(boolean valid, String error);
    void showAccountNumberError(boolean valid, String accountNumberError);
    void showOffline();
    void showLoading();
    void hideLoading();
    void showFailure();
    void onSuccess();
    void showNameError(boolean valid, String error);
    void showErrorMessage(String message);
}
