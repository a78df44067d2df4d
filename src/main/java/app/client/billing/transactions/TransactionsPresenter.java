/*
 * Declares the first full load and the paged follow-up loads for the transactions screen.
 */
package app.client.billing.transactions;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface TransactionsPresenter extends DaltavikPresentationContract.DaltavikPresenter<TransactionsView> {
    void loadMore(int page);
    void loadTransactions();
}
