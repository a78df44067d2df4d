/*
 * Screen actions the bank presenter drives. removeBankAt receives the caller's token rather than a
 * list position, and the fragment resolves that token to an account by id.
 */
package app.payments.getpaid.banks;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.ui.viewModels.payments.BankViewModel;

import java.util.List;

public interface BankView extends DaltavikPresentationContract.DaltavikView {
    void showLoading();
    void showNoInternet();
    void showError();
    void hideLoading();
    void showCreateProfilePrompt();
    void hideCreateProfilePrompt();
    void showBanks(List<BankViewModel> viewModel);
    void showEmptyState();
    void hideEmptyState();
    void removeBankAt(int pos);
}
