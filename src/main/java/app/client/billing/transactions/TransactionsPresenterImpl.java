/*
 * Loads charge history through the gateway, either as a full load or as a numbered page, and
 * observes the results on the injected scheduler. A network check comes first and shows the
 * no-internet dialog instead when the network is down. A full load toggles the screen-wide
 * progress and chooses the empty or content layout. A page load toggles only the list footer and
 * appends its items. Both check that a view is attached before using a result.
 */
package app.client.billing.transactions;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payment.gateway.ClientChargeGateway;

import io.reactivex.Scheduler;

public class TransactionsPresenterImpl extends BasePresenter<TransactionsView> implements TransactionsPresenter {
    public ClientChargeGateway api;
    public NetworkConnectionWrapper network;
    public Scheduler scheduler;

    public TransactionsPresenterImpl(ClientChargeGateway api, NetworkConnectionWrapper network, Scheduler scheduler) {
        this.api = api;
        this.network = network;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMore(int page) {
        if (!network.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // The footer appears on subscription and is removed on completion or error, so the main
        // progress view is untouched while paging.
        api.getChargesPage(page)
                .observeOn(scheduler)
                .subscribe(items -> {
                            if (getView() != null) {
                                // Items are appended even when the page is empty; the footer is
                                // still removed on completion.
                                getView().appendTransactions(items);
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().showError();
                                getView().hideLoadingFooter();
                            }
                        }, () -> {
                            if (getView() != null) {
                                getView().hideLoadingFooter();
                            }
                        }, disposable -> {
                            getView().showLoadingFooter();
                        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadTransactions() {
        if (!network.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        api.getCharges()
                .observeOn(scheduler)
                .subscribe(cards -> {
                            if (getView() != null) {
                                // The layout is chosen before the rows are set. showTransactions
                                // runs in both cases, so an empty result also clears old rows and
                                // resets paging.
                                if (cards.isEmpty()) {
                                    getView().showEmpty();
                                } else {
                                    getView().showContent();
                                }
                                getView().showTransactions(cards);
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().showError();
                                getView().hideProgress();
                            }
                        }, () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        }, disposable -> {
                            getView().showProgress();
                        });
    }
}
