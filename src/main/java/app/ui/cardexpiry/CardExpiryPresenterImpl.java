/*
 * Parses an expiry string into a card bundle, then deletes, adds or updates the card depending on
 * the bundle's mode, and reports the outcome to the view. The bundle is changed in place before
 * the request is chosen, so the service call sees the parsed month and year. Results are observed
 * on the injected scheduler.
 */
package app.ui.cardexpiry;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.checkout.validation.CardOperations;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class CardExpiryPresenterImpl
        extends BasePresenter<CardExpiryView>
implements CardExpiryPresenter {

    public CardOperations cardService;
    public NetworkConnectionWrapper networkWrapper;
    public Scheduler scheduler;
    public CardExpiryPresenterImpl(
            CardOperations cardService,
            NetworkConnectionWrapper networkWrapper,
            Scheduler scheduler){
        this.cardService = cardService;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void submit(String expiryDate, CardBundle cardBundle) {
        // When offline, the method returns before the bundle is touched.
        if(!networkWrapper.isNetworkAvailable()){
            getView().showOffline();
            return;
        }
        // "12/25" gives 12 and 25. "12/" or "1/2/3" gives 0 for both, and the bundle is updated
        // with those values. A non-numeric part gives 0.
        String[] split = expiryDate.split("/");
        int month = parseExpiryPart(split, 0);
        int year = parseExpiryPart(split, 1);
        cardBundle.setExpiryMonth(month);
        cardBundle.setExpiryYear(year);
        // Passes true when the month is 1 to 12 and the year is non-zero; the request below is
        // sent whichever value is passed.
        getView().showExpiryError(cardBundle.getExpiryMonth() > 0 && cardBundle.getExpiryMonth() < 13 && cardBundle.getExpiryYear() != 0);
        Observable<ErrorViewModel> updateEvent = null;
        // Mode 0 deletes, 1 adds and 2 updates; any other mode leaves updateEvent null and nothing
        // is sent.
        if(cardBundle.getMode() == 0)
            updateEvent = cardService.deleteCard(cardBundle);
        else if(cardBundle.getMode() == 1)
            updateEvent = cardService.addCard(cardBundle);
        else if(cardBundle.getMode() == 2)
            updateEvent = cardService.updateCard(cardBundle);

        if(updateEvent != null){
            // Loading is shown on subscribe and hidden on completion or error; a server-reported
            // error is shown as a message instead of success.
            updateEvent.observeOn(scheduler).subscribe(errorViewModel -> {
                if(getView() != null){
                    if(errorViewModel.hasError())
                        getView().showErrorMessage(errorViewModel.getMessage());
                    else
                        getView().onSuccess();
                }
            }, throwable -> {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showFailure();
                }
            }, () -> {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }, disposable -> getView().showLoading());
        }
    }

    /**
     * Returns 0 unless the split gave exactly two parts and the requested one is non-empty; trims
     * before parsing, so "03 / 27" gives 3 and 27.
     */
    private static int parseExpiryPart(String[] split, int index) {
        if (split.length != 2 || TextUtils.isEmpty(split[index]))
            return 0;
        try {
            return Integer.parseInt(split[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
