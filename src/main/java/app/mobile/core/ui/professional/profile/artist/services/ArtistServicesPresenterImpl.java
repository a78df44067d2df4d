/*
 * Loads the artist's service slots from ServiceTreeSource and passes them to ArtistServicesView.
 * It checks connectivity first, then subscribes with callbacks on the injected scheduler. Progress
 * is shown when the subscription starts and hidden on error or on completion.
 */
package app.mobile.core.ui.professional.profile.artist.services;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.profile.service.ServiceTreeSource;

import io.reactivex.Scheduler;

public class ArtistServicesPresenterImpl extends BasePresenter<ArtistServicesView> implements ArtistServicesPresenter {

    public ServiceTreeSource serviceTreeSource;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public ArtistServicesPresenterImpl(ServiceTreeSource serviceTreeSource, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.serviceTreeSource = serviceTreeSource;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadServices() {
        // The offline branch and the onSubscribe callback call getView() without a check, so a
        // view must be attached when this runs.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // The disposable is not kept, which is why each result callback below checks for a null
        // view.
        serviceTreeSource.loadServiceList()
                .observeOn(scheduler)
                .subscribe(services -> {
                    // Each emitted list replaces what the view shows; progress stays visible until
                    // completion.
                    if (getView() != null) {
                        getView().showServices(services);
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
}
