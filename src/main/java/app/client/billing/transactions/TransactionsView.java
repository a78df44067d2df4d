/*
 * Lists the callbacks the transactions presenter drives: the no-internet dialog, full-screen
 * progress, the paging footer, the empty or content layout, and replacing or appending rows.
 */
package app.client.billing.transactions;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.TransactionRecord;

import java.util.List;

public interface TransactionsView extends DaltavikPresentationContract.DaltavikView {
    void showLoadingFooter();
    void showNoInternet();
    void showProgress();
    void hideProgress();
    void showError();
    void hideLoadingFooter();
    void showContent();
    void showEmpty();
    void showTransactions(List<TransactionRecord> transactions);
    void appendTransactions(List<TransactionRecord> transactions);
}
