/*
 * Requests a token envelope from AuthRepository and shows its token in QuaneRioView, observing
 * results on uiScheduler. When offline it calls showNoNetwork and stops. Otherwise loading is
 * shown on subscribe, and an error hides it and shows a generic error.
 */
package app.quanerio.ui;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.AuthRepository;

import io.reactivex.Scheduler;

public class QuaneRioPresenterImpl extends BasePresenter<QuaneRioView> implements QuaneRioPresenter {

    public AuthRepository tokenApi;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler uiScheduler;
    
    public QuaneRioPresenterImpl(
            AuthRepository tokenApi,
            NetworkConnectionWrapper networkConnectionWrapper,
            Scheduler uiScheduler
    ) {
        this.tokenApi = tokenApi;
        this.networkConnection = networkConnectionWrapper;
        this.uiScheduler = uiScheduler;
    }

    @SuppressLint("CheckResult") @Override public void requestQuaneRio() {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // Completion uses NoOpAction, so hideLoading runs only on the error path here; each
        // emitted envelope shows its token.
        tokenApi.getQuaneRio()
                .observeOn(uiScheduler)
                .subscribe(
                    quaneRioEnvelope -> {
                        // getView() is checked because the result may arrive after the view
                        // detaches; the Disposable is not kept.
                        if (getView() != null) {
                            getView().showToken(quaneRioEnvelope.getToken());
                        }
                    },
                    throwable -> {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError();
                        }
                    },
                    NoOpAction.instance,
                    subscription -> getView().showLoading()
                );
    }
}
