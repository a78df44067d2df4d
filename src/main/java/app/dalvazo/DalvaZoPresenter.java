/*
 * Loads a salon's addresses and chooses how the view shows them. loadSalonLocation checks the
 * network and fetches the list into addresses. On completion it resets selectedIndex to 0 and puts
 * the first address on the map. The fragment's click and tab handlers also read addresses and read
 * or write selectedIndex.
 */
package app.dalvazo;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.salon.remote.SalonLocationSource;

import io.reactivex.Scheduler;

import java.util.List;

public class DalvaZoPresenter extends BasePresenter<DalvaZoView> implements DaltavikPresentationContract.DaltavikPresenter<DalvaZoView> {

    public SalonLocationSource salonRepository;
    public UserPreferences sessionManager;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    /**
     * Null until the first load emits; it may be empty, and then the view shows an error.
     */
    public List<SalonAddress> addresses;
    public int selectedIndex;

    public DalvaZoPresenter(SalonLocationSource salonRepository, UserPreferences sessionManager,
                                  NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.salonRepository = salonRepository;
        this.sessionManager = sessionManager;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    /**
     * Offline, the view is told at once through getView() with no null check, so a view must be
     * attached before this is called.
     */
    @SuppressLint("CheckResult") public void loadSalonLocation(final long salonId) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        salonRepository.getSalonLocation(salonId)
            .observeOn(scheduler)
            .subscribe(data -> {
                if (getView() != null) {
                    addresses = data;
                    // The layout follows the list size: zero shows the error, one shows a single
                    // label, two or more show tabs; for example, three addresses build three tabs.
                    if (data.isEmpty()) {
                        getView().showError();
                    } else if (data.size() == 1) {
                        getView().showSingleAddress(data.get(0));
                    } else {
                        getView().showAddressTabs(data);
                    }
                }
            }, error -> {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError();
                }
            }, () -> {
                if (getView() != null) {
                    // Completion, not the arrival of the list, resets the selection and draws the
                    // first address, so the tabs already exist by then.
                    selectedIndex = 0;
                    getView().hideProgress();
                    if (addresses != null && !addresses.isEmpty()) {
                        getView().showAddressOnMap(addresses.get(selectedIndex));
                    }
                }
            }, subscription -> getView().showProgress());
    }

}
