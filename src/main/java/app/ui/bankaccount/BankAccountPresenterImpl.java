/*
 * Validates a bank account form, turns the account into a Stripe bank-account token, and sends the
 * token id to a server check whose result is shown on the view. setAccountType must run before
 * submit succeeds, because submit refuses to continue without the type it stores. submit goes
 * through a network check, then field validation, then token creation. The Stripe callback chains
 * into an Rx call, and the four handle methods map that call's result, error, completion and
 * subscription onto the view, each checking for a detached view first.
 */
package app.ui.bankaccount;

import android.content.Context;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.AccountNumberValidation;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.NameValidator;
import com.daltavik.core.utils.validators.RoutingNumberValidation;

import app.checkout.validation.CodeValidator;
import com.stripe.android.StripeNetworkUtils;
import com.stripe.android.Stripe;
import com.stripe.android.StripeTextUtils;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Token;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BankAccountPresenterImpl
        extends BasePresenter<BankAccountView>
implements BankAccountPresenter{

    /**
     * Receives the token id once Stripe has created the bank-account token.
     */
    public CodeValidator accountService;
    public NameValidator nameValidator;
    public AccountNumberValidation accountNumberValidator;
    public RoutingNumberValidation routingNumberValidator;
    public Stripe paymentClient;
    /**
     * Null until setAccountType maps a known position; submit treats null as empty and stops
     * before tokenizing.
     */
    public String accountType;
    public NetworkConnectionWrapper networkWrapper;
    public Scheduler scheduler;
    public BankAccountPresenterImpl(
            CodeValidator cardZipService,
            Stripe paymentClient,
            NetworkConnectionWrapper networkWrapper,
            ErrorValidationHolder holder,
            Scheduler scheduler) {
        this.accountService = cardZipService;
        this.paymentClient = paymentClient;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;
        // All three validators share the error holder passed in by the caller.
        this.nameValidator = new NameValidator(holder);
        this.accountNumberValidator = new AccountNumberValidation(holder);
        this.routingNumberValidator = new RoutingNumberValidation(holder);
    }

    @Override
    public void submit(String nameOfAccount,
                       String accountNumber,
                       String routingNumber) {
        // When offline, the method returns before any validation, so no field errors are shown.
        if(!networkWrapper.isNetworkAvailable()){
            getView().showOffline();
            return;
        }
        // Each check runs and reports to the view even when an earlier one failed, so every field
        // error appears at once.
        boolean validName = nameValidator.isValid(nameOfAccount);
        getView().showNameError(validName, nameValidator.getError());
        boolean accountNumberValid = accountNumberValidator.isValid(accountNumber);
        getView().showAccountNumberError(accountNumberValid, accountNumberValidator.getError());
        boolean routingNumberValid = routingNumberValidator.isValid(routingNumber);
        getView().showRoutingNumberError(routingNumberValid, routingNumberValidator.getError());
        String accountType = this.accountType != null ? this.accountType : "";
        boolean typeEmpty = accountType.isEmpty();
        // The argument is true when the type is missing, so it flags an error rather than
        // validity.
        getView().showAccountTypeError(typeEmpty);
        if(validName && accountNumberValid && routingNumberValid && !typeEmpty){
            getView().showLoading();
            String account_holder_type = this.accountType != null ? this.accountType : "";
            TokenCallback callback = new TokenCallback() {
                @Override
                public void onSuccess(Token result) {
                    // The token id goes to the server check; results are observed on the injected
                    // scheduler and routed through the handle methods below.
                    accountService.validateCode(result.getId())
                    .observeOn(scheduler)
                    .subscribe(BankAccountPresenterImpl.this::handleResult,
                            BankAccountPresenterImpl.this::handleError,
                            BankAccountPresenterImpl.this::handleCompletion,
                            BankAccountPresenterImpl.this::handleSubscribe);
                }

                @Override
                public void onError(Exception e) {
                    // The view may have detached while the token request was in flight.
                    if(getView() != null){
                        getView().showErrorMessage(e.getMessage());
                        getView().hideLoading();
                    }
                }
            };
            // Reads the client's key and context fields directly to build the raw token request.
            String publishableKey = paymentClient.mDefaultPublishableKey;
            Context context = paymentClient.mContext;
            // Token request parameters with the bank account nested under "bank_account"
            HashMap<String, Object> tokenParams = new HashMap<>();
            HashMap<String, Object> accountParams = new HashMap<>();
            accountParams.put("country", "US");
            accountParams.put("currency", "USD");
            accountParams.put("account_number", accountNumber);
            // nullIfBlank turns blank input into null, so the removal call below drops the key
            // instead of sending an empty value.
            accountParams.put("routing_number", StripeTextUtils.nullIfBlank(routingNumber));
            accountParams.put("account_holder_name", StripeTextUtils.nullIfBlank(nameOfAccount));
            accountParams.put("account_holder_type", StripeTextUtils.nullIfBlank(account_holder_type));
            StripeNetworkUtils.removeNullAndEmptyParams(accountParams);
            tokenParams.put("bank_account", accountParams);
            // Adds identifier params derived from the context to the top-level map, next to the
            // nested account.
            StripeNetworkUtils.addUidParams(null, context, tokenParams);
            paymentClient.createTokenFromParams(tokenParams, publishableKey, "bank_account", null, callback);
        }
    }

    @Override
    public void setAccountType(int position) {
        // Positions other than 0 and 1 leave the previous type in place, including null.
        switch (position){
            // 0 is individual
            case 0:
                accountType = "individual";
                break;
            // 1 is company
            case 1:
                accountType = "company";
        }
    }

    /**
     * A server-reported error is shown as a message; loading is hidden later by completion or
     * error, not here.
     */
    public void handleResult(ErrorViewModel vm) throws Exception{
        if(getView() != null){
            if(vm.hasError())
                getView().showErrorMessage(vm.getMessage());
            else
                getView().onSuccess();
        }
    }

    public void handleError(Throwable throwable) throws Exception{
        if(getView() != null){
            getView().hideLoading();
            getView().showFailure();
        }
    }

    public void handleCompletion() throws Exception{
        if(getView() != null){
            getView().hideLoading();
        }
    }

    /**
     * Shows loading again on subscription, although submit already showed it before the token
     * request.
     */
    public void handleSubscribe(Disposable sub) throws Exception{
        if(getView() != null){
            getView().showLoading();
        }
    }
}
