/*
 * Loads service categories and submits missing-service requests through ServiceRepository for the
 * attached ServiceCategoryView. Both calls check connectivity first, then subscribe with results
 * moved to the injected scheduler. Progress is shown when the subscription starts and hidden on
 * error or on completion. The disposables are not kept, so the result callbacks check for a
 * detached view.
 */
package app.mobile.core.ui.professional.profile.artist.categories;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.ServiceRepository;

import io.reactivex.Scheduler;

public class ServiceCategoryPresenterImpl extends BasePresenter<ServiceCategoryView> implements ServiceCategoryPresenter {

    public ServiceRepository serviceRepository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public ServiceCategoryPresenterImpl(ServiceRepository serviceRepository, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.serviceRepository = serviceRepository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadCategories() {
        // Needs an attached view, because the offline branch and the onSubscribe callback call
        // getView() without a null check.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // Progress stays visible after showCategories until completion hides it.
        serviceRepository.getServiceCategories()
                .observeOn(scheduler)
                .subscribe(categories -> {
                    if (getView() != null) {
                        getView().showCategories(categories);
                    }
                }, error -> {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showError();
                    }
                }, () -> {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }, disposable -> getView().showProgress());
    }

    @Override
    @SuppressLint("CheckResult")
    public void submitMissingService(long categoryId, String serviceName) {
        // Connectivity is checked before the name, so an empty name while offline shows the
        // no-internet prompt rather than the name error.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // TextUtils.isEmpty is true for null and for "", so a name made only of spaces still goes
        // to the request; categoryId is not checked.
        if (TextUtils.isEmpty(serviceName)) {
            getView().showEmptyServiceNameError();
            return;
        }

        // Success is signalled only by completion, since EmptyResponseConsumer drops the response;
        // on completion, progress is hidden first and the success message is shown after.
        serviceRepository
                .sendMissingService(categoryId, serviceName)
                .observeOn(scheduler)
                .subscribe(EmptyResponseConsumer.INSTANCE,
                        error -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showMissingServiceSuccess();
                            }
                        },
                        disposable -> getView().showProgress()
                );
    }

}
