/*
 * Fetches transaction pages from the repository and pushes them to the TransactionsView on the
 * injected scheduler. refresh loads the first page and chooses between the empty state and the
 * list, while loadPage appends later pages. Both hide the footer when the repository reports the
 * last page from the batch size, and both hide it on error.
 */
package app.payments.transactions;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payments.TransactionRepository;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class TransactionsPresenterImpl extends BasePresenter<TransactionsView>
        implements TransactionsPresenter {
    public TransactionRepository transactionRepository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public TransactionsPresenterImpl(TransactionRepository transactionRepository,
                                     NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.transactionRepository = transactionRepository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadPage(int page) {
        // Without a network, no request is made. getView is not null-checked here, so a view must
        // be attached.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        transactionRepository.loadPage(page)
                .observeOn(scheduler)
                .subscribe(transactions -> {
                    if (getView() == null) {
                        return;
                    }
                    getView().appendTransactions(transactions);
                    // isLastPage decides from the size of this batch alone.
                    if (transactionRepository.isLastPage(transactions.size())) {
                        getView().hideFooter();
                    }
                }, throwable -> {
                    if (getView() == null) {
                        return;
                    }
                    getView().showError();
                    getView().hideFooter();
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @SuppressLint("CheckResult")
    @Override
    public void refresh() {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        transactionRepository.loadFirstPage()
                .observeOn(scheduler)
                .subscribe(transactions -> {
                    if (getView() == null) {
                        return;
                    }

                    // An empty first page gets the empty state and no footer, since there is
                    // nothing more to fetch.
                    if (transactions.isEmpty()) {
                        getView().showEmptyState();
                        getView().hideFooter();
                    } else {
                        getView().hideEmptyState();
                        getView().showTransactions(transactions);
                        // If the repository does not report the last page, the footer stays so
                        // that scrolling can request the next page.
                        if (transactionRepository.isLastPage(transactions.size())) {
                            getView().hideFooter();
                        }
                    }
                }, throwable -> {
                    if (getView() == null) {
                        return;
                    }
                    getView().showError();
                    // onError and onComplete never both run, so loading has to be hidden here as
                    // well.
                    getView().hideLoading();
                    getView().hideFooter();
                }, () -> {
                    if (getView() == null) {
                        return;
                    }
                    getView().hideLoading();
                }, disp -> getView().showLoading());
    }
}
