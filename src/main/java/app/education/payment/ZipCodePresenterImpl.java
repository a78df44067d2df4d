/*
 * Drives the card form: checkZipCode asks the address repository about a zip and records the
 * answer in zipValid, and submitCard validates every field, turns the card into a Stripe token and
 * sends that token to a repository call chosen by the source code. Only submitCard reads zipValid,
 * so a zip check must succeed before a submit goes any further. Repository results are observed on
 * the injected scheduler and routed through the handleCard methods, which update the view and post
 * a DialogActionsModule on the bus when the card is accepted. Callbacks check getView() for null
 * because they can arrive after detachView.
 */
package app.education.payment;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.ZipValidator;

import app.data.UserPreferences;
import app.education.dialogs.model.DialogActionsModule;
import app.education.repository.accounts.AddressRepository;

import com.squareup.otto.Bus;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Calendar;

public class ZipCodePresenterImpl extends BasePresenter<AddressView> implements AddressPresenter {

    public Bus eventBus;
    public AddressRepository zipService;
    public Stripe cardService;
    public UserPreferences userSession;
    public ZipValidator zipValidator;
    /**
     * Set only by a successful checkZipCode response, and cleared at the start of each check that
     * passes the network test; submitCard stops silently while it is false.
     */
    public boolean zipValid;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    /**
     * The zip validator is built here from the shared ErrorValidationHolder, so its error text
     * comes from that holder.
     */
    public ZipCodePresenterImpl(Bus eventBus, AddressRepository zipService, UserPreferences userSession, Stripe cardService, NetworkConnectionWrapper networkConnection, ErrorValidationHolder errorValidationHolder, Scheduler scheduler) {
        this.eventBus = eventBus;
        this.zipService = zipService;
        this.userSession = userSession;
        this.cardService = cardService;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
        zipValidator = new ZipValidator(errorValidationHolder);
    }

    /**
     * Called for each value the repository emits: an error in the model shows its message,
     * otherwise the view moves on and the bus is told.
     */
    public void handleCardResponse(int source, ErrorViewModel errorViewModel) throws Exception {
        if (getView() == null) {
            return;
        }
        if (errorViewModel.hasError()) {
            getView().showErrorMessage(errorViewModel.getMessage());
        } else {
            // Source 2 is the verify path in submitCard; only there, and only while the session's
            // education-add-class flag is set, does the form go to the next screen instead of
            // showing success.
            if (source == 2 && userSession.isEducationAddClass()) {
                getView().showNextScreen();
            } else {
                getView().showSuccess();
            }
            eventBus.post(new DialogActionsModule());
        }
    }

    /**
     * Any stream failure hides the spinner and shows the generic address failure rather than the
     * exception text.
     */
    public void handleCardError(Throwable e) throws Exception {
        if (getView() != null) {
            getView().hideLoading();
            getView().showAddressFailed();
        }
    }

    public void handleCardComplete() throws Exception {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    /**
     * Runs when the repository stream is subscribed, showing the spinner again after submitCard
     * already showed it.
     */
    public void handleCardSubscribe(io.reactivex.disposables.Disposable TokenCallback) throws Exception {
        getView().showLoading();
    }

    @Override
    public void attachView(AddressView view) {
        super.attachView(view);
        // Registering on attach and unregistering on detach keep the bus from holding this
        // presenter once its view is gone.
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        eventBus.unregister(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void checkZipCode(String zip) {
        // With no network the check stops before zipValid is touched or the validator runs.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetworkError();
            return;
        }
        // Cleared first so that a zip failing local validation, or a request that errors, leaves
        // submit blocked.
        zipValid = false;
        // A zip failing local validation makes no request and shows no error here; submitCard
        // shows the validator's error.
        if (zipValidator.isValid(zip)) {
            zipService.getAddress(zip)
                    .observeOn(scheduler)
                    .subscribe(errorViewModelCheckZipCodeViewModel -> {
                        if (getView() != null) {
                            // The response counts as valid when it has no error model or the error
                            // model reports no error.
                            if (errorViewModelCheckZipCodeViewModel.getError() != null && errorViewModelCheckZipCodeViewModel.getError().hasError()) {
                                getView().showZipError(true, errorViewModelCheckZipCodeViewModel.getError().getMessage());
                            } else {
                                // Only this branch sets the flag, so the zip must be confirmed by
                                // the server before submitCard will send the card.
                                zipValid = true;
                                getView().showZipError(false, "");
                            }
                        }
                    }, e -> {
                        if (getView() != null) {
                            getView().showAddressFailed();
                        }
                    }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        }
    }

    @Override
    public void submitCard(String cardNumber, String exp, String cvc, String zip, int source) {
        // The zip error is shown, or cleared, on every submit, before the card fields are checked.
        boolean zipError = !zipValidator.isValid(zip);
        getView().showZipError(zipError, zipValidator.getError());
        // expiry is entered as month/year
        String[] dateSplit = exp.split("/");
        // Anything other than exactly one non-empty month and year gives 0 for that part. "12/"
        // splits into one element, so both become 0; "/25" gives month 0, year 25. A non-numeric
        // part gives 0 for that part.
        int month = 0;
        int year = 0;
        try {
            month = dateSplit.length != 2 || TextUtils.isEmpty(dateSplit[0]) ? 0 : Integer.parseInt(dateSplit[0]);
        } catch (NumberFormatException e) {
            month = 0;
        }
        try {
            year = (dateSplit.length != 2 || TextUtils.isEmpty(dateSplit[1])) ? 0 : Integer.parseInt(dateSplit[1]);
        } catch (NumberFormatException e) {
            year = 0;
        }
        // The card number and CVC are passed to Stripe's Card unchanged; for example "03/27"
        // arrives here as month 3 and year 27.
        final Card cardDetails = new Card(cardNumber, month, year, cvc);
        cardDetails.setAddressZip(zip);
        // Only the verify path, source 2, sets a currency on the card.
        if (source == 2) {
            cardDetails.setCurrency("usd");
        }

        // All three field errors are set before any early return, so one submit refreshes every
        // field's error state together.
        getView().showCardNumberError(!cardDetails.validateNumber());
        getView().showExpiryError(!cardDetails.validateExpiryDate(Calendar.getInstance()));
        getView().showCvcError(!cardDetails.validateCVC());
        // Any invalid card field or a locally invalid zip ends the submit with the errors already
        // shown.
        if (!cardDetails.validateCard() || zipError) {
            return;
        }
        if (!zipValid) {
            return;
        }
        // The spinner stays until the token callback or the repository stream hides it.
        getView().showLoading();

        // Stripe reports the tokenization result through this callback, which may arrive after the
        // view has detached.
        cardService.createToken(cardDetails, new TokenCallback() {
            @Override
            public void onSuccess(Token result) {
                if (getView() == null) {
                    return;
                }
                // Network is checked again here, after tokenization succeeds, before any
                // repository call is made.
                if (!networkConnection.isNetworkAvailable()) {
                    getView().hideLoading();
                    getView().showNoNetworkError();
                    return;
                }
                Observable<ErrorViewModel> flowable = null;
                // Raw user types 0 and 3 are grouped together and only decide the repository call
                // for source 3.
                boolean isCompany = userSession.getUserProfile().getRawUserType() == 0 || userSession.getUserProfile().getRawUserType() == 3;
                // Source 3 chooses by user type, 0 always saves, 1 always deletes, and 2 verifies;
                // any other source leaves flowable null, so no request is made.
                if (source == 3) {
                    if (isCompany) {
                        flowable = zipService.saveAddress(result.getId());
                    } else {
                        flowable = zipService.deleteAddress(result.getId());
                    }
                } else if (source == 0) {
                    flowable = zipService.saveAddress(result.getId());
                } else if (source == 1) {
                    flowable = zipService.deleteAddress(result.getId());
                } else if (source == 2) {
                    flowable = zipService.verifyAddress(result.getId());
                }
                if (flowable != null) {
                    // Each emission goes to handleCardResponse along with the source, errors go to
                    // handleCardError, completion hides the spinner, and subscription shows it.
                    flowable.observeOn(scheduler)
                            .subscribe(errorMessage -> handleCardResponse(source, errorMessage), e -> ZipCodePresenterImpl.this.handleCardError(e),
                                    ZipCodePresenterImpl.this::handleCardComplete, ZipCodePresenterImpl.this::handleCardSubscribe);
                }
            }

            @Override
            public void onError(Exception e) {
                if (getView() == null) {
                    return;
                }
                // Tokenization failures show Stripe's exception message instead of the generic
                // failure.
                getView().showErrorMessage(e.getMessage());
                getView().hideLoading();
            }
        });
    }
}
