/*
 * Callbacks the get-paid presenter drives: the profile prompt, required details, ready state, plus
 * loading, error and offline feedback.
 */
package app.payments.getpaid;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface GetPaidView extends DaltavikPresentationContract.DaltavikView {
    void showCreateProfilePrompt();
    void showNoInternet();
    void showLoading();
    void showError();
    void hideLoading();
    void showGetPaidReady();
    void showRequiredDetails();
}
