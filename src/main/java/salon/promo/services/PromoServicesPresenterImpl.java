/*
 * Fetches a salon's services from SalonServicesSource and reports the outcome to the attached
 * PromoServicesView. With no network it shows the no-internet state and makes no request.
 * Otherwise it subscribes and handles callbacks on the injected scheduler. Results and errors
 * reach the view only while one is attached, and an error hides progress before showing the error.
 */
package salon.promo.services;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.salon.remote.SalonServicesSource;

import io.reactivex.Scheduler;

public class PromoServicesPresenterImpl extends BasePresenter<PromoServicesView>
        implements PromoServicesPresenter {

    public SalonServicesSource serviceRepository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public PromoServicesPresenterImpl(SalonServicesSource serviceRepository,
            NetworkConnectionWrapper networkConnectionWrapper, Scheduler scheduler) {
        this.serviceRepository = serviceRepository;
        this.networkConnection = networkConnectionWrapper;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadServices(long salonId) {
        // getView() is not null-checked on this path, so loadServices must be called with a view
        // attached.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        serviceRepository.getSalonServices(salonId)
                .observeOn(scheduler)
                .subscribe(services -> {
                            if (getView() != null) {
                                getView().showServices(services);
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
                        subscription -> getView().showProgress()
                );
    }
}
