/*
 * Decides which get-paid state to show by loading the account's verification status through
 * BankInteractor and choosing one of three outcomes on the view. Offline, it shows the no-internet
 * state and makes no request. The stream is observed on the injected scheduler. Its subscribe hook
 * shows loading, and completion or error hides it.
 */
package app.payments.getpaid;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payments.BankInteractor;

import io.reactivex.Scheduler;

public class GetPaidPresenterImpl extends BasePresenter<GetPaidView>
                                  implements GetPaidPresenter {

    public NetworkConnectionWrapper networkWrapper;
    public BankInteractor profileService;
    public Scheduler scheduler;

    public GetPaidPresenterImpl(BankInteractor profileService,
                                NetworkConnectionWrapper networkWrapper,
                                Scheduler scheduler) {
        this.profileService = profileService;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void checkPaymentProfile() {
        // Precondition: a view must be attached, because getView() is used here without the null
        // check that the callbacks have.
        if(!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        profileService.loadVerificationStatus()
                .observeOn(scheduler)
                .subscribe(model -> {
                            // Results can arrive after detachView, so each callback first checks
                            // that a view is still attached.
                            if(getView() != null) {
                                // The checks run in order. A missing profile wins over missing
                                // details. Any one of the three require flags leads to the details
                                // screen, and only a profile with none of them counts as ready.
                                if(model.hasNoPaymentProfile()) {
                                    getView().showCreateProfilePrompt();
                                } else if(model.isRequireBusinessUrl() ||
                                        model.isRequireIdNumber() ||
                                        model.isRequireDocs()) {
                                    getView().showRequiredDetails();
                                } else {
                                    getView().showGetPaidReady();
                                }
                            }
                        },
                        throwable -> {
                            if(getView() != null) {
                                getView().showError();
                                getView().hideLoading();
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
