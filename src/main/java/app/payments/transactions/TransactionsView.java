package app.payments.transactions;

import com.daltavik.core.base.DaltavikPresentationContract;

import java.util.List;

import app.booking.model.TransactionRecord;

/**
 * The payouts and transactions list: the first page replaces the list, later pages are appended.
 */
public interface TransactionsView extends DaltavikPresentationContract.DaltavikView {
    void showNoInternet();
    void showLoading();
    void hideLoading();
    void showError();
    void hideFooter();
    void showEmptyState();
    void hideEmptyState();
    void showTransactions(List<TransactionRecord> transactions);
    void appendTransactions(List<TransactionRecord> transactions);
}
