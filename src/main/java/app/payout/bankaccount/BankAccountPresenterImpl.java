/*
 * Drives the payout bank-account form: setAccountType records the holder type, and
 * submitBankAccount checks the network, validates the name, account number, routing number and
 * holder type, and then asks Stripe for a bank_account token built from hand-assembled parameters.
 * A successful token id is passed to accountService.removeAccount, and the result stream is
 * observed on the injected scheduler and handled by the handle methods, which update the view and
 * post a DialogActionsModule on the bus when the account is accepted. Callbacks check getView()
 * for null because the view may detach first.
 */
package app.payout.bankaccount;

import android.content.Context;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.AccountNumberValidation;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.NameValidator;
import com.daltavik.core.utils.validators.RoutingNumberValidation;

import app.data.UserPreferences;
import app.education.dialogs.model.DialogActionsModule;
import app.education.repository.accounts.AccountRemovalRepository;

import com.stripe.android.StripeNetworkUtils;
import com.squareup.otto.Bus;
import com.stripe.android.Stripe;
import com.stripe.android.StripeTextUtils;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Token;

import io.reactivex.Scheduler;

import java.util.HashMap;

public class BankAccountPresenterImpl extends BasePresenter<BankAccountView> implements BankAccountPresenter {

    public Bus eventBus;
    public AccountRemovalRepository accountService;
    public Stripe apiClient;
    public UserPreferences userSession;
    public NetworkConnectionWrapper networkConnection;
    public NameValidator nameValidator;
    public AccountNumberValidation accountNumberValidator;
    public RoutingNumberValidation routingNumberValidator;
    /**
     * Starts null and is set only by setAccountType, so submitBankAccount refuses to send anything
     * until a type of 0 or 1 has been chosen.
     */
    public String accountHolderType;
    public Scheduler scheduler;

    public BankAccountPresenterImpl(Bus eventBus, AccountRemovalRepository accountService, Stripe apiClient, UserPreferences userSession, NetworkConnectionWrapper networkConnection, ErrorValidationHolder errorValidationHolder, Scheduler scheduler) {
        this.eventBus = eventBus;
        this.accountService = accountService;
        this.apiClient = apiClient;
        this.userSession = userSession;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
        nameValidator = new NameValidator(errorValidationHolder);
        accountNumberValidator = new AccountNumberValidation(errorValidationHolder);
        routingNumberValidator = new RoutingNumberValidation(errorValidationHolder);
    }

    @Override
    public void attachView(BankAccountView view) {
        super.attachView(view);
        // The bus registration is tied to the view's lifetime, added here and removed in
        // detachView.
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        eventBus.unregister(this);
    }

    @Override
    public void submitBankAccount(String holderName, String accountNumber, String routingNumber) {
        // The network is checked before any validation, so no field errors are shown while
        // offline.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetworkError();
            return;
        }
        // Each validator is run and its result shown on the view before anything returns, so every
        // field's error state updates in one pass.
        boolean nameValid = nameValidator.isValid(holderName);
        getView().showAccountHolderNameError(nameValid, nameValidator.getError());
        boolean accountNumberValid = accountNumberValidator.isValid(accountNumber);
        getView().showAccountNumberError(accountNumberValid, accountNumberValidator.getError());
        boolean routingNumberValid = routingNumberValidator.isValid(routingNumber);
        getView().showRoutingNumberError(routingNumberValid, routingNumberValidator.getError());
        // A null type counts as empty, since "".isEmpty() is true, so the same flag covers both an
        // unset and an empty type.
        boolean companyNameEmpty = accountHolderType == null ? "".isEmpty() : accountHolderType.isEmpty();
        getView().showCompanyNameEmpty(companyNameEmpty);
        if (!nameValid || !accountNumberValid || !routingNumberValid || companyNameEmpty) {
            return;
        }
        getView().showLoading();
        // The null guard maps an unset type to an empty string before it goes into the parameters.
        String type = accountHolderType == null ? "" : accountHolderType;

        TokenCallback callback = new TokenCallback() {
            @Override
            public void onSuccess(Token result) {
                // The token id goes to removeAccount, and its emissions, errors, completion and
                // subscription are routed to the handle methods below.
                accountService.removeAccount(result.getId())
                        .observeOn(scheduler)
                        .subscribe(BankAccountPresenterImpl.this::handleAddResponse, BankAccountPresenterImpl.this::handleError,
                                BankAccountPresenterImpl.this::handleComplete, BankAccountPresenterImpl.this::handleSubscribe);
            }

            @Override
            public void onError(Exception e) {
                if (getView() == null) {
                    return;
                }
                // A tokenization failure shows Stripe's exception message and hides the spinner
                // shown before the request.
                getView().showErrorMessage(e.getMessage());
                getView().hideLoading();
            }
        };
        // The publishable key and context are read from the Stripe client's own fields so the
        // token request matches that client's setup.
        String clientKey = apiClient.mDefaultPublishableKey;
        Context context = apiClient.mContext;
        // the bank account fields are sent nested under "bank_account"
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> bankAccountParams = new HashMap<>();
        // Country and currency are fixed, so only US dollar accounts are requested.
        bankAccountParams.put("country", "US");
        bankAccountParams.put("currency", "USD");
        // Unlike the other fields, the account number is not passed through StripeTextUtils.nullIfBlank.
        bankAccountParams.put("account_number", accountNumber);
        // nullIfBlank turns blank input into null, so the next call drops that key instead of
        // sending an empty value.
        bankAccountParams.put("routing_number", StripeTextUtils.nullIfBlank(routingNumber));
        bankAccountParams.put("account_holder_name", StripeTextUtils.nullIfBlank(holderName));
        bankAccountParams.put("account_holder_type", StripeTextUtils.nullIfBlank(type));
        // Cleaning runs on the nested map before it is attached under bank_account.
        StripeNetworkUtils.removeNullAndEmptyParams(bankAccountParams);
        params.put("bank_account", bankAccountParams);
        // addUidParams receives the outer map, so whatever it adds sits beside bank_account rather
        // than inside it.
        StripeNetworkUtils.addUidParams(null, context, params);
        // The "bank_account" type and the key read above go with the parameters, and the callback
        // above receives the result.
        apiClient.createTokenFromParams(params, clientKey, "bank_account", null, callback);
    }

    @Override
    public void setAccountType(int type) {
        // 0 maps to individual and 1 to company; any other value leaves the previous type, or
        // null, unchanged.
        switch (type) {
            case 0:
                accountHolderType = "individual";
                return;
            case 1:
                accountHolderType = "company";
                return;
        }
    }

    /**
     * An error in the model shows its message; otherwise the form advances, and the bus is posted
     * to only in that case.
     */
    public void handleAddResponse(ErrorViewModel errorViewModel) throws Exception {
        if (getView() == null) {
            return;
        }
        if (errorViewModel.hasError()) {
            getView().showErrorMessage(errorViewModel.getMessage());
        } else {
            // Unlike the card presenter, there is no source code here, so the session's
            // education-add-class flag alone picks the next screen over success.
            if (userSession.isEducationAddClass()) {
                getView().showNextScreen();
            } else {
                getView().showSuccess();
            }
            eventBus.post(new DialogActionsModule());
        }
    }

    /**
     * A stream failure hides the spinner and shows the generic submit failure rather than the
     * exception text.
     */
    public void handleError(Throwable e) throws Exception {
        if (getView() != null) {
            getView().hideLoading();
            getView().showSubmitFailed();
        }
    }

    public void handleComplete() throws Exception {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    /**
     * The spinner is shown again when the removeAccount stream is subscribed, even though it was
     * already shown before tokenization.
     */
    public void handleSubscribe(io.reactivex.disposables.Disposable v) throws Exception {
        if (getView() != null) {
            getView().showLoading();
        }
    }
}
