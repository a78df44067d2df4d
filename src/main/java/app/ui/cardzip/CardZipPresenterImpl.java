/*
 * Handles a card form in two steps. validateZip checks the zip locally and then against a server
 * address lookup, setting zipVerified on success. submitCard tokenizes the card with Stripe and
 * passes the token id to one of three service calls chosen by mode. zipVerified is the shared
 * state between them: submitCard only proceeds after a validateZip call whose lookup succeeded,
 * and each validateZip call clears it first. The handle methods map the Rx result, error,
 * completion and subscription onto the view, each checking for a detached view.
 */
package app.ui.cardzip;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.ZipValidator;

import app.checkout.validation.FormValidator;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.Calendar;

public class CardZipPresenterImpl
        extends BasePresenter<CardZipView>
implements CardZipPresenter{

    public FormValidator cardZipService;
    public Stripe paymentClient;
    public NetworkConnectionWrapper networkWrapper;
    public ZipValidator zipValidator;
    public Scheduler scheduler;
    /**
     * Set only by a successful address lookup and cleared at the start of each validateZip call;
     * submitCard requires it.
     */
    public boolean zipVerified;

    public CardZipPresenterImpl(
            FormValidator cardZipService,
            Stripe paymentClient,
            NetworkConnectionWrapper networkWrapper,
            ErrorValidationHolder holder,
            Scheduler scheduler){
        this.cardZipService = cardZipService;
        this.paymentClient = paymentClient;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;
        this.zipValidator = new ZipValidator(holder);

    }

    @Override
    public void submitCard(String cardNumberField,
                           String expiryDate,
                           String cvc,
                           String zip,
                           int mode) {
        if(!networkWrapper.isNetworkAvailable()){
            getView().showOffline();
            return;
        }
        // The local zip result is reported to the view before any card checks.
        boolean zipValid = zipValidator.isValid(zip);
        getView().showZipError(zipValid, zipValidator.getError());
        // Expects MM/YY: "12/25" gives 12 and 25. "12/" splits to one part because split drops
        // trailing empty strings, so both become 0. A non-numeric part also becomes 0.
        String[] expiryParts = expiryDate.split("/");
        // Both parts must be present and non-empty before either is parsed; otherwise month and
        // year fall back to 0.
        Integer month = expiryParts.length == 2 && !TextUtils.isEmpty(expiryParts[0]) ? parseExpiryPart(expiryParts[0]) : 0;
        Integer year = expiryParts.length == 2 && !TextUtils.isEmpty(expiryParts[1]) ? parseExpiryPart(expiryParts[1]) : 0;
        Card cardDetails = new Card(cardNumberField, month, year, cvc);
        cardDetails.setAddressZip(zip);
        // Only mode 2 sets a currency on the card.
        if(mode == 2)
            cardDetails.setCurrency("usd");
        getView().showExpiryError(cardDetails.validateNumber());
        getView().showDateError(cardDetails.validateExpiryDate(Calendar.getInstance()));
        getView().showCardNumberError(cardDetails.validateCVC());
        // Requires validateCard() as well as both the local zip check and the server verification.
        if(cardDetails.validateCard() && zipValid && zipVerified){
            getView().showLoading();
            // The mode captured here decides, after tokenization, which service call receives the
            // token id.
            paymentClient.createToken(cardDetails, new TokenCallback() {
                @Override
                public void onSuccess(Token result) {
                    Observable<ErrorViewModel> next = null;
                    if(mode == 0){
                        next = cardZipService.validateName(result.getId());
                    }
                    else if(mode == 1){
                        next = cardZipService.validateEmail(result.getId());
                    }
                    else if(mode == 2){
                        next = cardZipService.validatePhone(result.getId());
                    }
                    // A mode other than 0, 1 or 2 sends no follow-up request.
                    if(next != null){
                        next.observeOn(scheduler)
                                .subscribe(CardZipPresenterImpl.this::handleResult,
                                        CardZipPresenterImpl.this::handleError,
                                        CardZipPresenterImpl.this::handleCompletion,
                                        CardZipPresenterImpl.this::handleSubscribe);
                    }
                }

                @Override
                public void onError(Exception e) {
                    // The view may have detached while the token request was in flight.
                    if(getView() != null){
                        getView().showErrorMessage(e.getMessage());
                        getView().hideLoading();
                    }
                }
            });
        }
    }

    public void handleResult(ErrorViewModel vm) throws Exception{
        if(getView() != null){
            if(vm.hasError())
                getView().showErrorMessage(vm.getMessage());
            else
                getView().onSuccess();
        }
    }

    /**
     * Hides loading and shows a generic failure; the throwable's details are not shown.
     */
    public void handleError(Throwable throwable) throws Exception{
        if(getView() != null){
            getView().hideLoading();
            getView().showFailure();
        }
    }

    /**
     * Completion is where loading ends on the success path, since handleResult leaves it showing.
     */
    public void handleCompletion() throws Exception{
        if(getView() != null){
            getView().hideLoading();
        }
    }

    public void handleSubscribe(Disposable sub) throws Exception{
        if(getView() != null){
            getView().showLoading();
        }
    }

    /**
     * Parses without trimming, so " 12" throws and gives 0, the same as non-numeric text.
     */
    private static int parseExpiryPart(String part){
        try {
            return Integer.parseInt(part);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void validateZip(String zip) {
        if(!networkWrapper.isNetworkAvailable()){
            getView().showOffline();
            return;
        }
        // Cleared first, so a locally invalid zip, a pending lookup or a failed one all block
        // submitCard.
        zipVerified = false;
        boolean valid = zipValidator.isValid(zip);
        if(valid){
            // Only a locally valid zip is looked up; the empty action and consumer ignore
            // completion and subscription, so no loading indicator appears.
            cardZipService.lookupAddress(zip)
                    .observeOn(scheduler)
                    .subscribe(errorViewModel -> {
                        if(getView() != null) {
                            // A response whose nested error is null counts as success.
                            if (errorViewModel.getError() != null && errorViewModel.getError().hasError()) {
                                getView().showZipError(false, errorViewModel.getError().getMessage());
                            } else {
                                zipVerified = true;
                                getView().showZipError(true, "");
                            }
                        }
                    }, throwable -> {
                        // A failed request leaves zipVerified false.
                        if (getView() != null)
                            getView().showFailure();
                    }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }
}
