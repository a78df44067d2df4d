/*
 * Drives the bank-account screen: each operation calls BankAccountRepository, observes the result
 * on the injected scheduler and pushes the outcome to the attached BankAccountView. Each public
 * request first checks network availability. Each subscription shows loading when subscribed and
 * hides it on completion or error. Result callbacks skip all work when no view is attached.
 * checkProAccount can chain into loadBankList, and Otto events posted by other screens trigger a
 * list reload or a document-uploaded notice. The presenter is registered on the bus only between
 * attachView and detachView.
 */
package app.payments.bankaccounts;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.payments.PersonalVerification;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.education.dialogs.model.DialogActionsModule;
import app.education.dialogs.model.AccountChangedEvent;
import app.education.repository.accounts.BankAccountRepository;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Scheduler;

import java.util.Locale;

public class BankAccountPresenterImpl extends BasePresenter<BankAccountView> implements BankAccountPresenter {

    public Bus eventBus;
    public BankAccountRepository bankAccountRepository;
    public NetworkConnectionWrapper networkConnection;
    /**
     * observeOn moves only the downstream callbacks onto this scheduler; where the repository work
     * itself runs is decided upstream of it.
     */
    public Scheduler scheduler;

    public BankAccountPresenterImpl(Bus eventBus, BankAccountRepository bankAccountRepository,
                                    NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.eventBus = eventBus;
        this.bankAccountRepository = bankAccountRepository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void checkProAccount() {
        // Without a network the view is told and no request starts, so no loading indicator
        // appears.
        if(!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
        } else {
            bankAccountRepository.getPaymentData()
                    .observeOn(scheduler)
                    .subscribe((bankAccounts) -> {
                        // The response can arrive after the view has detached, so the callback
                        // checks for a view before touching it.
                        if(getView() != null) {
                            // With no pro account nothing is shown here; onComplete still hides
                            // the loading indicator.
                            if (bankAccounts.isProAccountExists()) {
                                // An account without cards shows the empty state; otherwise a
                                // second request fetches the list.
                                if (!bankAccounts.isProAccountHasCards()) {
                                    getView().showNoCardsState();
                                } else {
                                    loadBankList();
                                }
                                // Statuses are matched against lower-cased enum names, e.g.
                                // VERIFIED becomes "verified". Locale.ROOT keeps this independent
                                // of the device language. A null or any other status shows no
                                // status at all.
                                String proAccountStatus = bankAccounts.getProAccountStatus();
                                if (TextUtils.equals(proAccountStatus, PersonalVerification.VerificationStatus.VERIFIED.name().toLowerCase(Locale.ROOT))) {
                                    getView().showVerifiedStatus();
                                } else if (TextUtils.equals(proAccountStatus, PersonalVerification.VerificationStatus.UNVERIFIED.name().toLowerCase(Locale.ROOT))) {
                                    getView().showUnverifiedStatus();
                                } else if (TextUtils.equals(proAccountStatus, PersonalVerification.VerificationStatus.PENDING.name().toLowerCase(Locale.ROOT))) {
                                    getView().showPendingVerification();
                                }
                            }
                        }
                    }, throwable -> {
                        if(getView() != null){
                            // RxJava never calls onComplete after onError, so loading must be
                            // hidden here as well.
                            getView().showLoadFailed();
                            getView().hideLoading();
                        }
                    }, () -> {
                        if(getView() != null)
                            getView().hideLoading();

                    }, disposable -> {
                        getView().showLoading();
                    });
        }
    }

    /**
     * Sends removeExternalAccount for bankToken. A result without an error reloads the list
     * through loadBankList, while an error result shows its message and leaves the list as it was.
     */
    @SuppressLint("CheckResult")
    @Override
    public void addBankAccount(String bankToken, int type) {
        if(!networkConnection.isNetworkAvailable()){
            getView().showNoNetwork();
            return;
        }

        bankAccountRepository.removeExternalAccount(bankToken)
                .observeOn(scheduler)
                .subscribe((bankAccountRemovedVm) -> {
                    if(getView() != null){
                        if (!bankAccountRemovedVm.hasError()) {
                            loadBankList();
                        } else {
                            getView().showErrorMessage(bankAccountRemovedVm.getMessage());
                        }
                    }
                }, throwable -> {
                    if(getView() != null){
                        getView().hideLoading();
                        getView().showLoadFailed();
                    }
                }, () -> {
                    if(getView() != null)
                        getView().hideLoading();
                }, disposable -> {
                    getView().showLoading();
                });
    }

    @Override
    public void attachView(BankAccountView view) {
        // The cast throws ClassCastException for any other view type, before eventBus.register is
        // reached.
        super.attachView(view);

        // Paired with eventBus.unregister in detachView.
        eventBus.register(this);
    }

    /**
     * Fetches every bank account and shows it with its default position. It does nothing while no
     * view is attached and does not check the network itself; a failed fetch reaches the error
     * callback instead.
     */
    @SuppressLint("CheckResult")
    public void loadBankList() {
        if(getView() != null) {
            bankAccountRepository.getBankAccounts()
                    .observeOn(scheduler)
                    .subscribe((bankAccountVm) -> {
                        if(getView() != null)
                            getView().showBankList(bankAccountVm.getBankViewModels(),
                                    bankAccountVm.getDefaultCardPosition());
                    }, throwable -> {
                        // Show error message
                        if(getView() != null) {
                            getView().hideLoading();
                            getView().showLoadFailed();
                        }
                    }, () -> {
                        if(getView() != null)
                            getView().hideLoading();
                    }, disposable -> {
                        getView().showLoading();
                    });
        }
    }

    /**
     * Each detach must follow an attach, since Otto throws when unregistering an object it does
     * not hold.
     */
    @Override
    public void detachView() {
        super.detachView();

        eventBus.unregister(this);
    }

    /**
     * Sends setDefaultBankAccount for bankToken and renders the list carried by that same
     * response, so the new default position appears without a separate reload.
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadBankAccounts(String bankToken) {
        if(!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
        } else {
            bankAccountRepository.setDefaultBankAccount(bankToken)
                    .observeOn(scheduler)
                    .subscribe((bankAccountVm) -> {
                        if (getView() != null)
                            getView().showBankList(
                                    bankAccountVm.getBankViewModels(),
                                    bankAccountVm.getDefaultCardPosition());
                    }, throwable -> {
                        // Show error message
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showLoadFailed();
                        }

                    }, () -> {
                        if (getView() != null)
                            getView().hideLoading();
                    }, disposable -> {
                        getView().showLoading();
                    });
        }
    }

    /**
     * CardEntryPresenterImpl passes a DialogActionsModule to eventBus.post after a successful card
     * request. This method reloads the list in response.
     */
    @Subscribe
    public void onAccountAdded(DialogActionsModule vm) {
        if(getView() != null) {
            loadBankList();
        }
    }

    /**
     * Otto calls this for each AccountChangedEvent posted while the presenter is registered; it
     * only notifies an attached view.
     */
    @Subscribe
    public void onDocumentUploaded(AccountChangedEvent vm) {
        if(getView() != null) {
            getView().showDocumentUploaded();
        }
    }

}
