/*
 * Callbacks the bank-account presenter drives: verification statuses, empty and offline states, a
 * loading indicator shown and hidden in pairs, failures and error messages, and the card list with
 * its default position.
 */
package app.payments.bankaccounts;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.ui.viewModels.payments.BankViewModel;

import java.util.List;

public interface BankAccountView extends DaltavikPresentationContract.DaltavikView {

    void showPendingVerification();

    void showVerifiedStatus();

    void showDocumentUploaded();

    void showUnverifiedStatus();

    void showNoCardsState();

    void showNoNetwork();

    void showLoading();

    void hideLoading();

    void showLoadFailed();

    void showBankList(List<BankViewModel> banks, int defaultPosition);

    void showErrorMessage(String message);
}
