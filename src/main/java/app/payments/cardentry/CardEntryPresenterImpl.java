/*
 * Submits a card to CardRepository, choosing delete, add or update from the card's mode, and
 * reports the outcome to CardEntryView. Before the request it parses month/year text into the
 * CardBundle. It enables continue only for a month from 1 to 12 and a nonzero year. A successful
 * result posts a DialogActionsModule on the Otto bus, which the bank-account presenter receives to
 * reload its list.
 */
package app.payments.cardentry;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.education.dialogs.model.DialogActionsModule;
import app.education.repository.accounts.CardRepository;
import com.squareup.otto.Bus;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class CardEntryPresenterImpl extends BasePresenter<CardEntryView> implements CardEntryPresenter{

    /**
     * Only posted to; this presenter never registers on the bus.
     */
    public Bus eventBus;

    public CardRepository cardRepository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public CardEntryPresenterImpl(Bus eventBus, CardRepository cardRepository,
                                  NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.eventBus = eventBus;
        this.cardRepository = cardRepository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void submitCard(String cardExpires, CardBundle card) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // "12/25" gives month 12 and year 25. "12/" drops the trailing empty part, so both become
        // 0. A non-numeric part also makes both 0.
        String[] cardExpiryInfo = cardExpires.split("/");
        try {
            card.setExpiryMonth(cardExpiryInfo.length == 2 && !TextUtils.isEmpty(cardExpiryInfo[0]) ? Integer.parseInt(cardExpiryInfo[0]) : 0);
            card.setExpiryYear(cardExpiryInfo.length == 2 && !TextUtils.isEmpty(cardExpiryInfo[1]) ? Integer.parseInt(cardExpiryInfo[1]) : 0);
        } catch (NumberFormatException e) {
            card.setExpiryMonth(0);
            card.setExpiryYear(0);
        }

        // E.g. month 12 and year 25 enable continue, while month 13 or year 0 disable it.
        getView().setContinueEnabled(card.getExpiryMonth() > 0 && card.getExpiryMonth() < 13 && card.getExpiryYear() != 0);

        Observable<ErrorViewModel> observable = null;
        // Modes 0, 1 and 2 map to delete, add and update. Any other mode leaves observable null,
        // so no request, loading or callback follows.
        if(card.getMode() == 0) {
            observable = cardRepository.deleteCard(card);
        } else if(card.getMode() == 1) {
            observable = cardRepository.addCard(card);
        } else if(card.getMode() == 2) {
            observable = cardRepository.updateCard(card);
        }

        if (observable != null)
            observable.observeOn(scheduler)
                    .subscribe((vm) -> {
                        if (getView() != null) {
                            if (vm.hasError()) {
                                getView().showErrorMessage(vm.getMessage());
                            } else {
                                // Success both confirms to this view and posts to the bus, where
                                // BankAccountPresenterImpl.onAccountAdded reloads its list while
                                // registered.
                                getView().showCardAdded();
                                eventBus.post(new DialogActionsModule());
                            }
                        }
                    }, throwable -> {
                        if (getView() != null) {
                            getView().hideLoading();
                            // RxJava skips onComplete after an error, so loading is hidden here
                            // too.
                            getView().showRequestFailed();
                        }
                    }, () -> {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }, disposable -> getView().showLoading());
    }
}
