/*
 * Loads the service category tree and reports it to the attached CategoryListView, checking
 * connectivity first and delivering results on the injected UI scheduler. The view shows progress,
 * then the categories, and hides progress on completion or error, with an error also raising
 * showError.
 */
package app.professional.salon.services;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.profile.service.ServiceTreeSource;

import io.reactivex.Scheduler;

public class CategoryListPresenterImpl extends BasePresenter<CategoryListView> implements CategoryListPresenter {

    public ServiceTreeSource serviceUseCase;

    public NetworkConnectionWrapper networkConnection;

    public Scheduler uiScheduler;

    public CategoryListPresenterImpl(ServiceTreeSource serviceUseCase,
                                     NetworkConnectionWrapper networkConnection,
                                     Scheduler uiScheduler) {
        this.serviceUseCase = serviceUseCase;
        this.networkConnection = networkConnection;
        this.uiScheduler = uiScheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadCategories() {
        // When offline no request is made; the view shows a no-internet prompt and nothing else
        // happens.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        serviceUseCase.loadServiceTree()
                .observeOn(uiScheduler)
                .subscribe(categories -> {
                            if (getView() != null) {
                                getView().showCategories(categories);
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        disposable -> getView().showProgress());
    }
}
