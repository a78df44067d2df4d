/*
 * Presenter contract for the transactions list: refresh loads the first page, and loadPage loads a
 * given page.
 */
package app.payments.transactions;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface TransactionsPresenter extends DaltavikPresentationContract.DaltavikPresenter<TransactionsView> {
    void loadPage(int page);
    void refresh();
}
