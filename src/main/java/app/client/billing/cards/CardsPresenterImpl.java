/*
 * Runs each card operation as a gateway stream observed on the injected scheduler. Before that,
 * each method checks the network and shows the no-internet dialog instead when none is available.
 * Every subscription shows progress when it subscribes and hides it on completion or error. Before
 * touching the view with a result, it checks that a view is still attached. Loading chooses the
 * empty or the content layout from the result, setting a default shows the returned list directly,
 * and deleting starts a fresh load.
 */
package app.client.billing.cards;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payment.gateway.PaymentSourceGateway;

import io.reactivex.Scheduler;

public class CardsPresenterImpl extends BasePresenter<CardsView> implements CardsPresenter {
    public PaymentSourceGateway api;
    public NetworkConnectionWrapper network;
    public Scheduler scheduler;

    public CardsPresenterImpl(PaymentSourceGateway api, NetworkConnectionWrapper network, Scheduler scheduler) {
        this.api = api;
        this.network = network;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setDefaultCard(String cardId) {
        if (!network.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // Shows the list that the gateway emits after the change, so the default marker moves
        // without a separate load.
        api.setDefaultPaymentSource(cardId)
                .observeOn(scheduler)
                .subscribe(cards -> {
                            if (getView() != null) {
                                getView().showCards(cards);
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showError();
                            }
                        }, () -> {
                            // Progress is hidden on completion rather than in onNext, so it stays
                            // visible until the stream ends.
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        }, disposable -> {
                            // The fourth argument runs on subscription, before any result arrives.
                            getView().showProgress();
                        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadCards() {
        if (!network.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // For example, a result of three cards calls showContent and then showCards, while an
        // empty result calls showCards with the empty list and then showEmpty.
        api.getCards()
                .observeOn(scheduler)
                .subscribe(cards -> {
                            if (getView() != null) {
                                // An empty result clears the shown cards and switches to the empty
                                // layout.
                                if (cards.isEmpty()) {
                                    getView().showCards(cards);
                                    getView().showEmpty();
                                } else {
                                    getView().showContent();
                                    getView().showCards(cards);
                                }
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showError();
                            }
                        }, () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        }, disposable -> {
                            getView().showProgress();
                        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteCard(String cardId, int position) {
        if (!network.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // The reload after a delete has its own subscription, so progress is shown again, and the
        // deleted row disappears through that reload.
        api.deletePaymentSource(cardId)
                .observeOn(scheduler)
                .subscribe(r -> {
                            if (getView() != null) {
                                // The list is fetched again, so the shown rows and the empty
                                // layout follow the server.
                                loadCards();
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showError();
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
