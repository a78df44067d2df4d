/*
 * Runs the bank list's three network operations through BankInteractor, and each follows the same
 * pattern. Offline, it skips the request and shows the no-internet dialog. Otherwise it observes
 * on the injected scheduler, shows loading on subscribe, hides it on completion or error, and
 * shows an error on failure. Every result callback first checks for an attached view, since the
 * fragment detaches in onDestroy while a request may still run. A load chooses between the
 * create-profile prompt, the empty state and the rows. A delete removes one row, and set-default
 * redraws the rows.
 */
package app.payments.getpaid.banks;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payments.BankInteractor;

import io.reactivex.Scheduler;

public class BankPresenterImpl extends BasePresenter<BankView>
                               implements BankPresenter {

    public NetworkConnectionWrapper networkWrapper;
    public BankInteractor profileService;
    public Scheduler scheduler;

    public BankPresenterImpl(BankInteractor profileService,
                    NetworkConnectionWrapper networkWrapper,
                    Scheduler scheduler) {
        this.profileService = profileService;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadBanks() {
        // Offline, no request is made. The view's no-internet dialog offers a retry that calls
        // loadBanks again.
        if(!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        profileService.loadBanks()
                .observeOn(scheduler)
                .subscribe(profile -> {
                            if(getView() != null) {
                                // Without a payment profile only the prompt is shown, and the list
                                // and empty state are left as they were.
                                if(!profile.isNoPaymentProfile()) {
                                    getView().hideCreateProfilePrompt();

                                    // An empty list clears the rows and shows the empty state.
                                    // Otherwise the empty state is hidden before the rows are set.
                                    if(profile.getBankViewModels().isEmpty()) {
                                        getView().showBanks(profile.getBankViewModels());
                                        getView().showEmptyState();
                                    } else {
                                        getView().hideEmptyState();
                                        getView().showBanks(profile.getBankViewModels());
                                    }
                                } else {
                                    getView().showCreateProfilePrompt();
                                }
                            }
                        },
                        throwable -> {
                            if(getView() != null) {
                                getView().hideLoading();
                                getView().showError();
                            }
                        },
                        () -> {
                            if(getView() != null) {
                                getView().hideLoading();
                            }
                        },
                        d -> getView().showLoading());
    }

    @SuppressLint("CheckResult")
    @Override
    public void removeBank(String bankId, int index) {
        if(!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        profileService.deleteBank(bankId)
                .observeOn(scheduler)
                .subscribe(deleted -> {
                            if(getView() != null) {
                                // index is handed back unchanged. The fragment passes a removal
                                // token here and resolves it to an account, so the presenter never
                                // touches the list itself.
                                getView().removeBankAt(index);
                            }
                        },
                        throwable -> {
                            if(getView() != null) {
                                getView().hideLoading();
                                getView().showError();
                            }
                        },
                        () -> {
                            if(getView() != null) {
                                getView().hideLoading();
                            }
                        },
                        d -> getView().showLoading());
    }

    @SuppressLint("CheckResult")
    @Override
    public void setDefaultBank(String bankId) {
        if(!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        profileService.setDefaultBank(bankId)
                .observeOn(scheduler)
                .subscribe(model -> {
                            if(getView() != null) {
                                // The response's full list replaces the rows, so the new default
                                // styling appears without a separate load. The empty state is not
                                // re-evaluated here.
                                getView().showBanks(model.getBankViewModels());
                            }
                        },
                        throwable -> {
                            if(getView() != null) {
                                getView().hideLoading();
                                getView().showError();
                            }
                        },
                        () -> {
                            if(getView() != null) {
                                getView().hideLoading();
                            }
                        },
                        d -> getView().showLoading());
    }
}
